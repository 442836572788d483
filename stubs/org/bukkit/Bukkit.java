// Stand-in for the Bukkit API's Bukkit: static access to the one running stand-in Server.
package org.bukkit;

import org.bukkit.entity.Player;

public final class Bukkit {
    static Server server;

    public static Server getServer() {
        return server;
    }

    /** The player of that name who has joined, or null. */
    public static Player getPlayer(String name) {
        return server.players.get(name);
    }
}
