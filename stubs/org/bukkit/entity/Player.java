// Stand-in for the Bukkit API's Player: a player of the stand-in server, who prints what they see.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender, InventoryHolder {
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    /** Set by the stand-in server for each click. An op holds every permission. */
    public boolean sneaking, op;

    public Player(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }

    public boolean isSneaking() {
        return sneaking;
    }

    /**
     * Answers op whatever the name; Bukkit checks the named permission, which an op lacks when its
     * default is false.
     */
    public boolean hasPermission(String permission) {
        return op;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public void openInventory(Inventory inventory) {
        System.out.println(name + " opens " + inventory);
    }

    public void updateInventory() {
    }
}
