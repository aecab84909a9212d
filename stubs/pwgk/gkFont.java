package pwgk;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;

/**
 * Plain stand-in for the pwgk game kit, which no registry serves: a bitmap font. Its art is
 * missing, so the text is drawn in white with a plain 16-pixel AWT font.
 */
public class gkFont {
	static final Font font = new Font(Font.SANS_SERIF, Font.PLAIN, 16);
	
	public gkFont(String resource, boolean unused) {
		// Loaded only so that a missing font fails as a missing image does.
		new gkImage(resource);
	}
	
	/** Draws text with its top-left at (x, y). */
	public void draw(String text, int x, int y) {
		gk.gfx.g.setFont(font);
		gk.gfx.g.setColor(Color.WHITE);
		gk.gfx.g.drawString(text, x, y + gk.gfx.g.getFontMetrics().getAscent());
	}
	
	/** Draws text centred on (x, y). */
	public void draw_center(String text, int x, int y) {
		FontMetrics metrics = gk.gfx.g.getFontMetrics(font);
		draw(text, x - metrics.stringWidth(text) / 2, y - metrics.getHeight() / 2);
	}
}
