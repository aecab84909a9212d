/*
 * Stores one 15-hole peg board as a copied boolean array and compares another array with it entry
 * by entry.
 */
package project8;

public class GameState {
	public boolean[] peg;
	
	public GameState(boolean[] pegs) {
		peg = new boolean[15];
		
		for (int i = 0; i < 15; i++)
			peg[i] = pegs[i];
	}
	
	public boolean isEqual (boolean[] pegs) {
		for (int i = 0; i < 15; i++) {
			if (peg[i] != pegs[i])
				return false;
		}
		return true;
	}
}
