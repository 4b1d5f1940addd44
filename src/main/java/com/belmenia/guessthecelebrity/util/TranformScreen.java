/*
 * Reads the display's width and height in pixels from the context's resources on each call;
 * ToolUtil uses them as slide distances.
 */
package com.belmenia.guessthecelebrity.util;

import android.content.Context;

/**
 * Screen size in pixels, for the puzzle screen's layout maths.
 */
public class TranformScreen {
	public static int getWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}
}
