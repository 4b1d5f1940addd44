/*
 * Turns the keyboard tile into an answer slot with the same placement and text, a light grey
 * background and its own click interface. isUsed and indexLetterView are state that the game sets
 * and reads to track what fills the slot.
 */
package com.belmenia.guessthecelebrity.global;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * An answer slot: holds the letter of the keyboard tile linked to it (-1 when none). Only a slot
 * with a linked tile reports a tap, with its own index in the answer.
 */
public class LetterSolutionView extends LetterView {
	public interface LetterSolutionViewInterface {
		void letterSolutionViewOnClick(View view, int indexLetterSolution, int x, int y, int width, int height, String content);
	}

	private boolean isUsed;
	/**
	 * This must go back to -1 when the tile returns to the keyboard, or the slot keeps reporting
	 * taps.
	 */
	private int indexLetterView = -1;
	private LetterSolutionViewInterface interfaceClick;

	public LetterSolutionView(Context context, int index, String letter, int x, int y, int width, int height) {
		super(context, index, letter, x, y, width, height);
		setBackgroundColor(Color.LTGRAY);
		// This replaces the listener set by LetterView's constructor, so a slot never calls a
		// LetterViewOnClickInterface.
		setOnClickListener(v -> {
			if (interfaceClick != null && indexLetterView != -1) {
				interfaceClick.letterSolutionViewOnClick(this, getIndex(), x, y, width, height, getLetterString());
			}
		});
	}

	public void setInterfaceClick(LetterSolutionViewInterface interfaceClick) {
		this.interfaceClick = interfaceClick;
	}

	public boolean isUsed() {
		return isUsed;
	}

	public void setUsed(boolean isUsed) {
		this.isUsed = isUsed;
	}

	public int getIndexLetterView() {
		return indexLetterView;
	}

	public void setIndexLetterView(int indexLetterView) {
		this.indexLetterView = indexLetterView;
	}
}
