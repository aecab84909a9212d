/*
 * Tests the peg-jump program by driving it directly. It calls init(), then update_game_state()
 * until the static tick counter stops changing, and queues keys into gk.input for run_frame() to
 * hand on. The tests check pixels on the off-screen display and replay the found jumps from the
 * start board down to one peg. They also cover queue order by hscore, the set of boards already
 * seen, and the keys for restart, volume and quit.
 */
package project8;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.Vector;
import org.junit.jupiter.api.Test;
import pwgk.gk;
import pwgk.gkSound;

class Project8Test {
	static final String TITLE = "CS 499-2 Project 8 'Peg Jump' by Alex Morgan";
	Project8 app = new Project8();

	/** Updates until the search halts, that is until an update no longer counts tick. */
	void search() {
		int before;
		do {
			// tick is static, so it is shared across instances; comparing it with its value before
			// each update detects when the search halts.
			before = Project8.tick;
			app.update_game_state();
		} while (Project8.tick != before);
	}

	/** Presses and releases a key as the window hands it on, then runs one frame. */
	boolean press(int scancode) {
		// Both events wait in the queue until dispatch, and only the down event reaches key_typed.
		gk.input.key_event(scancode, true);
		gk.input.key_event(scancode, false);
		return app.run_frame();
	}

	gkSound music() throws Exception {
		// The sound field is private, so it is read by reflection.
		Field sound = Project8.class.getDeclaredField("SMF");
		sound.setAccessible(true);
		return (gkSound) sound.get(app);
	}

	int pegs(boolean[] board) {
		int n = 0;
		for (boolean p : board)
			if (p)
				n++;
		return n;
	}

	@Test
	void startDrawsBothBoardsWithTheSameEmptyHole() {
		app.init();
		app.redraw();
		assertEquals(TITLE, gk.window_title);
		assertEquals(TITLE, app.get_title());
		assertEquals(0xFF009400, gk.gfx.image.getRGB(0, 0));
		assertEquals(14, pegs(app.init_peg));
		assertArrayEquals(app.init_peg, app.peg);
		for (int hole = 0, row = 0; row < 5; row++)
			for (int col = 0; col <= row; col++, hole++) {
				int colour = app.init_peg[hole] ? 0xFFC08040 : 0xFF404040;
				// Holes are 60 px apart and rows 40 px; sample off the centred label.
				int x = (2 * col - row) * 30 + 10, y = 200 + row * 40 + 10;
				assertEquals(colour, gk.gfx.image.getRGB(352 + x, y), "left board, hole " + hole);
				assertEquals(colour, gk.gfx.image.getRGB(672 + x, y), "right board, hole " + hole);
			}
	}

	@Test
	void searchEndsWithOnePegReachedByLegalJumps() {
		for (int start = 0; start < 3; start++) {
			app = new Project8();
			app.init();
			search();
			assertEquals(1, pegs(app.peg));
			// The last jump sits in next_jump, not in moves, so it is appended; going from 14 pegs
			// to 1 takes 13 jumps.
			Vector path = new Vector(app.cur_move.moves);
			path.add(app.cur_move.next_jump);
			assertEquals(13, path.size());
			boolean[] board = app.init_peg.clone();
			for (Object o : path) {
				Path jump = (Path) o;
				assertTrue(board[jump.from] && board[jump.over] && !board[jump.to]);
				board[jump.from] = board[jump.over] = false;
				board[jump.to] = true;
			}
			assertArrayEquals(board, app.peg);
		}
	}

	@Test
	void lowerHscoreIsPolledFirst() {
		app.init();
		app.gameQ.clear();
		Moves high = new Moves(new Vector(), new GameState(app.peg), 0), low = new Moves(new Vector(), new GameState(app.peg), 0);
		high.hscore = 5;
		low.hscore = 3;
		// Both get the same jump, so only hscore differs.
		high.next_jump = low.next_jump = app.gameboard[0];
		app.gameQ.add(high);
		app.gameQ.add(low);
		app.testmove();
		assertSame(low, app.cur_move);
	}

	@Test
	void boardSeenBeforeQueuesNothing() {
		app.init();
		app.testmove();
		Moves again = new Moves(app.cur_move.moves, app.cur_move.gamestate, app.cur_move.gscore);
		again.next_jump = app.cur_move.next_jump;
		again.hscore = -100;
		app.gameQ.add(again);
		int queued = app.gameQ.size();
		app.testmove();
		assertSame(again, app.cur_move);
		assertEquals(queued - 1, app.gameQ.size());
		// The repeated board adds no entry to states.
		assertEquals(1, app.states.size());
	}

	@Test
	void emptyQueueEndsTheSearch() {
		app.init();
		app.gameQ.clear();
		search();
		assertNull(app.cur_move);
		int tick = Project8.tick;
		app.update_game_state();
		assertEquals(tick, Project8.tick);
	}

	@Test
	void aRestartsOnlyAfterTheSearchIsDone() {
		app.init();
		// Pressing A while the search is running must not restart it.
		press(30);
		search();
		app.update_game_state();
		assertEquals(1, pegs(app.peg));
		press(30);
		assertEquals(14, pegs(app.init_peg));
		assertArrayEquals(app.init_peg, app.peg);
		assertTrue(app.states.isEmpty());
		int tick = Project8.tick;
		app.update_game_state();
		// After a restart the search runs again, so tick advances.
		assertEquals(tick + 1, Project8.tick);
	}

	@Test
	void plusAndMinusStepTheVolumeWithinZeroToOne() throws Exception {
		app.init();
		gkSound music = music();
		press(12);
		assertEquals(0.99, music.volume, 1e-9);
		press(13);
		assertEquals(1.0, music.volume, 1e-9);
		press(74);
		assertEquals(0.99, music.volume, 1e-9);
		press(78);
		press(78);
		assertEquals(1.0, music.volume, 1e-9);
		// 120 steps of 0.01 would pass zero, so the volume must stop at about 0.
		for (int i = 0; i < 120; i++)
			press(12);
		assertTrue(music.volume > -1e-9 && music.volume < 0.01);
	}

	@Test
	void escStopsTheMusicAndEndsTheLoop() throws Exception {
		app.init();
		assertTrue(app.run_frame());
		// Scan code 1 is Esc; run_frame returns false after end_program().
		assertFalse(press(1));
		assertFalse(music().playing);
	}
}
