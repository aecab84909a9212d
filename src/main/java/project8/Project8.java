/*
 * Runs a best-first search for a solution to the 15-hole triangular peg-jump puzzle and draws its
 * progress. init_game_state empties one random hole, builds the 36-entry jump table and seeds a
 * priority queue with every legal first jump. update_game_state then calls testmove on every sixth
 * tick. testmove polls the node with the lowest hscore, applies its jump to the shared peg array,
 * stops on the thirteenth jump, skips boards already in states, and queues the next legal jumps.
 * redraw reads init_peg, peg, cur_move and halt to show the starting board, the board after the
 * latest tested jump and the jump list, while key_typed adjusts volume, requests a restart after a
 * halt, or quits.
 */
package project8;

import java.util.PriorityQueue;
import java.util.Random;
import java.util.Vector;

import pwgk.gk;
import pwgk.gkApp;
import pwgk.gkCoord;
import pwgk.gkFont;
import pwgk.gkImage;
import pwgk.gkInput;
import pwgk.gkSound;

public class Project8 extends gkApp {
   /**
    * Handle to the only Random object used in this application.
    */
    private static Random rand = new Random();
    
   /*
    * Game board path info.
    */
    Path []gameboard;
    /**
     * Scratch reference used by redraw while printing each jump of cur_move; it holds nothing
     * between frames.
     */
    Path outPath;
     
     /**
      * peg is the working board that testmove overwrites for each polled node and redraw shows
      * second; init_peg keeps the random starting board for the first. Index 0 is the apex, 10 to
      * 14 the bottom row, and true means a peg is present.
      */
     boolean [] peg, init_peg;
     /**
      * Board after the latest tested jump; it is also the shared starting board of every node
      * queued from it.
      */
     GameState cur_state;
     /**
      * cur_move is the node polled last and kept for redraw; next_move is scratch for building new
      * nodes.
      */
     Moves cur_move, next_move;
     /**
      * Frontier of untested nodes, ordered by Moves.compareTo, so poll returns the lowest hscore.
      */
     PriorityQueue gameQ;
     /**
      * Boards already expanded, scanned linearly in testmove to drop repeated positions.
      */
     Vector states;

   /**
    * Handle to the 'draw_obj' gkImage object used in this application.
    */
    private gkImage draw_obj, Sphere, Sphere2;
    private gkCoord draw_pos, scale, center;
    private int background = 0xFF009400;
    /**
     * Y coordinate where redraw prints the pending jump, just below the listed history.
     */
    private int lastline;
    private String outstring, 
    		Instr1 = "The first board is the starting position and the second is",
    		Instr2 = "the result of the current 'path' of moves.  The moves themselves",
    		Instr3 = "are listed below the playing boards.  The simulation tries new",
    		Instr4 = "paths at a rate of 10 per second.  When the sim is done, a new",
    		Instr5 = "run may be started by pressing 'A'.  As always, +/- control the",
    		Instr6 = "volume and Esc ends the program.";
    
    /* x and y are the coordinates for the boards and various text
     * strings displayed on the screen.
     */
    private int x1 = 352,
    		x2 = 672,
    		x3 = 470,
    		y1 = 200,
    		y2 = 400,
    		y3 = 194;
    		
    private gkSound SMF;
    /**
     * Simple incrementing counter used to pace move testing.
     */ 
     public static int tick=0;

     /**
      * Set when the queue empties or a solution is found; it stops tick and testmove and makes
      * redraw print DONE.
      */
     private boolean halt = false;
     /**
      * Restart request from key_typed, honoured only while halt is set, and consumed by the next
      * update.
      */
     private boolean again = false;

    /**
    * Handle to the gkFont object used in this application.
    */
    private gkFont  systemfnt;

   /**
    * Starts the program in its window.
    */
    public static void main(String[] args) {
        new Project8().run();
    }

