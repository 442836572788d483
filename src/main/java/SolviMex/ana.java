/*
 * Bukkit plugin entry point that turns registered chests into per-player one-time handouts. On
 * enable it registers an interact listener. Clicking a chest looks up its coordinates in the chest
 * table through mysqlConnector. For a registered chest, each player gets a copy of its contents
 * once, tracked in st.ls, and later sees an empty inventory. A sneaking player with
 * StaticChest.admin registers an unknown chest by inserting its coordinates, and commands are
 * passed to commands.
 */
package SolviMex;

import SolviMex.Sql.mysqlConnector;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Chest;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class ana extends JavaPlugin {

    public int canworks = 0;
    public JavaPlugin pl = this;

    @Override
    public void onEnable() {
        getLogger().info("StaticChest Loaded Succesfully!");
        PluginManager pm = getServer().getPluginManager();
        pm.registerEvents(new Listener() {
            @EventHandler(priority = EventPriority.NORMAL)
            public void interract(PlayerInteractEvent evt){
                // getClickedBlock is null for clicks on air, so it is checked before the type is
                // read.
                if(evt.getClickedBlock() != null && evt.getClickedBlock().getType() == Material.CHEST) {
                    mysqlConnector mc = new mysqlConnector();
                    // Fetches the id from row 1. null means there is no row for these coordinates
                    // or the query failed, and either case sends control to the registration
                    // branch.
                    if (mc.select("chest", "x = " + evt.getClickedBlock().getX() + " and y = " + evt.getClickedBlock().getY() + " and z = " + evt.getClickedBlock().getZ(), "id",
                            1) != null) {
                        // Repeats the same lookup over a fresh connection.
                        if (!"".equals(mc.select("chest", "x = " + evt.getClickedBlock().getX() + " and y = " + evt.getClickedBlock().getY() + " and z = " + evt.getClickedBlock().getZ(), "id",
                                1))) {
                            // The key is the player name plus x, y and z as strings, compared with
                            // List.equals against every stored key.
                            List<String> key = new ArrayList<>();
                            key.add(evt.getPlayer().getName());
                            key.add(evt.getClickedBlock().getX() + "");
                            key.add(evt.getClickedBlock().getY() + "");
                            key.add(evt.getClickedBlock().getZ() + "");
                            int founded = 0;

                            for(int i = 0; st.ls.size() > i; i++){
                                if(st.ls.get(i).equals(key)) {
                                    founded = 1;
                                }
                            }

                            if(founded == 1) {
                                // Repeat visits get a blank 45-slot window, and cancelling the
                                // event keeps the real chest closed.
                                Inventory inv = Bukkit.getServer().createInventory(evt.getPlayer(), 5 * 9, "Empty Chest");
                                evt.getPlayer().openInventory(inv);
                                evt.setCancelled(true);
                                return;
                            }

                            Chest c = (Chest) evt.getClickedBlock().getState();

                            // Copies every slot into the player's inventory without removing it
                            // from the chest; a slot that throws is skipped.
                            for (int z = 0; c.getBlockInventory().getSize() > z; z++) {
                                try {
                                    evt.getPlayer().getInventory().addItem(c.getBlockInventory().getItem(z));
                                } catch (Exception e) {

                                }
                            }

                            Inventory inv = Bukkit.getServer().createInventory(evt.getPlayer(), 5 * 9, "Empty Chest");
                            evt.getPlayer().openInventory(inv);
                            evt.getPlayer().updateInventory();
                            evt.setCancelled(true);
                            // The key is recorded only after the copy, so this player's next click
                            // on this chest takes the repeat branch above.
                            st.ls.add(key);
                            return;
                        }
                        else if (evt.getPlayer().isSneaking() && evt.getPlayer().hasPermission("StaticChest.admin")) {
                            Chest c = (Chest) evt.getClickedBlock().getState();
                            // The items column receives the Chest state's string form, not its
                            // contents.
                            mc.insert("x, y, z, items", evt.getClickedBlock().getX() + ", " + evt.getClickedBlock().getY() + ", " + evt.getClickedBlock().getZ() + ", '" + c + "'", "chest");
                        }
                    } else {
                        if (evt.getPlayer().isSneaking() && evt.getPlayer().hasPermission("StaticChest.admin")) {
                            Chest c = (Chest) evt.getClickedBlock().getState();
                            mc.insert("x, y, z, items", evt.getClickedBlock().getX() + ", " + evt.getClickedBlock().getY() + ", " + evt.getClickedBlock().getZ() + ", '" + c + "'", "chest");
                        }
                    }
                }
            }


        }, this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        commands com = new commands();
        return com.run(sender, cmd, label, args);
    }

    @Override
    public void onDisable() {
        getLogger().info("StaticChest Disabled.");
    }

}
