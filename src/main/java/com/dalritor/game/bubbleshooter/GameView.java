/*
 * Plays a hex-grid bubble shooter on a custom View that is also its own tick Runnable. startLevel
 * fills the board from a seed built from mode and level, then loads the first colour, and
 * setState(1) lets touches aim and shoot. A touch release starts a chain of run ticks posted every
 * 20 ms, which ends in stick: it places the bubble, pops groups, drops bubbles no longer held,
 * then loads the next colour or calls end. Level, shots and the game-over overlay reach the
 * activity through runnables on the UI thread, cast by mode.
 */
package com.dalritor.game.bubbleshooter;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.Random;

/**
 * Plays one level of its screen's mode (1 puzzle, 2 arcade). The board is a hexagonal grid: even
 * rows hold COLS bubbles, odd rows one fewer, offset by half a bubble. A cell holds 0 when empty,
 * else its colour index + 1. A bubble that sticks in the last row, the bottom line, loses. States
 * are 0 waiting, 1 playing, 2 paused and 3 over.
 */
public class GameView extends View implements Runnable {
	static final int COLS = 8;
	static final int ROWS = 11;
	/**
	 * Index c holds colour value c + 1. Mode 1 uses the first three colours, mode 2 all four.
	 */
	static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
	final Activity activity;
	final SoundPlayer soundPlayer;
	final int mode;
	final int[][] board = new int[ROWS][COLS];
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Seeded per level, so the same mode and level always lay the same starting board.
	 */
	private Random random;
	int level;
	int state;
	int shots;
	int startCount;
	int current;
	boolean moving;
	/**
	 * r is the bubble radius in pixels and stays 0 until the view is sized. x, y, dx and dy are
	 * the flying bubble's position and unit direction. aimY 0 means no aim line.
	 */
	float r, x, y, dx, dy, aimX, aimY;

	GameView(Activity activity, SoundPlayer soundPlayer, int mode) {
		super(activity);
		this.activity = activity;
		this.soundPlayer = soundPlayer;
		this.mode = mode;
	}

	public int getLevel() {
		return level;
	}

	/**
	 * Builds level n from n and the mode alone (mode 2 has more rows and colours), then waits for
	 * setState(1).
	 */
	public void startLevel(int n) {
		level = n;
		random = new Random(mode * 1000L + n);
		// Mode 1 fills 3 to 5 rows and mode 2 fills 5 to 7. For example, mode 2 level 4 fills 5 +
		// 4 % 3 = 6 rows.
		int rows = mode * 2 + 1 + n % 3;
		for (int i = 0; i < ROWS; i++) {
			for (int j = 0; j < COLS; j++) {
				board[i][j] = i < rows && j < cols(i) ? 1 + random.nextInt(mode + 2) : 0;
			}
		}
		startCount = count();
		shots = 0;
		state = 0;
		moving = false;
		// Drops a tick left pending from the previous level so it cannot move a bubble on the new
		// board.
		removeCallbacks(this);
		load();
		showInfo();
		invalidate();
	}

	/**
	 * 1 plays, 2 pauses (only a game in play) and 3 ends it.
	 */
	public void setState(int s) {
		if (s != 2 || state == 1) {
			state = s;
		}
		// Restarts the tick chain after a resume. Removing it first keeps only one chain running.
		if (state == 1 && moving) {
			removeCallbacks(this);
			post(this);
		}
	}

	public void resume() {
		if (state == 2) {
			setState(1);
		}
	}

	int cols(int i) {
		return COLS - i % 2;
	}

	float cx(int i, int j) {
		// Odd rows shift right by r. With r = 10, cell (1, 0) sits at x = 20.
		return r + 2 * r * j + i % 2 * r;
	}

	float cy(int i) {
		// 1.732 approximates the square root of 3, which puts diagonal neighbours exactly 2r
		// apart. With r = 10, row 1 sits at y ≈ 27.3.
		return r + i * r * 1.732f;
	}

