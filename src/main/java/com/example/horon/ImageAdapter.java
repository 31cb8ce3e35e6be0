package com.example.horon;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.puretechh.soundsentertainment.R;

/**
 * Grid of pictures for a sound screen. Built with a Context alone it lists the vehicles, in the
 * order of Vehical's play cases; the other screens' adapters hand in their own pictures.
 */
public class ImageAdapter extends BaseAdapter {
	private Context mContext;
	private int[] mThumbIds;

	public ImageAdapter(Context c) {
		this(c, new int[] { R.drawable.honk, R.drawable.bong08, R.drawable.musicalhorn,
				R.drawable.anthorn, R.drawable.miatahorn, R.drawable.truckhorn,
				R.drawable.ambulance1, R.drawable.ambulance2, R.drawable.ambulance3,
				R.drawable.police1, R.drawable.truck1, R.drawable.bus1, R.drawable.bus2,
				R.drawable.tractor, R.drawable.schoolbus, R.drawable.kidcycle, R.drawable.cycle,
				R.drawable.train1, R.drawable.ship, R.drawable.rickshaw });
	}

	/**
	 * The array is kept as handed in, and position indexes it directly, so its order must follow
	 * the screen's play cases.
	 */
	protected ImageAdapter(Context c, int[] thumbIds) {
		mContext = c;
		mThumbIds = thumbIds;
	}

	public int getCount() {
		return mThumbIds.length;
	}

	public Object getItem(int position) {
		// Items are known only by position; getItemId gives the position itself as the id.
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	// An image view for each item, reused when the grid hands one back.
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		if (convertView == null) {
			imageView = new ImageView(mContext);
			// These sizes are in raw pixels, not dp, so items look smaller on denser screens.
			imageView.setLayoutParams(new GridView.LayoutParams(85, 85));
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setPadding(8, 8, 8, 8);
		} else {
			imageView = (ImageView) convertView;
		}
		// Set on every call, reused views included, so a recycled view never shows the previous
		// item's picture.
		imageView.setImageResource(mThumbIds[position]);
		return imageView;
	}
}