   /**
    * Initializes data structures used in this program.
    */
    @Override
    public void init() {
    	// In redraw, Sphere marks an empty hole and Sphere2 a filled one.
    	Sphere 	= new gkImage("/res/sphere.png");
    	Sphere.set_handle(5);
        Sphere2 = new gkImage("/res/sphere2.png");
        Sphere2.set_handle(5);
        SMF = new gkSound("/res/SMF.mp3", true);
        SMF.set_repeat(true);
        center = new gkCoord (gk.gfx.display_width/2, gk.gfx.display_height/2);
        gk.set_window_title("CS 499-2 Project 8 'Peg Jump' by Alex Morgan");
        systemfnt = new gkFont("/res/font_system16.png", false);
        // Both boards and the 36-slot jump table must exist before init_game_state fills them.
        peg = new boolean [15];
        init_peg = new boolean [15];
        gameboard = new Path[36];
        init_game_state();
        SMF.play(1.0);
    }
    
    public String get_title(){
        return "CS 499-2 Project 8 'Peg Jump' by Alex Morgan";
    }
    
    /**
     * Resets the search: fills every hole, empties one at random, snapshots that into init_peg,
     * rebuilds the jump table, a fresh queue and visited list, then queues every legal first jump;
     * called from init and again on restart.
     */
    public void init_game_state() {
    	for (int i = 0; i <15; i++)
    		peg[i] = true;
    	// nextInt(15) picks the single empty hole, 0 to 14, so every run starts from 14 pegs.
    	peg[rand.nextInt(15)] = false;
    	// Copied rather than shared, because testmove overwrites peg while redraw keeps showing
    	// init_peg.
    	for (int i = 0; i < 15; i++)
    		init_peg[i] = peg[i];

    	//Initialize gameboard[]
    	gameboard[0]= new Path (0, 1, 3);
    	// Each entry is one jump read through its from, over and to fields; every jump the search
    	// considers comes from this 36-entry table.
    	gameboard[1]= new Path (0, 2, 5);
    	gameboard[2]= new Path (1, 3, 6);
    	gameboard[3]= new Path (1, 4, 8);
    	gameboard[4]= new Path (2, 4, 7);
    	gameboard[5]= new Path (2, 5, 9);
    	gameboard[6]= new Path (3, 1, 0);
    	gameboard[7]= new Path (3, 4, 5);
    	gameboard[8]= new Path (3, 7, 12);
    	gameboard[9]= new Path (3, 6, 10);	
    	gameboard[10]= new Path (4, 7, 11);
    	gameboard[11]= new Path (4, 8, 13);
    	gameboard[12]= new Path (5, 2, 0);
    	gameboard[13]= new Path (5, 4, 3);
    	gameboard[14]= new Path (5, 8, 12);
    	gameboard[15]= new Path (5, 9, 14);
    	gameboard[16]= new Path (6, 3, 1);
    	gameboard[17]= new Path (6, 7, 8);
    	gameboard[18]= new Path (7, 4, 2);
    	gameboard[19]= new Path (7, 8, 9);
    	gameboard[20]= new Path (8, 4, 1);
    	gameboard[21]= new Path (8, 7, 6);
    	gameboard[22]= new Path (9, 5, 2);
    	gameboard[23]= new Path (9, 8, 7);
    	gameboard[24]= new Path (10, 6, 3);
    	gameboard[25]= new Path (10, 11, 12);
    	gameboard[26]= new Path (11, 7, 4);
    	gameboard[27]= new Path (11, 12, 13);
    	gameboard[28]= new Path (12, 7, 3);
    	gameboard[29]= new Path (12, 8, 5);
    	gameboard[30]= new Path (12, 11, 10);
    	gameboard[31]= new Path (12, 13, 14);
    	gameboard[32]= new Path (13, 8, 4);
    	gameboard[33]= new Path (13, 12, 11);
    	gameboard[34]= new Path (14, 9, 5);
    	gameboard[35]= new Path (14, 13, 12);

        // Replaced rather than cleared, so a restart drops every node and visited board from the
        // previous run.
        gameQ = new PriorityQueue();
        states = new Vector();

    	for (int i = 0; i < 36; i++) {
    		// A jump is legal only when its from and over holes hold pegs and its to hole is
    		// empty.
    		if (peg[gameboard[i].from] && peg[gameboard[i].over] && !peg[gameboard[i].to]) {
    			// Each first jump gets its own copy of the start board, an empty history and
    			// gscore 0.
    			next_move = new Moves (new Vector(), new GameState(peg), 0);
    			next_move.next_jump = gameboard[i];
    			// Lower hscore is polled first, so deeper nodes and jumps from 4, 7 or 8 or into
    			// corners 0, 10 or 14 are preferred; e.g. gscore 3 starting at 7 gives 14 - 3 - 5
    			// = 6, the same as gscore 8 with no bonus.
    			next_move.hscore = 14 - next_move.gscore;
    			if (gameboard[i].from == 4 || gameboard[i].from == 7 || gameboard[i].from == 8)
    				next_move.hscore-=5;
    			if (gameboard[i].to == 0 || gameboard[i].to == 10 || gameboard[i].to == 14)
    				next_move.hscore-=5;
    			gameQ.add (next_move);
    		}
    	}
    }
    
