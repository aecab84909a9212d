package pwgk;

import java.awt.event.KeyEvent;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Plain stand-in for the pwgk game kit, which no registry serves: the keyboard's state, by PC scan
 * code.
 */
public class gkInput {
	/** A key going down or up, as the window reported it. */
	public static class Event {
		int scancode;
		boolean down;
	}
	
	boolean[] pressed = new boolean[128];
	ConcurrentLinkedQueue<Event> events = new ConcurrentLinkedQueue<>();
	
	/** True while the key with this PC scan code is held down. */
	public boolean key_pressed(int scancode) {
		return pressed[scancode];
	}
	
	/**
	 * The window's entry for a key going down or up; the game loop takes it up between frames.
	 */
	public void key_event(int scancode, boolean down) {
		Event event = new Event();
		event.scancode = scancode;
		event.down = down;
		events.add(event);
	}
	
	/** Applies the key events in the order they came and hands each press to key_typed. */
	void dispatch(gkApp app) {
		for (Event event; (event = events.poll()) != null;) {
			pressed[event.scancode] = event.down;
			if (event.down)
				app.key_typed(event);
		}
	}
	
	/** The PC scan code of the keys programs read (Esc, -, =, A, keypad - and +), else 0. */
	static int scancode(int keycode) {
		switch (keycode) {
			case KeyEvent.VK_ESCAPE: return 1;
			case KeyEvent.VK_MINUS: return 12;
			case KeyEvent.VK_EQUALS: return 13;
			case KeyEvent.VK_A: return 30;
			case KeyEvent.VK_SUBTRACT: return 74;
			case KeyEvent.VK_ADD: return 78;
			default: return 0;
		}
	}
}
