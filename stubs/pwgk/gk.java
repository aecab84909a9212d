package pwgk;

/**
 * Plain stand-in for the pwgk game kit, which no registry serves: the kit's shared graphics,
 * input and window title.
 */
public class gk {
	/** The display, drawn off-screen; gkApp shows it in the window each frame. */
	public static gkGfx gfx = new gkGfx();
	public static gkInput input = new gkInput();
	/** The title the window shows. */
	public static String window_title = "";
	
	public static void set_window_title(String title) {
		window_title = title;
	}
}
