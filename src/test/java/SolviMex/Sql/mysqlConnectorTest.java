/*
 * Checks mysqlConnector's public calls against the chest database, using only what they return.
 * Before each test, chest, items and marrys are dropped and a two-column chest table is made, so
 * items and marrys exist only where a test creates them. The tests pin down the failure values:
 * false from insert and update, null from select, selectarray and impor, "" from expor, and 0 or
 * "" from the typed readers.
 */
package SolviMex.Sql;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** mysqlConnector's public calls against the chest database; items and marrys are the caller's, made here. */
class mysqlConnectorTest {
    private final mysqlConnector mc = new mysqlConnector();

    @BeforeEach
    void freshTables() {
        // Drops all three tables so that leftovers from ChestTest or an earlier run cannot change
        // the results.
        mc.expor(null, null, "DROP TABLE IF EXISTS chest, items, marrys", true, null, null);
        // This chest has only x and y, unlike the plugin's table, which the tests here never need.
        mc.expor(null, null, "CREATE TABLE chest (id int AUTO_INCREMENT PRIMARY KEY, x int, y int)", true, null, null);
    }

    @Test
    void writesRows() {
        // insert and update report success as true and give false when the table does not exist.
        assertTrue(mc.insert("x, y", "1, 2", "chest"));
        assertTrue(mc.update("y = 7", "x = 1", "chest"));
        assertEquals("7", mc.select("chest", "x = 1", "y", 1));
        assertFalse(mc.insert("x", "1", "nosuch"));
        assertFalse(mc.update("x = 1", "x = 1", "nosuch"));
    }

    @Test
    void readsRows() {
        assertEquals(List.of(), mc.selectarray("chest", "x"));
        mc.insert("x", "1", "chest");
        mc.insert("x", "2", "chest");
        // The last argument picks the 1-based row among the matches. With rows x=1 and x=2, row 2
        // gives "2" and row 3 gives null.
        assertEquals("2", mc.select("chest", "x > 0", "x", 2));
        assertNull(mc.select("chest", "x > 0", "x", 3));
        assertNull(mc.select("nosuch", "x > 0", "x", 1));
        // Values come back as strings, in the order the database returns them.
        assertEquals(List.of("1", "2"), mc.selectarray("chest", "x"));
        // A failing query gives null, which tells it apart from the empty list of a table with no
        // rows.
        assertNull(mc.selectarray("nosuch", "x"));
    }

    @Test
    void runsQueriesOnANamedOrTheDefaultServer() {
        // With false, the named connection values are used; a successful statement returns "OK!".
        assertEquals("OK!", mc.expor("localhost", "chest", "INSERT INTO chest (x) VALUES (5)", false, "chest", "DB_PASSWORD"));
        // impor's last argument names the column whose value is returned.
        assertEquals("5", mc.impor(null, null, "SELECT x FROM chest", true, null, null, "x"));
        assertEquals("OK!", mc.expor(null, null, "UPDATE chest SET x = 6", true, null, null));
        assertEquals("6", mc.impor("localhost", "chest", "SELECT x FROM chest", false, "chest", "DB_PASSWORD", "x"));
        // With the last argument changed to "wrong" the connection fails, so expor returns "" and
        // impor null.
        assertEquals("", mc.expor("localhost", "chest", "SELECT 1", false, "chest", "wrong"));
        assertNull(mc.impor("localhost", "chest", "SELECT 1", false, "chest", "wrong", "1"));
    }

    @Test
    void typedReadersReadTheirTables() {
        mc.expor(null, null, "CREATE TABLE items (n int, s text)", true, null, null);
        mc.expor(null, null, "CREATE TABLE marrys (n int, s text)", true, null, null);
        mc.insert("n, s", "1, 'item'", "items");
        mc.insert("n, s", "2, 'marry'", "marrys");
        // getirint and getirstr read items, the M readers read marrys, and the T readers take the
        // table name. Only items holds n = 1 and only marrys holds n = 2.
        assertEquals(1, mc.getirint("n = 1", "n"));
        assertEquals("item", mc.getirstr("n = 1", "s"));
        assertEquals(2, mc.getirintM("n = 2", "n"));
        assertEquals("marry", mc.getirstrM("n = 2", "s"));
        assertEquals(2, mc.getirintT("marrys", "n = 2", "n"));
        assertEquals("item", mc.getirstrT("items", "n = 1", "s"));
    }

    @Test
    void typedReadersFallBackWhenTheQueryFails() {
        // Only chest exists here, so each query fails: the int readers fall back to 0 and the
        // string readers to "".
        assertEquals(0, mc.getirint("n = 1", "n"));
        assertEquals("", mc.getirstr("n = 1", "s"));
        assertEquals(0, mc.getirintM("n = 1", "n"));
        assertEquals("", mc.getirstrM("n = 1", "s"));
        assertEquals(0, mc.getirintT("nosuch", "n = 1", "n"));
        assertEquals("", mc.getirstrT("nosuch", "n = 1", "s"));
        // Where the table exists but no row matches, getirstrT gives null, not "".
        assertNull(mc.getirstrT("chest", "x = 1", "x"));
    }
}
