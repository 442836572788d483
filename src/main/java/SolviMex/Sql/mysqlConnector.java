/*
 * Runs MySQL statements for the plugin. Each method opens its own JDBC connection, builds SQL text
 * by joining the caller's fragments, and closes the statement, result set and connection before
 * returning. Most methods target the fixed local chest database, while expor and impor can instead
 * connect to a host and database the caller gives. Failures are not thrown: each method maps an
 * SQLException to a return value such as false, null, an empty string or 0, so callers must test
 * for it. No state is kept between calls, so they may be made in any order.
 */
package SolviMex.Sql;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 *For mySQL database connections.
 */
public class mysqlConnector {
    //Basic insert query.
    public boolean insert(String beforevalues, String aftervalues, String table){
        // Declared outside the try so the finally block can close it when an exception skips the
        // close inside.
        Connection conn = null;
        try {
            String url = "jdbc:mysql://localhost/chest";
            conn = DriverManager.getConnection(url, "chest", "DB_PASSWORD");
            Statement s = conn.createStatement();
            // The column list and values are spliced in as raw SQL, so string values must arrive
            // already quoted; for example insert("x, y, z", "1, 2, 3", "chest") sends INSERT INTO
            // chest (x, y, z)VALUES(1, 2, 3).
            s.executeUpdate("INSERT INTO " + table + " (" + beforevalues + ")VALUES(" + aftervalues + ")");
            s.close();
            conn.close();
            return true;
        } catch (SQLException e) {
            // Any failure, whether connecting or executing, is reported as false instead of being
            // thrown.
            return false;
        } finally {
            try { if (conn != null) conn.close(); } catch (SQLException e) { }
        }
    }

    //Basic update query.
    public boolean update(String afterset, String afterwhere, String table){
        Connection conn = null;
        try {
            String url = "jdbc:mysql://localhost/chest";
            conn = DriverManager.getConnection(url, "chest", "DB_PASSWORD");
            Statement s = conn.createStatement();
            // afterset and afterwhere are inserted verbatim. An update that matches no rows still
            // returns true, because the affected row count is ignored.
            s.executeUpdate("UPDATE " + table + " SET " + afterset + " WHERE " + afterwhere);
            s.close();
            conn.close();
            return true;
        } catch (SQLException e) {
            return false;
        } finally {
            try { if (conn != null) conn.close(); } catch (SQLException e) { }
        }
    }

    //Basic select query.
    public String select(String table, String afterwhere, String stun, int kacinci){
        Connection conn = null;
        try {
            String returns = "";
            String url = "jdbc:mysql://localhost/chest";
            conn = DriverManager.getConnection(url, "chest", "DB_PASSWORD");
            Statement s = conn.createStatement();
            s.executeQuery("SELECT " + stun + " FROM " + table + " WHERE " + afterwhere);
            ResultSet rs = s.getResultSet();
            // Advances the cursor kacinci times, so 1 lands on the first row and 3 on the third;
            // with 2 rows and kacinci 3, the last next() returns false and leaves the cursor past
            // the end.
            while ( kacinci >= 1){
                rs.next();
                kacinci--;
            }
            //Null when the requested row doesn't exist.
            try {
                // A kacinci of 0 or less leaves the cursor before the first row, so this read also
                // fails and yields null.
                returns = rs.getString(stun);
            } catch (Exception e) {
                returns = null;
            }
            rs.close();
            s.close();
            conn.close();
            return returns;
        } catch (SQLException e) {
            // null here also covers a failed connection or query, so callers cannot tell it apart
            // from a missing row.
            return null;
        } finally {
            try { if (conn != null) conn.close(); } catch (SQLException e) { }
        }
    }

    //Specialised select query.
    public List<String> selectarray(String table, String stun){
        List<String> list = new ArrayList<String>();
        Connection conn = null;
        try {
            String url = "jdbc:mysql://localhost/chest";
            conn = DriverManager.getConnection(url, "chest", "DB_PASSWORD");
            Statement s = conn.createStatement();
            s.executeQuery("SELECT " + stun + " FROM " + table);
            ResultSet rs = s.getResultSet();
            // Stops after the last row, so an empty table gives an empty list. A query failure
            // returns null rather than an empty list.
            while (rs.next()){
                // Adds one string per row, in the order the result set delivers them; SQL NULL
                // values come through as null elements.
                list.add(rs.getString(stun));
            }
            rs.close();
            s.close();
            conn.close();
            return list;
        } catch (SQLException e) {
            return null;
        } finally {
            try { if (conn != null) conn.close(); } catch (SQLException e) { }
        }
    }

    //Executes your query.
    public String expor(String ip, String db, String query, boolean def, String name, String pass){
        Connection conn = null;
        // The full query text is printed to standard output before any connection is attempted.
        System.out.println(query);
        try {
            if (!def){
                String url = "jdbc:mysql://" + ip + "/" + db;
                conn = DriverManager.getConnection(url, name , pass);
            } else {
                String url = "jdbc:mysql://localhost/chest";
                conn = DriverManager.getConnection(url, "chest" , "DB_PASSWORD");
            }
            Statement s = conn.createStatement();
            // Runs as an update, so the query must be a statement that returns no result set.
            s.executeUpdate(query);
            s.close();
            conn.close();
            return "OK!";
        } catch (SQLException e) {
            System.out.println(e.toString());
            // Failure gives an empty string after printing the exception; success gives the
            // literal OK!.
            return "";
        } finally {
            try { if (conn != null) conn.close(); } catch (SQLException e) { }
        }
    }

