/*
 * Holds one search node: the jumps already applied, the board before the pending next_jump, the
 * jump count gscore, and the hscore that compareTo uses to order nodes.
 */
package project8;

import java.util.Vector;

public class Moves implements Comparable {
	public Vector moves;
	public Path next_jump;
	public int gscore;
	public int hscore;
	public GameState gamestate;
	
	public Moves(Vector m, GameState g, int score) {
		moves = m;
		gamestate = g;
		gscore = score;
		next_jump = null;
		hscore = 0;
	}
	
    public int compareTo (Object other) {
        if (hscore > ((Moves) other).hscore)
            return 1;
        else if (hscore < ((Moves) other).hscore)
            return -1;
        else
            return 0;
    }	
}
