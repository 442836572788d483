// Stand-in for the Bukkit API's InventoryHolder: what an inventory belongs to.
package org.bukkit.inventory;

/**
 * Empty here, unlike Bukkit's, which declares getInventory.
 */
public interface InventoryHolder {
}
