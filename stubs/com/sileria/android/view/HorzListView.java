package com.sileria.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * Stand-in for the horizontal list view library (see README): hands on to the framework's
 * Gallery, a horizontal row of adapter views that reports item clicks.
 */
public class HorzListView extends Gallery {
	public HorzListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
