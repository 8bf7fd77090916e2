/*
 * Robolectric tests that open the gallery the way a user does, through MenuTest.openGallery, and
 * check its pager, its saved page, the wallpaper and share buttons, and its ad calls. Ad calls are
 * observed through ShadowLog, because MobileCore's showStickee and showOfferWall each log their
 * own name under the tag "MobileCore". mobileCoreCalls returns those names in the order they were
 * logged.
 */
package com.dalletra.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.dalletra.commonlib.R;
import com.daltero.main.MenuTest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import uk.co.senab.photoview.PhotoView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private static ViewPager pager(Activity activity) {
		return (ViewPager) activity.findViewById(R.id.view_pager);
	}

	private static List<String> mobileCoreCalls() {
		return ShadowLog.getLogsForTag("MobileCore").stream().map(log -> log.msg).collect(Collectors.toList());
	}

	@Test
	public void galleryPagesEveryImageAndReopensAtTheSavedPage() throws Exception {
		Activity gallery = MenuTest.openGallery();
		ViewPager pager = pager(gallery);
		// Expects one page for each entry listed in the assets folder "files".
		assertEquals(gallery.getAssets().list("files").length, pager.getAdapter().getCount());
		// Passing false turns off smooth scrolling, so the page changes at once with no animation
		// to wait for.
		pager.setCurrentItem(4, false);
		assertTrue(pager.getChildAt(0) instanceof PhotoView);
		assertNotNull(((PhotoView) pager.getChildAt(0)).getDrawable());
		// The default of -1 tells "never saved" apart from a saved page 0.
		int index = PreferenceManager.getDefaultSharedPreferences(gallery).getInt("index", -1);
		assertEquals(4, index);
		// A second gallery opened in the same test reads the same default preferences, so it
		// should open at page 4.
		assertEquals(index, pager(MenuTest.openGallery()).getCurrentItem());
	}

	@Test
	public void setWallpaperUsesTheCurrentImage() throws Exception {
		Activity gallery = MenuTest.openGallery();
		pager(gallery).setCurrentItem(3, false);
		gallery.findViewById(R.id.btnWall).performClick();
		Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(gallery)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		// Index 3 matches the page selected above, so the gallery's page order must follow the
		// order that list("files") returns.
		InputStream image = gallery.getAssets().open("files/" + gallery.getAssets().list("files")[3]);
		Bitmap expected = BitmapFactory.decodeStream(image);
		// Only the width and height are compared, not the pixels.
		assertEquals(expected.getWidth(), wallpaper.getWidth());
		assertEquals(expected.getHeight(), wallpaper.getHeight());
		// The trailing space is part of the text that must match.
		assertEquals("Image has set as Wallpaper ", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareSendsTheCurrentImageAsTempJpg() throws Exception {
		Activity gallery = MenuTest.openGallery();
		// No page is selected first, so the share uses whichever page the gallery opens on.
		gallery.findViewById(R.id.btnShare).performClick();
		Intent send = shadowOf(gallery).getNextStartedActivity();
		File temp = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		assertEquals(Uri.fromFile(temp), send.getParcelableExtra(Intent.EXTRA_STREAM));
		// A non-null decode shows that a readable image was written to temp.jpg.
		assertNotNull(BitmapFactory.decodeFile(temp.getPath()));
	}

	@Test
	public void adsReachTheBannerAndTheOfferWallOnPageEight() throws Exception {
		Activity gallery = MenuTest.openGallery();
		assertTrue(((LinearLayout) gallery.findViewById(R.id.adLayout)).getChildAt(0) instanceof AdView);
		// Two showStickee calls are expected in total across Menu and the gallery, and no offer
		// wall before any page change.
		assertEquals(Arrays.asList("showStickee", "showStickee"), mobileCoreCalls());
		// Index 7 is the eighth page, which should add exactly one showOfferWall call.
		pager(gallery).setCurrentItem(7, false);
		assertEquals(Arrays.asList("showStickee", "showStickee", "showOfferWall"), mobileCoreCalls());
	}
}
