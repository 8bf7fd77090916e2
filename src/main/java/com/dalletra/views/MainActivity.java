/*
 * Shows each image in one assets folder as a swipeable, zoomable page, and lets the user set the
 * current image as wallpaper or share it. The folder name and AdMob unit id arrive as intent
 * extras. onCreate stores the folder in a static field before building WallPager, whose
 * constructor lists that folder into files. Both the adapter and the button handlers index that
 * array by pager position. The adapter also saves a resume index to the default SharedPreferences,
 * which onCreate reads back on the next launch.
 */
package com.dalletra.views;

import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ironsource.mobilcore.MobileCore;
import com.dalletra.commonlib.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import uk.co.senab.photoview.PhotoView;

public class MainActivity extends AdSupportedActivity implements
		View.OnClickListener {

	private ViewPager mViewPager;
	/**
	 * Static, so it holds the folder from whichever intent most recently created this activity;
	 * the adapter and both button actions read it.
	 */
	private static String FOLDER_NAME;
	private Button btnWall, btnShare;

	/**
	 * Asset file names in FOLDER_NAME, filled by the WallPager constructor; pager position n shows
	 * files[n].
	 */
	private String[] files;
	// Advertise
	private AdView adview;
	private LinearLayout adLayout;
	private SharedPreferences prefs;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		// Must be set before WallPager is constructed below, because its constructor lists this
		// folder.
		FOLDER_NAME = getIntent().getStringExtra("folderName");
		String adMobId = getIntent().getStringExtra("adMobId");
		
		mViewPager = (HackyViewPager) findViewById(R.id.view_pager);
		mViewPager.setAdapter(new WallPager());

		// Init the views
		btnWall = (Button) findViewById(R.id.btnWall);
		btnShare = (Button) findViewById(R.id.btnShare);
		

		adview = new AdView(this);
		adview.setAdSize(AdSize.BANNER);
		// The unit id comes from the launching intent, so a launch without the adMobId extra
		// passes null here.
		adview.setAdUnitId(adMobId);

		adLayout = (LinearLayout) findViewById(R.id.adLayout);
		adLayout.addView(adview);
		AdRequest request = new AdRequest.Builder().build();
		adview.loadAd(request);
		
		
	//listeners
		btnWall.setOnClickListener(this);
		btnShare.setOnClickListener(this);

		//SharedPreferences for saving the state of view pager
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// Reads the value the adapter saved; 0 when nothing has been stored yet.
		int index = prefs.getInt("index", 0);
	
		// A saved -1, which is written when page 0 is built, falls to the else branch and opens
		// page 0.
		if(index>=0){
		mViewPager.setCurrentItem(index);
		}
		else mViewPager.setCurrentItem(0);
		
        showStickeezWhenReady();	
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnWall) {
			WallpaperManager myWallpaperManager = WallpaperManager
					.getInstance(getApplicationContext());
			InputStream ims = null;
			try {
				// With folder "files" and current item 2, the path is "files/" followed by
				// files[2].
				ims = this.getAssets().open(
						FOLDER_NAME + "/"
								+ files[mViewPager.getCurrentItem()]);
				// setStream consumes the image from the stream, so the stream is closed only
				// afterwards, in finally.
				myWallpaperManager.setStream(ims);
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					if (ims != null) ims.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			Toast.makeText(this, "Image has set as Wallpaper ",
					Toast.LENGTH_SHORT).show();

		}else if (v.getId() == R.id.btnShare) {
			// Uses the same asset path as the wallpaper branch, handed over for copying and
			// sharing.
			shareImageFromAssets(FOLDER_NAME + "/"
					+ files[mViewPager.getCurrentItem()]);
		}

	}


	private void shareImageFromAssets(String fileName) {
		InputStream is = null;
		FileOutputStream fos = null;
		try {

			// get input stream
			is = getAssets().open(fileName);

			// Each share overwrites the single temp.jpg at the external storage root, so the file
			// holds the last shared image.
			File file = new File(Environment.getExternalStorageDirectory()
					.toString()
					+ "/"
					+ "temp" + ".jpg");

			fos = new FileOutputStream(file);

			// decodeStream returns null for undecodable data; compress then throws, the broad
			// catch below absorbs it, and nothing is shared.
			Bitmap bitmap = BitmapFactory.decodeStream(is);
			// The asset is re-encoded as JPEG at quality 100 whatever its original format.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			// Closed here so the JPEG is fully written before another app is handed the file;
			// finally closes it a second time.
			fos.close();

			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			shareIntent.setType("image/*");
			// File URI pointing at the temp file on external storage, which the receiving app
			// opens.
			Uri uri = Uri.fromFile(file);
			shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
			startActivity(shareIntent);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (is != null) is.close();
				if (fos != null) fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The ViewPager's PagerAdapter showing the wallpaper images of the assets folder
	 * 
	 */
	class WallPager extends PagerAdapter {
		/**
		 * Relies on FOLDER_NAME already being set; on IOException, files keeps its previous value.
		 */
		public WallPager() {
			try {
				files = getAssets().list(FOLDER_NAME);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		@Override
		public int getCount() {
			return files.length;
		}

		@Override
		public View instantiateItem(ViewGroup container, int position) {
			// Saves position minus one as the resume index, e.g. building page 5 stores 4; commit
			// writes synchronously on the UI thread.
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt("index", position - 1);
			editor.commit();
			// Fires when page 8 is built, and the pager also builds neighbouring pages ahead of
			// display, so the offer wall can appear while page 7 is on screen.
			if (position == 8) {
				MobileCore.showOfferWall(MainActivity.this, null, true);
			}
			PhotoView photoView = new PhotoView(container.getContext());
			photoView.setScaleType(ImageView.ScaleType.FIT_XY);
			Bitmap b = null;
			try {
				InputStream is = getAssets().open(
						FOLDER_NAME + "/" + files[position]);
				b = BitmapFactory.decodeStream(is);
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// b stays null if the asset could not be opened, which leaves an empty page.
			photoView.setImageBitmap(b);

			container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			// The view itself serves as the page key: isViewFromObject compares it by identity and
			// destroyItem removes it.
			return photoView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

	}
}
