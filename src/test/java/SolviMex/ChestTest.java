/*
 * Runs the plugin end to end: each test feeds console lines to Server.main through a replaced
 * standard input, captures standard output, and compares the printed transcript. Some tests then
 * read the chest table through mysqlConnector to check what the plugin stored. Before each test
 * the chest table is dropped and st.ls is cleared, so every run starts with no table. The cases
 * cover /sc insert creating the table, a sneaking admin click registering a chest, the clicks that
 * register nothing, and a registered chest handing each player its stacks once.
 */
package SolviMex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import SolviMex.Sql.mysqlConnector;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The plugin's jobs, run through the stand-in server's console as the start runs them, against the
 * chest database.
 */
class ChestTest {
    /**
     * Used both to reset the database and to read back the rows the plugin's commands and clicks
     * leave.
     */
    private final mysqlConnector mc = new mysqlConnector();

    @BeforeEach
    void freshState() {
        // Cleared so nothing an earlier test's run put in st.ls carries into this one.
        st.ls.clear();
        // Null connection values with true run the query on the default server, as
        // mysqlConnectorTest shows. Each test starts with no chest table, so only /sc insert can
        // create it.
        mc.expor(null, null, "DROP TABLE IF EXISTS chest", true, null, null);
    }

    /** Starts the stand-in server on these console lines and returns what it prints. */
    static String console(String... lines) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Lines are joined without a trailing newline; Scanner still returns the last line, and
        // end of input ends the loop just as "stop" does.
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
        System.setOut(new PrintStream(printed, true));
        try {
            Server.main(new String[0]);
        } finally {
            // Restored in finally so that a failing start does not swallow the output of later
            // tests.
            System.setOut(out);
        }
        return printed.toString();
    }

    @Test
    void pluginIsEnabledAndDisabled() throws Exception {
        // "stop" ends the loop at once, so only the enable and disable log lines appear.
        assertEquals("INFO: StaticChest Loaded Succesfully!\nINFO: StaticChest Disabled.\n", console("stop"));
    }

    @Test
    void scInsertCreatesTheTableOnceAndOtherArgumentsDoNothing() throws Exception {
        // Trace: "/sc" and "/sc other" print nothing, the first "Steve /sc insert" creates the
        // table silently, and the second prints "[Steve] Error!" because a player's messages carry
        // its name. The console's "/sc insert" prints a bare "Error!".
        assertEquals("""
                INFO: StaticChest Loaded Succesfully!
                [Steve] Error!
                Error!
                INFO: StaticChest Disabled.
                """, console("Steve /sc", "Steve /sc other", "Steve /sc insert", "Steve /sc insert", "/sc insert"));
        // An empty list, not null, shows the table exists but holds no rows.
        assertEquals(List.of(), mc.selectarray("chest", "id"));
    }

    @Test
    void sneakingAdminRegistersAChest() throws Exception {
        console("Steve /sc insert", "place CHEST 10 64 -3", "click Alex 10 64 -3 sneak admin");
        // concat packs the three coordinates into one string, so one list element checks all of
        // them.
        assertEquals(List.of("10 64 -3"), mc.selectarray("chest", "concat(x, ' ', y, ' ', z)"));
        // The items column is filled even though the chest holds nothing.
        assertNotNull(mc.select("chest", "x = 10", "items", 1));
    }

    @Test
    void nothingIsRegisteredWithoutSneakOrPermissionOrOnAirOrStone() throws Exception {
        // A click opens the chest only on a chest block whose event is not cancelled. Admin
        // without sneak and sneak without admin both open it normally (27 slots). Stone at 4 5 6
        // and the unplaced 7 8 9, where the block is null, print only the holds line.
        assertEquals("""
                INFO: StaticChest Loaded Succesfully!
                Alex opens Chest (27 slots)
                Alex holds: nothing
                Alex opens Chest (27 slots)
                Alex holds: nothing
                Alex holds: nothing
                Alex holds: nothing
                INFO: StaticChest Disabled.
                """, console("Steve /sc insert", "place CHEST 1 2 3", "place STONE 4 5 6", "click Alex 1 2 3 admin",
                "click Alex 1 2 3 sneak", "click Alex 4 5 6 sneak admin", "click Alex 7 8 9 sneak admin"));
        assertEquals(List.of(), mc.selectarray("chest", "id"));
    }

    @Test
    void registeredChestGivesEachPlayerItsStacksOnce() throws Exception {
        // The registering click still opens the real chest. After that, each click opens a 45-slot
        // "Empty Chest" instead. Steve's second click shows the same two stacks rather than four,
        // so nothing is given twice, while Alex still gets his own.
        assertEquals("""
                INFO: StaticChest Loaded Succesfully!
                Alex opens Chest (27 slots)
                Alex holds: nothing
                Steve opens Empty Chest (45 slots)
                Steve holds: DIAMOND x5, STONE x12
                Steve opens Empty Chest (45 slots)
                Steve holds: DIAMOND x5, STONE x12
                Alex opens Empty Chest (45 slots)
                Alex holds: DIAMOND x5, STONE x12
                INFO: StaticChest Disabled.
                """, console("Steve /sc insert", "place CHEST 10 64 -3 DIAMOND 5 STONE 12", "click Alex 10 64 -3 sneak admin",
                "click Steve 10 64 -3", "click Steve 10 64 -3", "click Alex 10 64 -3"));
    }
}
