/*
 * Backs a pack's level grid with a list of LevelObject that it shares with its caller. The update
 * methods change an entry in place and redraw the grid. Cells are plain TextViews built in code
 * and reused when the grid passes one back.
 */
package com.belmenia.guessthecelebrity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belmenia.guessthecelebrity.model.LevelObject;

import java.util.List;

/**
 * The level grid of a pack: each cell shows the level's number, green when solved, white when
 * open and grey when locked.
 */
public class LevelAdapter extends BaseAdapter {
	private final Context context;
	/**
	 * The caller's own list is kept, so changes made through the update methods are visible to
	 * whoever passed it in.
	 */
	private final List<LevelObject> listLevel;

	public LevelAdapter(Context context, List<LevelObject> listLevel) {
		this.context = context;
		this.listLevel = listLevel;
	}

	@Override
	public int getCount() {
		return listLevel.size();
	}

	@Override
	public Object getItem(int position) {
		return listLevel.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast holds because this adapter only ever creates TextViews.
		TextView cell = convertView != null ? (TextView) convertView : new TextView(context);
		LevelObject level = listLevel.get(position);
		// Fixed cell height of 160 pixels; the width fills the column.
		cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 160));
		cell.setGravity(Gravity.CENTER);
		cell.setTextSize(22);
		cell.setText(level.isResolved() ? level.getIndex() + " ✓" : String.valueOf(level.getIndex()));
		cell.setTextColor(level.isResolved() || level.isOpen() ? Color.BLACK : Color.DKGRAY);
		// Resolved takes precedence over open, so a solved level keeps its solved colour whatever
		// its open flag says.
		cell.setBackgroundColor(level.isResolved() ? 0xFF66BB6A : level.isOpen() ? Color.WHITE : Color.GRAY);
		return cell;
	}

	/**
	 * position indexes the shared list; an out-of-range value throws.
	 */
	public void updateIsResolved(int position, boolean isResolved) {
		listLevel.get(position).setResolved(isResolved);
		notifyDataSetChanged();
	}

	public void updateIsOpen(int position, boolean isOpen) {
		listLevel.get(position).setIsOpen(isOpen);
		notifyDataSetChanged();
	}
}
