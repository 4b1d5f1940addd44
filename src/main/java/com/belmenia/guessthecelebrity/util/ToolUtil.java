/*
 * Holds static helpers shared by the screens. initSoundPool must run before any sound plays: it
 * loads each clip in SOUNDS into a new pool and records its pool id under its resource id. play
 * then looks up that id and plays only while the sound preference is on. The slide helpers move
 * whole panels by one screen width or height and hide the outgoing panel when its animation ends.
 */
package com.belmenia.guessthecelebrity.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.SoundPool;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.belmenia.guessthecelebrity.R;

/**
 * Sounds (obeying the sound switch, which is kept in the game's preferences), fonts and the
 * slide animations between the pack list, the level grid and the puzzle screen.
 */
public class ToolUtil {
	/**
	 * Preference key; when it is absent, isSoundOn treats sound as on.
	 */
	private static final String SOUND_ON = "soundOn";
	private static final long DURATION = 300;
	/**
	 * Any resource a play helper uses must be listed here, or soundIds.get returns 0 and no loaded
	 * clip matches.
	 */
	private static final int[] SOUNDS = {R.raw.tap_menu, R.raw.tap_letter, R.raw.fail, R.raw.success, R.raw.success2000};
	private static final SparseIntArray soundIds = new SparseIntArray();
	private static SoundPool soundPool;

	public static void initSoundPool(Context context) {
		// A second call, for example from an activity created again, releases the old pool before
		// its ids in soundIds are overwritten.
		if (soundPool != null) {
			soundPool.release();
		}
		// At most four streams play at once.
		soundPool = new SoundPool.Builder().setMaxStreams(4).build();
		for (int sound : SOUNDS) {
			// load returns the pool id at once while the clip loads in the background.
			soundIds.put(sound, soundPool.load(context, sound, 1));
		}
	}

	private static void play(Context context, int sound) {
		// The preference is read on every play, so the switch takes effect at once without
		// rebuilding the pool.
		if (soundPool != null && isSoundOn(context)) {
			// Plays at full volume on both channels, priority 1, with no loop and at normal rate.
			soundPool.play(soundIds.get(sound), 1, 1, 1, 0, 1);
		}
	}

	public static void playTapMenu(Context context) {
		play(context, R.raw.tap_menu);
	}

	public static void playTapLetter(Context context) {
		play(context, R.raw.tap_letter);
	}

	public static void playFail(Context context) {
		play(context, R.raw.fail);
	}

	public static void playSuccess(Context context) {
		play(context, R.raw.success);
	}

	public static void playSuccess2000(Context context) {
		play(context, R.raw.success2000);
	}

	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences("WhatTheTeamPrefer", Context.MODE_PRIVATE);
	}

	public static boolean isSoundOn(Context context) {
		return preferences(context).getBoolean(SOUND_ON, true);
	}

	public static void setSoundIsEnable(boolean isEnable, Context context) {
		// apply writes to disk later, but isSoundOn sees the new value at once.
		preferences(context).edit().putBoolean(SOUND_ON, isEnable).apply();
	}

	public static void setFontTextView(TextView textView, Context context) {
		textView.setTypeface(Typeface.DEFAULT_BOLD);
	}

	public static void setFontTextViewLikeIOS(TextView textView, Context context) {
		textView.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
	}

	public static void showAnimationFromLeft(View view) {
		// Starts one screen width to the left and slides to the resting place.
		slideIn(view, -TranformScreen.getWidth(view.getContext()), 0);
	}

	public static void showAnimationFromRight(View view) {
		slideIn(view, TranformScreen.getWidth(view.getContext()), 0);
	}

	public static void hideAnimationToRight(View out, View in) {
		// Both views run for the same 300 ms, so the outgoing screen and the incoming one appear
		// to move together.
		slideOut(out, TranformScreen.getWidth(out.getContext()), 0);
		showAnimationFromLeft(in);
	}

	public static void hideAnimationToLeft(View out, View in) {
		slideOut(out, -TranformScreen.getWidth(out.getContext()), 0);
		showAnimationFromRight(in);
	}

	/**
	 * As hideAnimationToLeft; top drops in from above and bottom rises from below.
	 */
	public static void hideAnimationToLeft(View out, View in, View top, View bottom) {
		hideAnimationToLeft(out, in);
		slideIn(top, 0, -TranformScreen.getHeight(top.getContext()));
		slideIn(bottom, 0, TranformScreen.getHeight(bottom.getContext()));
	}

	/**
	 * Leaves the puzzle screen: top goes up, bottom goes down, out slides right and in comes
	 * from the left.
	 */
	public static void hideAnimationFromScreen3(View top, View bottom, View out, View in) {
		slideOut(top, 0, -TranformScreen.getHeight(top.getContext()));
		slideOut(bottom, 0, TranformScreen.getHeight(bottom.getContext()));
		hideAnimationToRight(out, in);
	}

	private static void slideIn(View in, float fromX, float fromY) {
		// The offset is set before the view becomes visible, so the view is not drawn at its
		// resting place before it slides.
		in.setTranslationX(fromX);
		in.setTranslationY(fromY);
		in.setVisibility(View.VISIBLE);
		in.animate().translationX(0).translationY(0).setDuration(DURATION);
	}

	private static void slideOut(View out, float toX, float toY) {
		// When it finishes, the view is hidden and its translation reset, so a later slideIn or
		// setVisibility shows it in place.
		out.animate().translationX(toX).translationY(toY).setDuration(DURATION).withEndAction(() -> {
			out.setVisibility(View.GONE);
			out.setTranslationX(0);
			out.setTranslationY(0);
		});
	}
}
