package pwgk;

/**
 * Plain stand-in for the pwgk game kit, which no registry serves: a point on the display.
 */
public class gkCoord {
	public int x;
	public int y;
	
	public gkCoord(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
