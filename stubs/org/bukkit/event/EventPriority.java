// Stand-in for the Bukkit API's EventPriority.
package org.bukkit.event;

/**
 * Only NORMAL here; Bukkit's also has LOWEST, LOW, HIGH, HIGHEST and MONITOR.
 */
public enum EventPriority {
    NORMAL
}
