/*
 * Click handler for a floating popup item that toggles background music. Each click either stops
 * the shared player and shows the mute icon, or restarts music through MainActivity and shows the
 * sound icon, then flips the static sound flag.
 */
package com.sollaza.sdk.test;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

public class FloatPopupItem extends Activity implements View.OnClickListener {
	private OnItemClickListener onItemClickListener;
	public MainActivity activity;
	public int width;
	private FloatPopup floatPopup;
	private int height = Util.dp2px(50);
	private Activity context;
	public static boolean sound;

	@SuppressLint("NewApi")
	public FloatPopupItem(Context context) {

	}

	@Override
	public void onClick(View v) {
		// sound starts false, so the first click mutes; stops only clears MainActivity's static
		// player, so the activity argument passed to it is not used.
		if (!sound) {
			Log.e("Tag", "msg");
			MainActivity.stops(activity);
			time_pic(R.drawable.mute);
		} else {
			Log.e("Tag", "TTA");
			MainActivity.GetInstance().play();
			time_pic(R.drawable.sound);
		}
		sound = !sound;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = MainActivity.GetInstance();
	}

	public void setOnItemClickListener(OnItemClickListener l) {
		this.onItemClickListener = l;
	}

	interface OnItemClickListener {
		void onItemClick(int postion);
	}

	public void time_pic(final int id) {
		floatPopup = FloatPopup.getInstance();
		// The Handler binds to the calling thread's Looper; the icon swap runs 3 ms later and
		// reads the popup's image view through FloatPopup.getInstance().
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {
				if (floatPopup != null) {
					FloatPopup.getInstance().iv.setImageDrawable(FloatPopup.getInstance().iv.getResources().getDrawable(id));
				}
			}
		}, 3);
	}
}
