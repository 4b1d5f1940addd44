/*
 * Flips a ViewAnimator like a card in two 200 ms halves: it turns edge-on, swaps the child at the
 * end of the first half, then turns back.
 */
package com.belmenia.guessthecelebrity.global;

import android.widget.ViewAnimator;

/**
 * Card-flip transition of a ViewAnimator to its next child.
 */
public class AnimationFactory {
	public enum FlipDirection {
		LEFT_RIGHT
	}

	private static final long HALF_FLIP = 200;

	/**
	 * Turns the current child away edge-on, shows the next child, then turns it into view.
	 */
	public static void flipTransition(final ViewAnimator viewAnimator, FlipDirection direction) {
		viewAnimator.animate().rotationY(90).setDuration(HALF_FLIP).withEndAction(() -> {
			viewAnimator.showNext();
			// Starting from -90 makes the new child swing in from the opposite edge.
			viewAnimator.setRotationY(-90);
			viewAnimator.animate().rotationY(0).setDuration(HALF_FLIP);
		});
	}
}
