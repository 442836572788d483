// Stand-in for the Bukkit API's Inventory: slots of stacks, with the title a player sees.
package org.bukkit.inventory;

public class Inventory {
    private final ItemStack[] contents;
    private final String title;

    public Inventory(int size, String title) {
        contents = new ItemStack[size];
        this.title = title;
    }

    public int getSize() {
        return contents.length;
    }

    public ItemStack getItem(int index) {
        return contents[index];
    }

    /** The slots themselves, empty ones null. */
    public ItemStack[] getContents() {
        return contents;
    }

    public String toString() {
        return title + " (" + contents.length + " slots)";
    }
}
