package project8;

/**
 * One jump on the board: the peg in hole from jumps over the peg in hole over into the empty hole to.
 */
public class Path {
	public int from;
	public int over;
	public int to;
	
	public Path(int from, int over, int to) {
		this.from = from;
		this.over = over;
		this.to = to;
	}
}
