package pwgk;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

/**
 * Plain stand-in for the pwgk game kit, which no registry serves: a PNG from the classpath, drawn
 * on the display.
 */
public class gkImage {
	BufferedImage image;
	/** 5 centres the image on the point given to draw; any other handle puts its top-left there. */
	int handle;
	
	public gkImage(String resource) {
		try (InputStream in = gkImage.class.getResourceAsStream(resource)) {
			if (in == null)
				throw new IllegalArgumentException("gkImage: no resource " + resource);
			image = ImageIO.read(in);
		} catch (IOException e) {
			throw new IllegalArgumentException("gkImage: cannot read " + resource, e);
		}
	}
	
	public void set_handle(int handle) {
		this.handle = handle;
	}
	
	public void draw(int x, int y) {
		if (handle == 5) {
			x -= image.getWidth() / 2;
			y -= image.getHeight() / 2;
		}
		gk.gfx.g.drawImage(image, x, y, null);
	}
}
