/*
 * Keeps, in memory only, the player-and-coordinates keys of chests already handed out.
 */
package SolviMex;

import java.util.ArrayList;
import java.util.List;

public class st {
    static List<List<String>> ls = new ArrayList<>();
}