	int count() {
		int n = 0;
		for (int[] row : board) {
			for (int b : row) {
				n += b == 0 ? 0 : 1;
			}
		}
		return n;
	}

	// Loads a colour that is still on the board.
	private void load() {
		// Loops forever on an empty board, so it is called only while bubbles remain. Colours that
		// fill more cells are picked more often.
		do {
			current = board[random.nextInt(ROWS)][random.nextInt(COLS)];
		} while (current == 0);
	}

	private void showInfo() {
		// The cast needs a PuzzleBubbleActivity for mode 1 and an ArcadeBubbleActivity otherwise.
		activity.runOnUiThread(mode == 1 ? new PuzzleLevelInfoRunnable((PuzzleBubbleActivity)activity, level, shots)
				: new ArcadeLevelInfoRunnable((ArcadeBubbleActivity)activity, level, shots));
	}

	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Eight touching bubbles span the width exactly. For example, a width of 480 gives r = 30.
		r = w / (2f * COLS);
	}

	// A touch aims; its release shoots the loaded bubble from the launcher, upwards only.
	public boolean onTouchEvent(MotionEvent event) {
		// The launcher sits centred, 2r below the bottom row's centre.
		float lx = getWidth() / 2f, ly = cy(ROWS - 1) + 2 * r;
		if (state == 1 && !moving && event.getY() < ly) {
			aimX = event.getX();
			aimY = event.getY();
			if (event.getAction() == MotionEvent.ACTION_UP) {
				// The touch is above the launcher, so d is positive and dx, dy form an upward unit
				// vector.
				float d = (float)Math.hypot(aimX - lx, aimY - ly);
				x = lx;
				y = ly;
				dx = (aimX - lx) / d;
				dy = (aimY - ly) / d;
				moving = true;
				aimY = 0;
				shots++;
				soundPlayer.play(2);
				showInfo();
				post(this);
			}
			invalidate();
		}
		return true;
	}

	// One tick: the bubble moves half a radius, bounces off the side walls and sticks at the top
	// or on touching a bubble.
	public void run() {
		// A pause or end stops the chain here until setState(1) posts it again.
		if (state != 1 || !moving) {
			return;
		}
		x += dx * r / 2;
		y += dy * r / 2;
		if (x < r || x > getWidth() - r) {
			// Reflects the overshoot back inside the wall. With r = 30, x = 25 becomes 35.
			x = x < r ? 2 * r - x : 2 * (getWidth() - r) - x;
			dx = -dx;
			soundPlayer.play(4);
		}
		// Reaching the ceiling counts as contact, and so does coming within 2r of any filled
		// centre.
		boolean touches = y <= r;
		for (int i = 0; i < ROWS; i++) {
			for (int j = 0; j < COLS; j++) {
				touches |= board[i][j] != 0 && Math.hypot(x - cx(i, j), y - cy(i)) < 2 * r;
			}
		}
		if (touches) {
			stick();
		}
		else {
			postDelayed(this, 20);
		}
		invalidate();
	}

	// Puts the bubble in the nearest free cell, pops its group of three or more and drops what no
	// longer hangs from the top.
	void stick() {
		moving = false;
		int bi = 0, bj = 0;
		double best = Double.MAX_VALUE;
		// Considers only valid empty cells, so the bubble lands in the free cell nearest to where
		// it stopped.
		for (int i = 0; i < ROWS; i++) {
			for (int j = 0; j < cols(i); j++) {
				double d = Math.hypot(x - cx(i, j), y - cy(i));
				if (board[i][j] == 0 && d < best) {
					best = d;
					bi = i;
					bj = j;
				}
			}
		}
		board[bi][bj] = current;
		soundPlayer.play(5);
		// Landing in the bottom row loses before any pop is checked.
		if (bi == ROWS - 1) {
			end(false, 0);
			return;
		}
		boolean[][] group = new boolean[ROWS][COLS];
		// The count includes the new bubble, so two matching neighbours plus it make three.
		if (fill(bi, bj, current, group) >= 3) {
			soundPlayer.play(3);
			drop(group, true);
			boolean[][] held = new boolean[ROWS][COLS];
			// Colour 0 marks everything joined to the top row. drop then clears every unmarked
			// cell.
			for (int j = 0; j < COLS; j++) {
				fill(0, j, 0, held);
			}
			drop(held, false);
		}
		if (count() == 0) {
			// With 9 starting bubbles, 3 shots give 3 stars (9 ≤ 9), 4 shots give 2 (8 ≤ 9) and 5
			// shots give 1.
			end(true, shots * 3 <= startCount ? 3 : shots * 2 <= startCount ? 2 : 1);
		}
		else {
			load();
		}
	}

	// Marks the bubbles joined to (i, j) that have colour c, or any colour when c is 0.
	private int fill(int i, int j, int c, boolean[][] seen) {
		// Marking a cell before recursing means each cell is counted once. Recursion depth is at
		// most the 88 cells.
		if (i < 0 || i >= ROWS || j < 0 || j >= cols(i) || seen[i][j] || board[i][j] == 0 || c != 0 && board[i][j] != c) {
			return 0;
		}
		seen[i][j] = true;
		// o is the column of the left neighbour in the rows above and below: j - 1 in even rows
		// and j in odd ones. For (1, 0) that means columns 0 and 1 of rows 0 and 2.
		int o = j - 1 + i % 2, n = 1 + fill(i, j - 1, c, seen) + fill(i, j + 1, c, seen);
		for (int k = -1; k <= 1; k += 2) {
			n += fill(i + k, o, c, seen) + fill(i + k, o + 1, c, seen);
		}
		return n;
	}

	private void drop(boolean[][] marks, boolean marked) {
		for (int i = 0; i < ROWS; i++) {
			for (int j = 0; j < COLS; j++) {
				// marked true clears the popped group. marked false clears every cell that is not
				// held, empty ones included.
				if (marks[i][j] == marked) {
					board[i][j] = 0;
				}
			}
		}
	}

	// A win stores the best shots and stars and unlocks the next level.
	private void end(boolean win, int stars) {
		state = 3;
		if (win) {
			GamePreferences preferences = GamePreferences.getInstance(activity);
			preferences.saveBestShoot(level, shots, mode);
			preferences.saveBestStars(level, stars, mode);
			// Stores level + 2, which the level list treats as the number of open levels, so
			// winning level 0 opens level 1.
			preferences.saveLastPlayLevel(mode, level + 2);
		}
		soundPlayer.play(win ? 0 : 1);
		activity.runOnUiThread(mode == 1 ? new PuzzleGameOverRunnable((PuzzleBubbleActivity)activity, win, stars)
				: new ArcadeGameOverRunnable((ArcadeBubbleActivity)activity, win, stars));
	}

	protected void onDraw(Canvas canvas) {
		float lx = getWidth() / 2f, ly = cy(ROWS - 1) + 2 * r;
		for (int i = 0; i < ROWS; i++) {
			for (int j = 0; j < COLS; j++) {
				if (board[i][j] != 0) {
					ball(canvas, cx(i, j), cy(i), board[i][j]);
				}
			}
		}
		paint.setColor(Color.GRAY);
		canvas.drawLine(0, cy(ROWS - 1), getWidth(), cy(ROWS - 1), paint);
		if (aimY > 0) {
			canvas.drawLine(lx, ly, aimX, aimY, paint);
		}
		ball(canvas, moving ? x : lx, moving ? y : ly, current);
	}

	private void ball(Canvas canvas, float px, float py, int b) {
		// b must be between 1 and 4, so empty cells are never passed in.
		paint.setColor(COLORS[b - 1]);
		canvas.drawCircle(px, py, r, paint);
	}
}