    /**
     * Handles automatic state updates.
     */ 
     @Override
     public void update_game_state() {
     	// tick advances only while searching, so testmove runs on every sixth update and pauses
     	// entirely after halt.
     	if (!halt) { 
     		tick++; 
     		if (tick % 6 == 0) {
     			testmove();
     		}
     	} else if (again) {
     		// Clearing again before resetting means one key press causes exactly one restart.
     		again = false;
     		init_game_state();
     		halt = false;
     	}
     }
    
    public void testmove() {
    	// poll removes the lowest hscore; ties come out in whatever order PriorityQueue yields.
    	cur_move = (Moves) gameQ.poll();
    	// An empty queue means every reachable unseen board was expanded without a win, so the
    	// search stops and redraw shows DONE.
    	if (cur_move == null) {
    		halt = true;
    		return;
    	}
    	//set peg[] to same state as cur_move board
    	for (int i = 0; i < 15; i++)
    		peg[i] = cur_move.gamestate.peg[i];

    	//Make currently selected move on current peg status....
    	peg[cur_move.next_jump.from] = false;
    	// The jumping and jumped pegs leave and the to hole fills, so each jump removes exactly
    	// one peg.
    	peg[cur_move.next_jump.over] = false;
    	peg[cur_move.next_jump.to] = true;

    	//peg[] now holds new gamestate.  Check for "solve" / completion.
    	if (cur_move.gscore + 1 == 13) {
    		//we have a win.  Yay...
    		halt = true;
    		// Returning before the visited check leaves peg and cur_move on the winning position
    		// for redraw; from 14 pegs, 13 jumps leave one.
    		return;
    	}

    	//We don't have a winner, make new GameState, check for uniqueness and save
    	cur_state = new GameState(peg);
    	// A board already reached by another order of jumps is dropped here, so its children are
    	// never queued twice; the cost grows with the number of saved states.
    	for (int i = 0; i < states.size(); i++)
    		if (((GameState) states.elementAt(i)).isEqual(cur_state.peg))
    			return;
    	
    	//If we get to this point, cur_state is unique.  Save and add newly available moves to gameQueue
    	states.add (cur_state);
    	for (int i = 0; i < 36; i++) {
    		if (peg[gameboard[i].from] && peg[gameboard[i].over] && !peg[gameboard[i].to]) {
    			// Children share cur_state, the board after cur_move's jump, as their starting
    			// board, and count one more jump than cur_move.
    			next_move = new Moves (new Vector(), cur_state, cur_move.gscore + 1);
    			// The history is copied so siblings do not share one Vector; appending
    			// cur_move.next_jump keeps moves as the jumps already applied, with the child's
    			// own jump held apart in next_jump.
    			for (int j = 0; j < cur_move.moves.size(); j++)
    				next_move.moves.add(cur_move.moves.elementAt(j));
    			next_move.moves.add (cur_move.next_jump);
    			next_move.next_jump = gameboard[i];
    			// Same scoring as the first jumps: 14 minus jumps made, minus 5 for each preferred
    			// start or landing hole.
    			next_move.hscore = 14 - next_move.gscore;
    			if (gameboard[i].from == 4 || gameboard[i].from == 7 || gameboard[i].from == 8)
    				next_move.hscore-=5;
    			if (gameboard[i].to == 0 || gameboard[i].to == 10 || gameboard[i].to == 14)
    				next_move.hscore-=5;
    			gameQ.add (next_move);
    		}
    	}
    }

   //Our redraw.

