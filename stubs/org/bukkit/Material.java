// Stand-in for the Bukkit API's Material: the block and item types that the plugin and the console use.
package org.bukkit;

/**
 * Only three constants, so valueOf of any other name throws here; Bukkit's Material has every
 * block and item.
 */
public enum Material {
    CHEST, STONE, DIAMOND
}
