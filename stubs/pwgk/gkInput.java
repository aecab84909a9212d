package pwgk;

/**
 * Plain stand-in for the pwgk game kit, which no registry serves: the keyboard's state.
 */
public class gkInput {
	/** An input event handed to the program. */
	public static class Event {
	}
	
	boolean[] pressed = new boolean[128];
	
	/** True while the key with this PC scan code is held down. */
	public boolean key_pressed(int scancode) {
		return pressed[scancode];
	}
}
