package com.sollaza.sdk.test;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The floating sound button over the game: an image of the sound or mute state, hidden until
 * show(), with a FloatPopupItem as its click listener.
 */
public class FloatPopup {
	private static FloatPopup instance;
	public ImageView iv;

	public FloatPopup(Activity activity, FloatPopupItem item) {
		iv = new ImageView(activity);
		iv.setImageResource(R.drawable.sound);
		iv.setOnClickListener(item);
		// Hidden until show(); dismiss hides it again without removing it.
		iv.setVisibility(View.GONE);
		int size = Util.dp2px(50);
		// A 50 dp square, e.g. 150 px at density 3, pinned to the top right.
		activity.addContentView(iv, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.RIGHT));
		instance = this;
	}

	/**
	 * Returns the popup built last, or null before the first.
	 */
	public static FloatPopup getInstance() {
		return instance;
	}

	public void show() {
		iv.setVisibility(View.VISIBLE);
	}

	public void dismiss() {
		iv.setVisibility(View.GONE);
	}
}
