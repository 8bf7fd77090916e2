/*
 * Launcher menu that starts the StartApp splash, inflates the shared commonlib menu layout and
 * routes five taps. The image opens the wallpaper gallery; the buttons rate the app, share its
 * store link, email the developer, or open the developer's store page. Layout and view ids come
 * from the commonlib R class, while drawables and strings come from this app's R, so the shared
 * layout is filled with app-specific content.
 */
package com.daltero.main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.daltero.baby.hair.styles.R;
import com.dalletra.views.AdSupportedActivity;
import com.dalletra.views.DeveloperConstant;
import com.dalletra.views.MainActivity;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class Menu extends AdSupportedActivity implements View.OnClickListener {

	private ImageView icon, ic_image;
	/**
	 * Assets subfolder passed to MainActivity, which lists and shows each file in it.
	 */
	private static final String FOLDER_NAME = "files";
	private Button btnRate,btnFrnd,btnFeed,btnWork;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Loading a Splash Screen
		StartAppSDK.init(this, "YOUR_STARTAPP_DEVELOPER_ID", getString(R.string.startappId));
		// Shown right after the SDK is initialised and before the menu layout is set.
		StartAppAd.showSplash(this, savedInstanceState);

		setContentView(com.dalletra.commonlib.R.layout.menu);
		// Must run before the listeners are attached, since it assigns the view fields they are
		// set on.
		init();

		// Listeners
		ic_image.setOnClickListener(this);
		btnRate.setOnClickListener(this);
		btnFrnd.setOnClickListener(this);
		btnFeed.setOnClickListener(this);
		btnWork.setOnClickListener(this);

	}

	private void init() {
		icon = (ImageView) findViewById(com.dalletra.commonlib.R.id.icon);
		// The shared layout gets this app's launcher icon and cover image as backgrounds.
		icon.setBackgroundResource(R.drawable.ic_launcher);
		ic_image = (ImageView) findViewById(com.dalletra.commonlib.R.id.ic_image);
		ic_image.setBackgroundResource(R.drawable.ic);
		btnRate = (Button) findViewById(com.dalletra.commonlib.R.id.btnRate);
		btnFrnd = (Button) findViewById(com.dalletra.commonlib.R.id.btnFrnd);
		btnFeed = (Button) findViewById(com.dalletra.commonlib.R.id.btnFeed);
		btnWork = (Button) findViewById(com.dalletra.commonlib.R.id.btnWork);
		showStickeezWhenReady();
       
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case com.dalletra.commonlib.R.id.ic_image:

			// The extra keys must match the ones MainActivity reads in onCreate; adMobId comes
			// from this app's string resources.
			Intent intent = new Intent(this, MainActivity.class);
			intent.putExtra("folderName", FOLDER_NAME);
			intent.putExtra("adMobId", getString(R.string.adMobId));
			startActivity(intent);
			break;
		case com.dalletra.commonlib.R.id.btnRate:
			rateApplication("market://details?id=" + getPackageName());
			break;
		case com.dalletra.commonlib.R.id.btnFrnd:
			shareTextUrl();
			break;
		case com.dalletra.commonlib.R.id.btnFeed:
			sendEmail();
			break;
		case com.dalletra.commonlib.R.id.btnWork:
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(DeveloperConstant.DEVELOPER_URL)));
			break;
		}
	}

	/**
	 * Opens any URI string with ACTION_VIEW and leaves the choice of app to the system.
	 */
	public void rateApplication(String appAddress) {
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(appAddress));
		startActivity(i);

	}

	/***
	 * 
	 * Share link
	 * 
	 */

	private void shareTextUrl() {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

		// Add data to the intent, the receiving app will decide
		// what to do with it.
		share.putExtra(Intent.EXTRA_SUBJECT, getString(com.dalletra.commonlib.R.string.app_name));
		// A plain https store link, so any app that accepts text can carry it.
		share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id="+getPackageName());

		// A chooser is shown every time rather than a remembered default target.
		startActivity(Intent.createChooser(share, "Share link!"));
	}

	/**
	 * 
	 * Email the developer
	 * 
	 */

	void sendEmail() {
		Log.i("Send email", "");
		// EXTRA_EMAIL takes an array of addresses; here it holds only the developer's.
		String[] TO = { DeveloperConstant.DEVELOPER_EMAIL };
		Intent emailIntent = new Intent(Intent.ACTION_SEND);

		emailIntent.setData(Uri.parse("mailto:"));
		emailIntent.setType("text/plain");

		emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
		emailIntent.putExtra(Intent.EXTRA_SUBJECT,
				getString(com.dalletra.commonlib.R.string.app_name));
		emailIntent.putExtra(Intent.EXTRA_TEXT, "Email message goes here");

		// An ActivityNotFoundException from starting the chooser is shown to the user as a toast
		// instead of ending the activity.
		try {
			startActivity(Intent.createChooser(emailIntent, "Send mail..."));
		} catch (ActivityNotFoundException ex) {
			Toast.makeText(this, "There is no email client installed.",
					Toast.LENGTH_SHORT).show();
		}
	}

}