    @Override
    public void redraw() {
    	// Everything is redrawn each frame: background, instructions, the starting board from
    	// init_peg with hole numbers, the current board from peg, then the status and jump list.
    	gk.gfx.cls(background);
    	systemfnt.draw (Instr1, 100, 40);
    	systemfnt.draw (Instr2, 100, 55);
    	systemfnt.draw (Instr3, 100, 70);
    	systemfnt.draw (Instr4, 100, 85);
    	systemfnt.draw (Instr5, 100, 100);
    	systemfnt.draw (Instr6, 100, 115);
        // Rows are 40 px apart and holes 60 px apart within a row, each row shifted 30 px left, so
        // hole 0 sits alone at the top and 10 to 14 form the base; Sphere2 marks a peg.
        if (init_peg[0] == true)
        	Sphere2.draw(x1, y1);
        else
        	Sphere.draw(x1, y1);
        if (init_peg[1] == true)
        	Sphere2.draw(x1-30, y1+40);
        else
        	Sphere.draw(x1-30, y1+40);
        if (init_peg[2]== true)
        	Sphere2.draw(x1+30, y1+40);
        else
        	Sphere.draw(x1+30, y1+40);
        if (init_peg[3] == true)
        	Sphere2.draw(x1-60, y1+80);
        else
        	Sphere.draw(x1-60, y1+80);
        if (init_peg[4] == true)
        	Sphere2.draw(x1, y1+80);
        else
        	Sphere.draw(x1, y1+80);
        if (init_peg[5] == true)
        	Sphere2.draw(x1+60, y1+80);
        else
        	Sphere.draw(x1+60, y1+80);
        if (init_peg[6] == true)
        	Sphere2.draw(x1-90, y1+120);
        else
        	Sphere.draw(x1-90, y1+120);
        if (init_peg[7] == true)
        	Sphere2.draw(x1-30, y1+120);
        else
        	Sphere.draw(x1-30, y1+120);
        if (init_peg[8] == true)
        	Sphere2.draw(x1+30, y1+120);
        else
        	Sphere.draw(x1+30, y1+120);
        if (init_peg[9] == true)
        	Sphere2.draw(x1+90, y1+120);
        else
        	Sphere.draw(x1+90, y1+120);
        if (init_peg[10] == true)
        	Sphere2.draw(x1-120, y1+160);
        else
        	Sphere.draw(x1-120, y1+160);
        if (init_peg[11] == true)
        	Sphere2.draw(x1-60, y1+160);
        else
        	Sphere.draw(x1-60, y1+160);
        if (init_peg[12] == true)
        	Sphere2.draw(x1, y1+160);
        else
        	Sphere.draw(x1, y1+160);
        if (init_peg[13] == true)
        	Sphere2.draw(x1+60, y1+160);
        else
        	Sphere.draw(x1+60, y1+160);
        if (init_peg[14] == true)
        	Sphere2.draw(x1+120, y1+160);
        else
        	Sphere.draw(x1+120, y1+160);

        // Labels use y3, six pixels above each hole's y, centred on the hole's x.
        systemfnt.draw_center("0", x1, y3);
        systemfnt.draw_center("1", x1-30, y3+40);
        systemfnt.draw_center("2", x1+30, y3+40);
        systemfnt.draw_center("3", x1-60, y3+80);
        systemfnt.draw_center("4", x1, y3+80);
        systemfnt.draw_center("5", x1+60, y3+80);
        systemfnt.draw_center("6", x1-90, y3+120);
        systemfnt.draw_center("7", x1-30, y3+120);
        systemfnt.draw_center("8", x1+30, y3+120);
        systemfnt.draw_center("9", x1+90, y3+120);
        systemfnt.draw_center("10", x1-120, y3+160);
        systemfnt.draw_center("11", x1-60, y3+160);
        systemfnt.draw_center("12", x1, y3+160);
        systemfnt.draw_center("13", x1+60, y3+160);
        systemfnt.draw_center("14", x1+120, y3+160);
                
        //Draw our second board
        
        if (peg[0] == true)
        	Sphere2.draw(x2, y1);
        else
        	Sphere.draw(x2, y1);
        // Same layout shifted to x2, showing peg: the board after the last tested jump.
        if (peg[1] == true)
        	Sphere2.draw(x2-30, y1+40);
        else
        	Sphere.draw(x2-30, y1+40);
        if (peg[2]== true)
        	Sphere2.draw(x2+30, y1+40);
        else
        	Sphere.draw(x2+30, y1+40);
        if (peg[3] == true)
        	Sphere2.draw(x2-60, y1+80);
        else
        	Sphere.draw(x2-60, y1+80);
        if (peg[4] == true)
        	Sphere2.draw(x2, y1+80);
        else
        	Sphere.draw(x2, y1+80);
        if (peg[5] == true)
        	Sphere2.draw(x2+60, y1+80);
        else
        	Sphere.draw(x2+60, y1+80);
        if (peg[6] == true)
        	Sphere2.draw(x2-90, y1+120);
        else
        	Sphere.draw(x2-90, y1+120);
        if (peg[7] == true)
        	Sphere2.draw(x2-30, y1+120);
        else
        	Sphere.draw(x2-30, y1+120);
        if (peg[8] == true)
        	Sphere2.draw(x2+30, y1+120);
        else
        	Sphere.draw(x2+30, y1+120);
        if (peg[9] == true)
        	Sphere2.draw(x2+90, y1+120);
        else
        	Sphere.draw(x2+90, y1+120);
        if (peg[10] == true)
        	Sphere2.draw(x2-120, y1+160);
        else
        	Sphere.draw(x2-120, y1+160);
        if (peg[11] == true)
        	Sphere2.draw(x2-60, y1+160);
        else
        	Sphere.draw(x2-60, y1+160);
        if (peg[12] == true)
        	Sphere2.draw(x2, y1+160);
        else
        	Sphere.draw(x2, y1+160);
        if (peg[13] == true)
        	Sphere2.draw(x2+60, y1+160);
        else
        	Sphere.draw(x2+60, y1+160);
        if (peg[14] == true)
        	Sphere2.draw(x2+120, y1+160);
        else
        	Sphere.draw(x2+120, y1+160);

        // DONE appears for either reason halt was set: a win or an exhausted queue.
        if (halt)
        	systemfnt.draw ("DONE", x3, y2);
        systemfnt.draw ("Moves:", x3, y2+50);
        
        // cur_move is null before the first poll and again after the poll that finds the queue
        // empty, so no list is drawn then.
        if (cur_move != null) {
        	lastline = y2+65;
        	// Each applied jump takes a 15 px line starting at y2+65, and lastline tracks the line
        	// below the last one; three jumps put next_jump at y2+110.
        	for (int i = 0; i < cur_move.moves.size(); i++)	{
        		outPath = (Path) cur_move.moves.elementAt(i);
        		outstring = "From " + outPath.from + " to " + outPath.to + ". ";
        		systemfnt.draw (outstring, x3, y2+65+i*15);
        		lastline+=15;
        	}
        	// The pending jump is printed last, so after a win the list ends with the thirteenth
        	// jump.
        	outPath = cur_move.next_jump;
        	outstring = "From " + outPath.from + " to " + outPath.to + ". ";
        	systemfnt.draw (outstring, x3, lastline);
        }
    }

   /**
    * Event handler for handling either mouse button click event.
    * @param event par set to gkInput.Event object where button event occured
    */
    @Override
    public void mouse_clicked(gkInput.Event event) {}

   /**
    * Event handler for handling key typing events.
    * @param event par set to gkInput.Event object where key typed event occured
    */
     @Override
     public void key_typed(gkInput.Event event) {
     // key codes: 13/78 volume up, 12/74 volume down, 30 restart, 1 quit
     if (gk.input.key_pressed(13)||gk.input.key_pressed(78)) {
    	 	// The .99 and .01 checks keep each .01 step within about 0 to 1.
    	 	if (SMF.volume <= .99)
    	 		SMF.set_volume(SMF.volume+.01);
     }
     else if (gk.input.key_pressed(12)||gk.input.key_pressed(74)) {
    	 if (SMF.volume >= .01)
    		 SMF.set_volume(SMF.volume-.01);
     }
     else if (gk.input.key_pressed(30)) {
    	 // A restart is accepted only after the search halts; update_game_state carries it out.
    	 if (halt)
    		again = true;
     }
     else if (gk.input.key_pressed(1)) {
           // The music is stopped before end_program.
           SMF.stop();
           end_program();
    }
   }
}
