/*
 * Adapts the caller's list of TypeMatch packs for the pack ListView, drawing each row as a
 * TextView. Callers can change a pack's open flag or percent in place, and the list is redrawn.
 */
package com.belmenia.guessthecelebrity.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belmenia.guessthecelebrity.model.TypeMatch;

import java.util.List;

/**
 * The pack list: each row shows the pack's title, its percent solved, and whether it is open.
 */
public class ListMatchAdapter extends BaseAdapter {
	private final Activity activity;
	private final List<TypeMatch> listMatch;

	public ListMatchAdapter(Activity activity, List<TypeMatch> listMatch) {
		this.activity = activity;
		this.listMatch = listMatch;
	}

	@Override
	public int getCount() {
		return listMatch.size();
	}

	@Override
	public Object getItem(int position) {
		return listMatch.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = convertView != null ? (TextView) convertView : new TextView(activity);
		TypeMatch match = listMatch.get(position);
		row.setPadding(24, 28, 24, 28);
		row.setTextSize(18);
		// Underscores in the stored title become spaces; for example, a title A_B at 25% and
		// locked reads "A B   25%   Locked".
		row.setText(match.getTitle().replace('_', ' ') + "   " + match.getPercentComplete() + "%"
				+ (match.isOpen() ? "" : "   Locked"));
		row.setTextColor(match.isOpen() ? Color.BLACK : Color.DKGRAY);
		// Open packs get the fixed ARGB colour and locked ones grey; the text also dims for locked
		// packs.
		row.setBackgroundColor(match.isOpen() ? 0xFFA5D6A7 : Color.GRAY);
		return row;
	}

	/**
	 * A position past the last pack (the pack after the last one) is left alone.
	 */
	public void updateIsOpen(int position, boolean isOpen) {
		if (position < listMatch.size()) {
			listMatch.get(position).setOpen(isOpen);
			notifyDataSetChanged();
		}
	}

	/**
	 * Unlike updateIsOpen there is no bounds check, so position must be a valid pack index; the
	 * percent is stored as given.
	 */
	public void updatePercentComplete(int position, int percentComplete) {
		listMatch.get(position).setPercentComplete(percentComplete);
		notifyDataSetChanged();
	}
}
