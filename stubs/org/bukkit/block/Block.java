// Stand-in for the Bukkit API's Block: a block placed in the stand-in server's world.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;

public class Block {
    private final Material type;
    private final int x, y, z;
    /** What a chest holds (27 slots); null for other blocks. */
    final Inventory inventory;

    public Block(Material type, int x, int y, int z) {
        this.type = type;
        this.x = x;
        this.y = y;
        this.z = z;
        inventory = type == Material.CHEST ? new Inventory(27, "Chest") : null;
    }

    public Material getType() {
        return type;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    /** A Chest for a chest block, else a plain BlockState. */
    public BlockState getState() {
        return type == Material.CHEST ? new Chest(this) : new BlockState(this);
    }
}
