// Stand-in for the Minecraft server and the Bukkit API's Server. Its main is the program's start: it
// loads the plugin that plugin.yml names and reads console lines from standard input (see USAGE).
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.StringJoiner;

import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private static final String USAGE = "usage: place MATERIAL X Y Z [ITEM AMOUNT]... | click NAME X Y Z [sneak] [admin]"
            + " | [NAME] /LABEL ARGS... | stop";
    /** The console itself, which types a command as no player. */
    private static final CommandSender CONSOLE = new CommandSender() {
        public String getName() {
            return "CONSOLE";
        }

        public void sendMessage(String message) {
            System.out.println(message);
        }
    };
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Player> players = new HashMap<>();
    private final Map<List<Integer>, Block> blocks = new HashMap<>();

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * The owner argument is ignored here, unlike Bukkit, whose created inventory keeps the owner
     * as its holder.
     */
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new Inventory(size, title);
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        Server server = new Server();
        Bukkit.server = server;
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        Scanner in = new Scanner(System.in);
        String line;
        while (in.hasNextLine() && !(line = in.nextLine().trim()).equals("stop")) {
            String[] w = line.split("\\s+");
            try {
                if (w[0].equals("place")) {
                    Block block = new Block(Material.valueOf(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]));
                    for (int i = 5; i < w.length; i += 2) {
                        ((Chest) block.getState()).getBlockInventory().getContents()[i / 2 - 2] = new ItemStack(Material.valueOf(w[i]), Integer.parseInt(w[i + 1]));
                    }
                    server.blocks.put(List.of(block.getX(), block.getY(), block.getZ()), block);
                } else if (w[0].equals("click")) {
                    Player player = server.players.computeIfAbsent(w[1], Player::new);
                    Block block = server.blocks.get(List.of(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4])));
                    player.sneaking = Arrays.asList(w).contains("sneak");
                    player.op = Arrays.asList(w).contains("admin");
                    PlayerInteractEvent event = new PlayerInteractEvent(player, block);
                    server.pluginManager.callEvent(event);
                    if (!event.isCancelled() && block != null && block.getType() == Material.CHEST) {
                        player.openInventory(((Chest) block.getState()).getBlockInventory());
                    }
                    StringJoiner held = new StringJoiner(", ");
                    for (ItemStack item : player.getInventory().getContents()) {
                        if (item != null) {
                            held.add(item.toString());
                        }
                    }
                    System.out.println(player.getName() + " holds: " + (held.length() == 0 ? "nothing" : held));
                } else if (w[0].startsWith("/") || w.length > 1 && w[1].startsWith("/")) {
                    int at = w[0].startsWith("/") ? 0 : 1;
                    CommandSender sender = at == 0 ? CONSOLE : server.players.computeIfAbsent(w[0], Player::new);
                    String label = w[at].substring(1);
                    if (((Map<?, ?>) yml.get("commands")).containsKey(label)) {
                        // The return value of onCommand is dropped here, unlike Bukkit, which
                        // sends the command's usage text from plugin.yml to the sender when
                        // onCommand returns false.
                        plugin.onCommand(sender, new Command(label), label, Arrays.copyOfRange(w, at + 1, w.length));
                    } else {
                        sender.sendMessage("Unknown command");
                    }
                } else {
                    System.out.println(USAGE);
                }
            } catch (RuntimeException e) {
                System.out.println(USAGE);
            }
        }
        plugin.onDisable();
    }
}
