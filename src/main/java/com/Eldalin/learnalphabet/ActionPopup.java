package com.Eldalin.learnalphabet;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A small popup of entries (icon and name) shown under an anchor view. Orientation 1 lists the
 * entries one under another, 0 side by side. A tap reports the entry to the listener and closes
 * the popup.
 */
public class ActionPopup {

	private Context context;
	private int orientation;
	private PopupWindow window;
	private ViewGroup track;
	private OnPopupItemListener listener;

	public ActionPopup(Context context, int orientation) {
		this.context = context;
		this.orientation = orientation;
		View root = LayoutInflater.from(context).inflate(
				orientation == 1 ? R.layout.popup_vertical : R.layout.popup_horizontal, null);
		track = (ViewGroup) root.findViewById(R.id.tracks);
		window = new PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// A background lets a touch outside the popup close it.
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		window.setOutsideTouchable(true);
	}

	public void addEntry(LetterItem entry) {
		final int position = track.getChildCount();
		final int actionId = entry.getId();
		View row = LayoutInflater.from(context).inflate(
				orientation == 1 ? R.layout.popup_action_item_vertical
						: R.layout.popup_action_item_horizontal, track, false);
		// The same entry may sit in several popups, so each row draws its own copy of the icon.
		Drawable icon = entry.getIcon();
		if (icon != null && icon.getConstantState() != null)
			icon = icon.getConstantState().newDrawable();
		((ImageView) row.findViewById(R.id.iv_icon)).setImageDrawable(icon);
		((TextView) row.findViewById(R.id.tv_title)).setText(entry.getName());
		row.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listener != null)
					listener.onPopupItemSelected(ActionPopup.this, position, actionId);
				window.dismiss();
			}
		});
		track.addView(row);
	}

	public void setItemListener(OnPopupItemListener listener) {
		this.listener = listener;
	}

	public void show(View anchor) {
		window.showAsDropDown(anchor);
	}
}
