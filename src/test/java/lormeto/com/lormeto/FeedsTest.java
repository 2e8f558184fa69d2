/*
 * Tests the launch routing, the promoted-app button and Set_App_Param against a FeedServer. The
 * server reads a one-row table file written for each test, sets the JVM's HTTP proxy properties
 * while open, and clears them on close. launchWithGeo resets the stored country, serves one geo
 * row and calls launch. launch runs Tai_Anh until it starts another activity and returns that
 * activity's class name. Every network use sits inside try-with-resources, so no proxy is left set
 * for a later test; failedLookupOpensMainActivity2AndKeepsCountryUnset checks that.
 */
package lormeto.com.lormeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Button;

import feeds.FeedServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import lormeto.com.param.Param_App;
import lormeto.com.param.Set_App_Param;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The feeds: launch by country, the promoted app on the home menu, Set_App_Param. */
@RunWith(RobolectricTestRunner.class)
public class FeedsTest {
	/**
	 * TemporaryFolder holds the table files and removes them after each test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void launchLooksUpCountryStoresItAndOpensItsMenu() throws Exception {
		// The lookup's country and state are written to the database, so a later read shows "us"
		// and "Somewhere".
		assertEquals(MainActivity.class.getName(), launchWithGeo("us"));
		DatabaseHandler_Short_Conversation_Mahoa db = db();
		assertEquals("us", db.get_country());
		assertEquals("Somewhere", db.get_state());
		db.close();
		// "us" and "vn" lead to MainActivity, while "fr" leads to MainActivity2.
		assertEquals(MainActivity.class.getName(), launchWithGeo("vn"));
		assertEquals(MainActivity2.class.getName(), launchWithGeo("fr"));
	}

	@Test
	public void launchWithStoredCountryOpensMenuWithoutLookup() throws Exception {
		DatabaseHandler_Short_Conversation_Mahoa db = db();
		db.set_country("vn");
		db.close();
		// No FeedServer runs here. With a country already stored, Tai_Anh finishes and starts
		// MainActivity within setup, so no await is needed.
		Tai_Anh splash = Robolectric.buildActivity(Tai_Anh.class, new Intent(Intent.ACTION_MAIN)).setup().get();
		assertTrue(splash.isFinishing());
		assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void failedLookupOpensMainActivity2AndKeepsCountryUnset() throws Exception {
		// With no proxy set the lookup cannot reach a FeedServer and fails.
		assertNull(System.getProperty("http.proxyHost"));
		assertEquals(MainActivity2.class.getName(), launch());
		DatabaseHandler_Short_Conversation_Mahoa db = db();
		// After a failed lookup the country stays "xxx".
		assertEquals("xxx", db.get_country());
		db.close();
	}

	@Test
	public void moreButtonShowsPromotedAppAndOpensItsStorePage() throws Exception {
		// The ads row is keyed by the app= value the menu sends, "let_speaking_english", and
		// carries the promoted title and store link.
		try (FeedServer feeds = new FeedServer(table("ads\tlet_speaking_english\t{\"title_app_quang_cao_1\":\"Word Games\","
				+ "\"link_app_quang_cao_1\":\"https://play.google.com/store/apps/details?id=com.example.words\"}"))) {
			MainActivity2 menu = Robolectric.buildActivity(MainActivity2.class).setup().get();
			final Button more = (Button) menu.findViewById(R.id.more);
			// The button reads "More Apps" until the ads answer arrives from the background, and
			// Screens.await polls for up to ten seconds.
			Screens.await(() -> !"More Apps".equals(more.getText().toString()));
			assertEquals("Word Games", more.getText().toString());
			more.performClick();
			Intent store = shadowOf(menu).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, store.getAction());
			assertEquals("market://details?id=com.example.words", store.getDataString());
		}
	}

	@Test
	public void setAppParamFillsSettingsBehindDialog() throws Exception {
		// HelloJni only serves as the activity that hosts the wait dialog.
		HelloJni activity = Robolectric.buildActivity(HelloJni.class).setup().get();
		try (FeedServer feeds = new FeedServer(table("settings\tsomeapp\t{\"version\":\"2.5\",\"key_admod_banner\":\"unit-7\"}"))) {
			Param_App known = new Param_App();
			settings(activity, "someapp", known);
			assertEquals("2.5", known.getVersion());
			assertEquals("unit-7", known.getKey_admod_banner());
			Param_App unknown = new Param_App();
			// "otherapp" has no row, so FeedServer answers 404 and both fields stay null.
			settings(activity, "otherapp", unknown);
			assertNull(unknown.getVersion());
			assertNull(unknown.getKey_admod_banner());
		}
	}

	/**
	 * Set_App_Param's constructor shows "Please wait..." at once and fills pra in place. This
	 * waits until the dialog is dismissed before the caller reads pra.
	 */
	private void settings(HelloJni activity, String app, Param_App pra) throws InterruptedException {
		new Set_App_Param(activity, app, pra);
		final Dialog wait = ShadowDialog.getLatestDialog();
		assertTrue(wait.isShowing());
		assertEquals("Please wait...", shadowOf((ProgressDialog) wait).getMessage().toString());
		Screens.await(() -> !wait.isShowing());
		assertFalse(wait.isShowing());
	}

	private String launchWithGeo(String country) throws Exception {
		DatabaseHandler_Short_Conversation_Mahoa db = db();
		// The reset is needed because launchLooksUpCountryStoresItAndOpensItsMenu launches three
		// times: after the first stores "us", a stored country would skip the lookup.
		db.set_country("xxx");
		db.close();
		// FeedServer keys geo rows by the caller's address, and the app's request arrives from
		// loopback, hence 127.0.0.1.
		try (FeedServer feeds = new FeedServer(table("geo\t127.0.0.1\t{\"country\":\"" + country + "\",\"state\":\"Somewhere\"}"))) {
			return launch();
		}
	}

	private String launch() throws InterruptedException {
		final Tai_Anh splash = Robolectric.buildActivity(Tai_Anh.class, new Intent(Intent.ACTION_MAIN)).setup().get();
		// peekNextStartedActivity leaves the intent queued, so getNextStartedActivity can still
		// return it below.
		Screens.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
		assertTrue(splash.isFinishing());
		return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
	}

	private Path table(String row) throws Exception {
		File file = folder.newFile();
		// One row ending in a newline; FeedServer splits it on the first two tabs into feed, key
		// and JSON.
		Files.write(file.toPath(), (row + "\n").getBytes(StandardCharsets.UTF_8));
		return file.toPath();
	}

	/**
	 * Same createDataBase then openDataBase order as DatabaseTest's helpers.
	 */
	private static DatabaseHandler_Short_Conversation_Mahoa db() throws Exception {
		DatabaseHandler_Short_Conversation_Mahoa db = new DatabaseHandler_Short_Conversation_Mahoa(RuntimeEnvironment.getApplication());
		db.createDataBase();
		db.openDataBase();
		return db;
	}
}
