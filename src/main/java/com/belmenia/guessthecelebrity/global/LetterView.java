/*
 * Builds a fixed-size tile at an absolute position. Its place and size are applied as
 * RelativeLayout margins and also kept in final fields, so the click report and the get_ accessors
 * return them without reading the layout. Taps go to a single callback that is set later; until it
 * is set, taps do nothing.
 */
package com.belmenia.guessthecelebrity.global;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A letter tile of the puzzle keyboard, placed in its RelativeLayout at (x, y) with the given
 * size. A tap reports the tile, its index in the keyboard, its place and its letter.
 */
public class LetterView extends TextView {
	public interface LetterViewOnClickInterface {
		void letterViewOnClick(View view, int indexLetterView, int x, int y, int width, int height, String content);
	}

	private final int index;
	private final int x;
	private final int y;
	private final int width;
	private final int height;
	private LetterViewOnClickInterface letterInterface;

	public LetterView(Context context, int index, String letter, int x, int y, int width, int height) {
		super(context);
		this.index = index;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		// Placement works only inside a RelativeLayout parent, where the left and top margins act
		// as x and y from the parent's top-left corner.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
		params.setMargins(x, y, 0, 0);
		setLayoutParams(params);
		setGravity(Gravity.CENTER);
		setTypeface(Typeface.DEFAULT_BOLD);
		setTextColor(Color.BLACK);
		setBackgroundColor(Color.WHITE);
		setText(letter);
		// The letter is read at tap time, so a text change after construction is what gets
		// reported; index and place stay as built.
		setOnClickListener(v -> {
			if (letterInterface != null) {
				letterInterface.letterViewOnClick(this, index, x, y, width, height, getLetterString());
			}
		});
	}

	public void setLetterInterface(LetterViewOnClickInterface letterInterface) {
		this.letterInterface = letterInterface;
	}

	public String getLetterString() {
		return getText().toString();
	}

	public int getIndex() {
		return index;
	}

	/**
	 * These return the construction values, which can differ from View's getX() and getWidth()
	 * once the view is laid out or animated.
	 */
	public int get_X() {
		return x;
	}

	public int get_Y() {
		return y;
	}

	public int get_Width() {
		return width;
	}

	public int get_Height() {
		return height;
	}
}
