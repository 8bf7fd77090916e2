/*
 * Robolectric tests for the Menu screen that the app's launcher intent opens, together with the
 * helpers launch and openGallery, which MainActivityTest reuses. start builds and runs whatever
 * activity class an intent names. click taps a view and returns the intent that tap started, or
 * null if it started nothing. Calls to the ad SDKs are counted through their ShadowLog tags.
 */
package com.daltero.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dalletra.commonlib.R;
import com.dalletra.views.DeveloperConstant;
import com.dalletra.views.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	private static Activity start(Intent intent) throws Exception {
		// asSubclass throws if the named class is not an Activity. The intent must name an
		// explicit component, or getComponent returns null.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() runs the activity through create, start, postCreate and resume and makes it
		// visible, so its views and click listeners exist before any tap.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Starts the activity that the manifest's launcher intent resolves to, as the launcher would. */
	public static Activity launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// getLaunchIntentForPackage returns null when the manifest declares no launcher activity,
		// and start would then fail.
		return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
	}

	/** Opens the gallery as a user does: from the launcher to Menu, then a tap on Menu's image. */
	public static Activity openGallery() throws Exception {
		return start(click(launch(), R.id.ic_image));
	}

	private static Intent click(Activity menu, int id) {
		menu.findViewById(id).performClick();
		// getNextStartedActivity removes the intent it returns from the queue, so each later click
		// returns only its own intent.
		return shadowOf(menu).getNextStartedActivity();
	}

	@Test
	public void launcherOpensMenuWithItsViewsAndAds() throws Exception {
		Activity menu = launch();
		assertTrue(menu instanceof Menu);
		assertNotNull(menu.findViewById(R.id.icon).getBackground());
		assertNotNull(menu.findViewById(R.id.ic_image).getBackground());
		for (int id : new int[] { R.id.btnRate, R.id.btnFrnd, R.id.btnFeed, R.id.btnWork }) {
			assertEquals(View.VISIBLE, menu.findViewById(id).getVisibility());
		}
		// Exactly one StartApp init and one splash are expected per launch.
		assertEquals(1, ShadowLog.getLogsForTag("StartAppSDK").size());
		assertEquals(1, ShadowLog.getLogsForTag("StartAppAd").size());
		assertEquals("showStickee", ShadowLog.getLogsForTag("MobileCore").get(0).msg);
	}

	@Test
	public void imageOpensTheGallery() throws Exception {
		Activity gallery = openGallery();
		assertTrue(gallery instanceof MainActivity);
		Intent intent = gallery.getIntent();
		assertEquals("files", intent.getStringExtra("folderName"));
		assertNotNull(intent.getStringExtra("adMobId"));
	}

	@Test
	public void rateAndMoreAppsOpenTheStore() throws Exception {
		Activity menu = launch();
		Intent rate = click(menu, R.id.btnRate);
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(Uri.parse("market://details?id=com.daltero.baby.hair.styles"), rate.getData());
		Intent more = click(menu, R.id.btnWork);
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals(Uri.parse(DeveloperConstant.DEVELOPER_URL), more.getData());
	}

	@Test
	public void tellAFriendSharesTheStoreLink() throws Exception {
		// The store-link button starts a chooser, and the actual text share sits in the chooser's
		// EXTRA_INTENT.
		Intent send = click(launch(), R.id.btnFrnd).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", send.getType());
		assertEquals("Wallpapers", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("https://play.google.com/store/apps/details?id=com.daltero.baby.hair.styles",
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void feedbackMailsTheDeveloperOrToastsWithoutAClient() throws Exception {
		Activity menu = launch();
		Intent chooser = click(menu, R.id.btnFeed);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(DeveloperConstant.DEVELOPER_EMAIL, mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

		// With activity checking on, any start that no installed activity can resolve throws, so
		// Menu is expected to catch this and show a toast instead.
		shadowOf(menu.getApplication()).checkActivities(true);
		// The failed start is not recorded, so click returns null.
		assertNull(click(menu, R.id.btnFeed));
		assertEquals("There is no email client installed.", ShadowToast.getTextOfLatestToast());
	}
}
