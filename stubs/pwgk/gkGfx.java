package pwgk;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * Plain stand-in for the pwgk game kit, which no registry serves: the display, an off-screen image
 * of its size, so drawing works with no screen too.
 */
public class gkGfx {
	public int display_width = 1024;
	public int display_height = 768;
	public BufferedImage image = new BufferedImage(display_width, display_height, BufferedImage.TYPE_INT_ARGB);
	Graphics2D g = image.createGraphics();
	
	/** Fills the display with one colour, given as ARGB. */
	public void cls(int argb) {
		g.setColor(new Color(argb, true));
		g.fillRect(0, 0, display_width, display_height);
	}
}
