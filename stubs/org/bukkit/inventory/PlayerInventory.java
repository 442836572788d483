// Stand-in for the Bukkit API's PlayerInventory: a player's 36 slots.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {
    public PlayerInventory() {
        super(36, "Inventory");
    }

    /** Puts each stack into the first free slot. */
    public void addItem(ItemStack... items) {
        // Never merges into like stacks, and a stack that finds no free slot is dropped; Bukkit's
        // addItem merges and returns what did not fit.
        for (ItemStack item : items) {
            for (int i = 0; i < getSize(); i++) {
                if (getItem(i) == null) {
                    getContents()[i] = item;
                    break;
                }
            }
        }
    }
}