    //Returns the stun you have asked.
    public String impor(String ip, String db, String query, boolean def, String name, String pass, String stun){
        Connection conn = null;
        try {
            String dondur = "";
            if (!def){
                String url = "jdbc:mysql://" + ip + "/" + db;
                conn = DriverManager.getConnection(url, name , pass);
            } else {
                String url = "jdbc:mysql://localhost/chest";
                conn = DriverManager.getConnection(url, "chest" , "DB_PASSWORD");
            }
            Statement s = conn.createStatement();
            s.executeQuery(query);
            ResultSet rs = s.getResultSet();
            // Reads only the first row; when the query returns none, getString throws SQLException
            // and the method returns null.
            rs.next();
            dondur = rs.getString(stun);
            s.close();
            rs.close();
            conn.close();
            return dondur;
        } catch (SQLException e) {
            return null;
        } finally {
            try { if (conn != null) conn.close(); } catch (SQLException e) { }
        }
    }

    //Returns arranged formatted (int) parameter
    public int getirint(String afterWhere, String stun){
        Connection conn = null;
        try {
            // Always queries the items table, with afterWhere as the raw WHERE condition.
            String query = "SELECT * from items WHERE " + afterWhere;
            String url = "jdbc:mysql://localhost/chest";
            conn = DriverManager.getConnection(url, "chest" , "DB_PASSWORD");
            Statement s = conn.createStatement();
            s.executeQuery(query);
            ResultSet rs = s.getResultSet();
            rs.next();
            // Reads the first row only. An empty result and a failed query both give 0, and getInt
            // also returns 0 for SQL NULL, so 0 cannot be told apart from a stored 0.
            int returns = rs.getInt(stun);
            rs.close();
            s.close();
            conn.close();
            return returns;
        } catch (SQLException e) {
            return 0;
        } finally {
            try { if (conn != null) conn.close(); } catch (SQLException e) { }
        }
    }

    //Returns arranged formatted (String) parameter
    public String getirstr(String afterWhere, String stun){
        Connection conn = null;
        try {
            String query = "SELECT * from items WHERE " + afterWhere;
            String url = "jdbc:mysql://localhost/chest";
            conn = DriverManager.getConnection(url, "chest" , "DB_PASSWORD");
            Statement s = conn.createStatement();
            s.executeQuery(query);
            ResultSet rs = s.getResultSet();
            rs.next();
            // As in getirint, only the first row is read; no row or a failed query gives an empty
            // string.
            String returns = rs.getString(stun);
            rs.close();
            s.close();
            conn.close();
            return returns;
        } catch (SQLException e) {
            return "";
        } finally {
            try { if (conn != null) conn.close(); } catch (SQLException e) { }
        }
    }

    //Returns arranged formatted (String) parameter
    public String getirstrM(String afterWhere, String stun){
        Connection conn = null;
        try {
            // Same as getirstr but against the marrys table.
            String query = "SELECT * from marrys WHERE " + afterWhere;
            String url = "jdbc:mysql://localhost/chest";
            conn = DriverManager.getConnection(url, "chest" , "DB_PASSWORD");
            Statement s = conn.createStatement();
            s.executeQuery(query);
            ResultSet rs = s.getResultSet();
            rs.next();
            String returns = rs.getString(stun);
            rs.close();
            s.close();
            conn.close();
            return returns;
        } catch (SQLException e) {
            return "";
        } finally {
            try { if (conn != null) conn.close(); } catch (SQLException e) { }
        }
    }

    //Returns arranged formatted (int) parameter
    public int getirintM(String afterWhere, String stun){
        Connection conn = null;
        try {
            // Same as getirint but against the marrys table.
            String query = "SELECT * from marrys WHERE " + afterWhere;
            String url = "jdbc:mysql://localhost/chest";
            conn = DriverManager.getConnection(url, "chest" , "DB_PASSWORD");
            Statement s = conn.createStatement();
            s.executeQuery(query);
            ResultSet rs = s.getResultSet();
            rs.next();
            int returns = rs.getInt(stun);
            rs.close();
            s.close();
            conn.close();
            return returns;
        } catch (SQLException e) {
            return 0;
        } finally {
            try { if (conn != null) conn.close(); } catch (SQLException e) { }
        }
    }

    //Returns arranged formatted (int) parameter FORMATED TABLE
    public int getirintT(String t, String afterWhere, String stun){
        Connection conn = null;
        try {
            // The table name t is spliced in directly, which extends getirint to any table.
            String query = "SELECT * from " + t + " WHERE " + afterWhere;
            String url = "jdbc:mysql://localhost/chest";
            conn = DriverManager.getConnection(url, "chest" , "DB_PASSWORD");
            Statement s = conn.createStatement();
            s.executeQuery(query);
            ResultSet rs = s.getResultSet();
            rs.next();
            int returns = rs.getInt(stun);
            rs.close();
            s.close();
            conn.close();
            return returns;
        } catch (SQLException e) {
            return 0;
        } finally {
            try { if (conn != null) conn.close(); } catch (SQLException e) { }
        }
    }

    //Returns arranged formatted (String) parameter FORMATED TABLE
    public String getirstrT(String t, String afterWhere, String stun) {
        Connection conn = null;
        try {
            String query = "SELECT * from " + t + " WHERE " + afterWhere;
            String url = "jdbc:mysql://localhost/chest";
            conn = DriverManager.getConnection(url, "chest", "DB_PASSWORD");
            Statement s = conn.createStatement();
            s.executeQuery(query);
            ResultSet rs = s.getResultSet();
            rs.next();
            String returns;
            // Unlike getirstr, a missing row is caught here and yields null, so the outer
            // handler's empty string signals only a failed connection or query.
            try {
                returns = rs.getString(stun);
            } catch (Exception e) {
                returns = null;
            }
            rs.close();
            s.close();
            conn.close();
            return returns;
        } catch (SQLException e) {
            return "";
        } finally {
            try { if (conn != null) conn.close(); } catch (SQLException e) { }
        }
    }
}
