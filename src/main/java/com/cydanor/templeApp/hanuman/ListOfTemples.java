/*
 * Shows a portrait grid of eight temple tiles, each built from the adapter's parallel image and
 * label arrays. Tapping a tile opens the description screen or TempleApp_HanumanActivity, with the
 * tile index sent as text in the "godname" extra. Recycled tiles keep their child views in a
 * ViewHolder stored as the view's tag.
 */
package com.cydanor.templeApp.hanuman;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

public class ListOfTemples extends Activity {
	GridView listtemples;
	ImageAdapter image_adap;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title bar has to be removed before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.listingoftemples);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		listtemples = (GridView) findViewById(R.id.gridView1);
		image_adap = new ImageAdapter(this);
		listtemples.setAdapter(image_adap);
		listtemples
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View v,
							int position, long id) {
						// The last tile ("HELP") opens the description screen
						if (position == 7) {
							Intent i6 = new Intent(ListOfTemples.this,
									Dscription.class);
							startActivity(i6);
						} else {
							Intent i6 = new Intent(ListOfTemples.this,
									TempleApp_HanumanActivity.class);
							// For example, tapping SHIV at position 3 sends "3".
							i6.putExtra("godname", "" + position);

							startActivity(i6);
						}

					}
				});
	}

	public class ImageAdapter extends BaseAdapter {

		/**
		 * Index i gives both the label and the image of tile i, so the two arrays must keep the
		 * same order and length. HELP must stay at index 7 to match the click handler.
		 */
		public String[] templename = { "HANUMAN", "GANESH", "KRISHNA", "SHIV",
				"SAI", "DURGA", "SARASWATI", "HELP" };
		public Integer[] mThumbIds = {

		R.drawable.hanuman_h, R.drawable.ganesh_h, R.drawable.krishna_h,
				R.drawable.shiv_h, R.drawable.sai_h, R.drawable.t_durga,
				R.drawable.t_saraswati, R.drawable.help

		};
		private LayoutInflater mLayoutInflater;

		public ImageAdapter(Context context) {
			mLayoutInflater = LayoutInflater.from(context);
		}

		public int getCount() {
			return mThumbIds.length;
		}

		/**
		 * The click handler uses only the position, so no item or id is supplied.
		 */
		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder mVHolder;
			// A tile is inflated only when the grid offers none to recycle, so child lookups
			// happen once per tile.
			if (convertView == null) {
				convertView = mLayoutInflater.inflate(R.layout.inflatetextview,
						parent, false);
				mVHolder = new ViewHolder();
				mVHolder.mImageView = (ImageView) convertView
						.findViewById(R.id.imgview);
				mVHolder.mTextView = (TextView) convertView
						.findViewById(R.id.text);
				mVHolder.mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				mVHolder.mImageView.setPadding(8, 8, 8, 8);
				convertView.setTag(mVHolder);

			} else {
				mVHolder = (ViewHolder) convertView.getTag();

			}

			// These are set on every call because a recycled tile still shows its previous temple.
			mVHolder.mImageView.setBackgroundResource(mThumbIds[position]);
			mVHolder.mTextView.setText(templename[position]);

			return convertView;
		}

	}

	class ViewHolder {
		ImageView mImageView;
		TextView mTextView;

	}

}
