// Stand-in for the Bukkit API's Chest: the state of a chest block, giving its inventory.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

public class Chest extends BlockState {
    Chest(Block block) {
        super(block);
    }

    public Inventory getBlockInventory() {
        return getBlock().inventory;
    }
}
