// Stand-in for the Bukkit API's ItemStack: an amount of one item type.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
    private final Material type;
    private final int amount;

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public String toString() {
        return type + " x" + amount;
    }
}
