/*
 * Handles the sc command. With the first argument insert, it creates the chest table
 * (auto-increment id, x, y, z and text items) in the local chest database that the listener in ana
 * reads and writes.
 */
package SolviMex;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class commands {
    /**
     * Converts an int to its decimal string.
     */
    public String its(int i) {
        return Integer.toString(i);
    }

    public boolean run(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("sc")) {
            // args.length is checked first, so a bare sc does nothing.
            if (args.length > 0 && args[0].equalsIgnoreCase("insert")) {

                String tablequery = "CREATE TABLE `chest` (" +
                        "`id`  int(11) NOT NULL AUTO_INCREMENT ," +
                        "`x`  int(11) NULL DEFAULT NULL ," +
                        "`y`  int(11) NULL DEFAULT NULL ," +
                        "`z`  int(11) NULL DEFAULT NULL ," +
                        "`items`  text CHARACTER SET utf8 COLLATE utf8_general_ci NULL ," +
                        "PRIMARY KEY (`id`)" +
                        ")" +
                        "ENGINE=InnoDB " +
                        "DEFAULT CHARACTER SET=utf8 COLLATE=utf8_general_ci " +
                        "AUTO_INCREMENT=1 " +
                        "ROW_FORMAT=COMPACT" +
                        ";";

                Connection conn = null;
                try {
                    String url = "jdbc:mysql://localhost/chest";
                    conn = DriverManager.getConnection(url, "chest", "DB_PASSWORD");
                    Statement s = conn.createStatement();
                    s.executeUpdate(tablequery);
                    s.close();
                    conn.close();
                } catch (SQLException e) {
                    // Any SQL failure, including a table that already exists, only sends Error! to
                    // the sender.
                    sender.sendMessage("Error!");
                } finally {
                    try { if (conn != null) conn.close(); } catch (SQLException e) { }
                }
            }

        }
        // Returning true for every command stops Bukkit from showing the usage message.
        return true;
    }
}
