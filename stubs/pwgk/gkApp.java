package pwgk;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.concurrent.locks.LockSupport;
import javax.swing.JFrame;

/**
 * Plain stand-in for the pwgk game kit, which no registry serves: the program's window and game
 * loop. The program overrides the handlers and calls run().
 */
public class gkApp {
	boolean ended;
	
	public void init() {
	}
	
	public void update_game_state() {
	}
	
	public void redraw() {
	}
	
	public void mouse_clicked(gkInput.Event event) {
	}
	
	public void key_typed(gkInput.Event event) {
	}
	
	/** Ends the game loop after the current frame. */
	public void end_program() {
		ended = true;
	}
	
	/**
	 * One frame of the game loop: hands on the key events that came since the last frame, then
	 * calls update_game_state() and redraw(); false once end_program() was called.
	 */
	public boolean run_frame() {
		gk.input.dispatch(this);
		update_game_state();
		redraw();
		return !ended;
	}
	
	/**
	 * Opens a window of the display's size, calls init() once, then 60 times a second calls
	 * update_game_state() and redraw() and shows the drawn frame, until end_program(); then it
	 * closes the window. Keys pressed in the window reach gk.input by their PC scan codes.
	 */
	public void run() {
		JFrame window = new JFrame();
		Canvas canvas = new Canvas();
		canvas.setPreferredSize(new Dimension(gk.gfx.display_width, gk.gfx.display_height));
		canvas.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				gk.input.key_event(gkInput.scancode(e.getKeyCode()), true);
			}
			
			@Override
			public void keyReleased(KeyEvent e) {
				gk.input.key_event(gkInput.scancode(e.getKeyCode()), false);
			}
		});
		window.add(canvas);
		window.setResizable(false);
		window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		window.pack();
		init();
		window.setTitle(gk.window_title);
		window.setVisible(true);
		canvas.requestFocus();
		long next = System.nanoTime();
		while (run_frame()) {
			Graphics g = canvas.getGraphics();
			g.drawImage(gk.gfx.image, 0, 0, null);
			g.dispose();
			Toolkit.getDefaultToolkit().sync();
			next += 1_000_000_000L / 60;
			LockSupport.parkNanos(next - System.nanoTime());
		}
		window.dispose();
	}
}
