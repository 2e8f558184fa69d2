/*
 * Tests the home menu MainActivity2, the pager screens its buttons open, a lesson screen's audio
 * player, the exit dialog and the permission request. JUnit makes a new instance for each test
 * method, so the field initializer gives each test its own freshly set-up menu. click taps a menu
 * button and opens the activity it started through Screens.open. page moves a screen's ViewPager
 * and pulls the ListView out of the fragment shown at that index. Row texts and tapped intents
 * come from Screens.rows and Screens.tap.
 */
package lormeto.com.lormeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The home menu (MainActivity2), the screens its buttons open, and the lesson screens. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	/**
	 * setup runs the menu through resume, which also makes the permission request checked in
	 * permissionsAreAskedAndADenialIsShown.
	 */
	private final MainActivity2 menu = Robolectric.buildActivity(MainActivity2.class).setup().get();

	private Activity click(int button) throws Exception {
		menu.findViewById(button).performClick();
		// Takes the menu's next started intent off the queue, so each click reads only its own.
		return Screens.open(shadowOf(menu).getNextStartedActivity());
	}

	/** The list on page index of the pager screen that button opens. */
	private ListView page(Activity screen, int index) {
		ViewPager pager = (ViewPager) screen.findViewById(R.id.pager);
		// The main looper is idled after switching so the page's fragment is created and gets a
		// view.
		pager.setCurrentItem(index);
		shadowOf(Looper.getMainLooper()).idle();
		// FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<index>". The list
		// is taken to be the page's first child.
		View page = ((FragmentActivity) screen).getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":" + index).getView();
		return (ListView) ((ViewGroup) page).getChildAt(0);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void eachButtonOpensItsScreen() {
		// Buttons and screens are paired by index; the ids do not match their screens by name, for
		// example btnAbout opens Extra_English_Fragment and btnInterview opens HelloJni.
		int[] buttons = {R.id.btnBasic_listen, R.id.btnIntermedicate, R.id.btnAdvance, R.id.btnPronunciation,
				R.id.more_app, R.id.btnAbout, R.id.story_audio, R.id.short_conversation, R.id.easy_read, R.id.btnInterview};
		Class<?>[] screens = {Listen_Fragment_Basic.class, Listen_Fragment_Intermedicate.class, Listen_Fragment_Advance.class,
				Pronun_English_Fragment.class, Speaking_English_Fragment.class, Extra_English_Fragment.class,
				Story_English_Fragment.class, Short_Conversation_English_Fragment.class, Easy_Reading_English_Fragment.class, HelloJni.class};
		for (int i = 0; i < buttons.length; i++) {
			menu.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		}
		// The button with id btnInterview is labelled "About".
		assertEquals("About", text(menu, R.id.btnInterview));
		// Lesson index 4 opens Interview_English_Fragment.
		menu.speaking_english_lession_click(4);
		assertEquals(Interview_English_Fragment.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void pagesShowTheLoadedListsAndOpenTheTappedLesson() throws Exception {
		Activity listening = click(R.id.btnIntermedicate);
		// Index 2 is the third page.
		ListView chapter3 = page(listening, 2);
		assertEquals(Arrays.asList("0. Weekend Plans", "1. A Birthday Party"), Screens.rows(chapter3));
		Intent lesson = Screens.tap(listening, chapter3, 1);
		// The tapped listening row passes its id "232" under ID_ARTICAL.
		assertEquals("232", lesson.getStringExtra(Listen_Fragment_Basic_Chapter01.ID_ARTICAL));
		assertEquals("A Birthday Party", text(Screens.open(lesson), R.id.txt_title));

		Activity conversations = click(R.id.short_conversation);
		ListView entertainment = page(conversations, 3);
		assertEquals(Arrays.asList("Going to the Movies", "A Concert in the Park"), Screens.rows(entertainment));
		lesson = Screens.tap(conversations, entertainment, 0);
		// Conversation rows carry no position prefix and open List_Story.
		assertEquals(List_Story.class.getName(), lesson.getComponent().getClassName());
		assertEquals("Going to the Movies", text(Screens.open(lesson), R.id.txt_title));

		Activity extra = click(R.id.btnAbout);
		ListView special = page(extra, 2);
		assertEquals(Arrays.asList("0. The TH Sound", "1. Ship and Sheep"), Screens.rows(special));
		// Rows on the extra screen pass the lesson id under List.EXTRA_MESSAGE.
		assertEquals("601", Screens.tap(extra, special, 0).getStringExtra(List.EXTRA_MESSAGE));

		Activity pronunciation = click(R.id.btnPronunciation);
		assertEquals(Arrays.asList("0. The TH Sound", "1. Ship and Sheep"), Screens.rows(page(pronunciation, 0)));
		assertEquals(Arrays.asList("My Family", "My Town"), Screens.rows(page(click(R.id.easy_read), 0)));
	}

	@Test
	public void lessonScreenShowsItsTextAndPlaysTheRewrittenLink() throws Exception {
		// The player must be handed exactly this link.
		String link = "http://www.audio-mirror.example/Audio/listen100.mp3";
		// A one-element array lets the create listener hand the shadow back out of the lambda.
		ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
		ShadowMediaPlayer.setCreateListener((created, shadow) -> player[0] = shadow);
		// ShadowMediaPlayer needs media info for a data source before that source can be set; this
		// one has a 1000 ms duration and no preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(link), new ShadowMediaPlayer.MediaInfo(1000, 0));
		Intent intent = new Intent(menu, List_Listen.class).putExtra(Listen_Fragment_Basic_Chapter01.ID_ARTICAL, "100");
		org.robolectric.android.controller.ActivityController<List_Listen> screen = Robolectric.buildActivity(List_Listen.class, intent).setup();
		assertEquals("Greetings", text(screen.get(), R.id.txt_title));
		assertEquals("A: Good morning! B: Good morning, how are you?", text(screen.get(), R.id.text_show_conver));
		screen.get().findViewById(R.id.btn_play).performClick();
		// Idling runs the player's queued prepare and start steps.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(DataSource.toDataSource(link), player[0].getDataSource());
		assertEquals(ShadowMediaPlayer.State.STARTED, player[0].getState());
		screen.destroy();
		// Destroying the screen leaves the player in END, so it is released.
		assertEquals(ShadowMediaPlayer.State.END, player[0].getState());
	}

	@Test
	public void exitAsksFirstAndBackKeyToo() {
		menu.findViewById(R.id.btnExit).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you want to exit ?", shadowOf(dialog).getMessage().toString());
		// The negative button dismisses the dialog and leaves the menu running.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(menu.isFinishing());
		// The back key raises the same exit dialog, and its positive button finishes the menu.
		menu.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(menu.isFinishing());
	}

	@Test
	public void permissionsAreAskedAndADenialIsShown() {
		// Both permissions were asked for together during setup.
		assertEquals(Arrays.asList(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.RECORD_AUDIO),
				Arrays.asList(shadowOf(menu).getLastRequestedPermission().requestedPermissions));
		int granted = PackageManager.PERMISSION_GRANTED;
		// Only the results array varies; the names array holds nulls.
		menu.onRequestPermissionsResult(1, new String[2], new int[] {granted, granted});
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
		// One denial among the two results is enough to show the "Permissions denied !" dialog.
		menu.onRequestPermissionsResult(1, new String[2], new int[] {granted, PackageManager.PERMISSION_DENIED});
		assertEquals("Permissions denied !", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}
}
