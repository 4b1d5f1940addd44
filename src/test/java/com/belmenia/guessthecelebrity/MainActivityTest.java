package com.belmenia.guessthecelebrity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belmenia.guessthecelebrity.model.TypeMatch;
import com.belmenia.guessthecelebrity.util.Define;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	private void start() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		idle(1000);
	}

	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private <T extends View> T view(int id) {
		return activity.findViewById(id);
	}

	@Test
	public void startShowsThePackListWithTheFirstPackOpen() {
		start();
		assertEquals(View.VISIBLE, view(R.id.content1).getVisibility());
		ListView packs = view(R.id.listViewMatch);
		assertEquals(Define.nameLevel.length, packs.getAdapter().getCount());
		for (int i = 0; i < Define.nameLevel.length; i++) {
			TypeMatch pack = (TypeMatch) packs.getAdapter().getItem(i);
			assertEquals(Define.nameLevel[i], pack.getTitle());
			assertEquals(i == 0, pack.isOpen());
			assertEquals(0, pack.getPercentComplete());
		}
		assertEquals("500", ((TextView) view(R.id.score_coint)).getText().toString());
		android.widget.AdapterView<?> otherApps = view(R.id.listviewHoz);
		assertEquals(3, otherApps.getChildCount());
	}
}
