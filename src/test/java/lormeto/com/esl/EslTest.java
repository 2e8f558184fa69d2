/*
 * Drives a fresh MainActivity through Robolectric in each test. click finds a menu button by its
 * text, presses it and returns the activity start that was recorded, which tests then open through
 * Screens and inspect. The tests expect four lessons in a fixed order. The like test relies on a
 * flag written from one screen being read by the next.
 */
package lormeto.com.esl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Collections;

import lormeto.com.lormeto.HelloJni;
import lormeto.com.lormeto.MainActivity;
import lormeto.com.lormeto.R;
import lormeto.com.lormeto.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The ESL menu of MainActivity: lesson lists, likes, lesson screen, exit and about. */
@RunWith(RobolectricTestRunner.class)
public class EslTest {
	private MainActivity menu;

	@Before
	public void setUp() {
		// setup runs the activity through create, start and resume, so its buttons exist and
		// respond to clicks.
		menu = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void eslLessonsListsEveryLessonNumberedFromOne() throws Exception {
		Intent intent = click("ESL Lessons");
		assertEquals(Story_Detail.class.getName(), intent.getComponent().getClassName());
		assertEquals(Arrays.asList("1. Meeting a Neighbor", "2. At the Bank", "3. Buying Shoes", "4. Calling in Sick"),
				Screens.rows(list(Screens.open(intent))));
	}

	@Test
	public void likeIconStoresTheLikeAndLikedLessonsListsOnlyLikedOnes() throws Exception {
		// Row 1 is "2. At the Bank", and it starts unliked.
		ImageView like = like(list(Screens.open(click("ESL Lessons"))), 1);
		assertEquals(R.drawable.like, drawable(like));
		like.performClick();
		assertEquals(R.drawable.liked, drawable(like));

		// The liked list numbers its rows from 1, so its single lesson reads "1. At the Bank".
		ListView liked = list(Screens.open(click("Liked Lessons")));
		assertEquals(Arrays.asList("1. At the Bank"), Screens.rows(liked));
		ImageView unlike = like(liked, 0);
		assertEquals(R.drawable.liked, drawable(unlike));
		unlike.performClick();
		assertEquals(R.drawable.like, drawable(unlike));
		// Unliking at the end also returns the stored flag to its start value, and the reopened
		// liked list is empty.
		assertEquals(Collections.emptyList(), Screens.rows(list(Screens.open(click("Liked Lessons")))));
	}

	@Test
	public void rowTapOpensTheLessonWithItsTitleAndDialogue() throws Exception {
		Activity screen = Screens.open(click("ESL Lessons"));
		// Position 2 is the third row, "3. Buying Shoes", so the extra carries "3".
		Intent lesson = Screens.tap(screen, list(screen), 2);
		assertEquals(List_Story_Tow_Conver.class.getName(), lesson.getComponent().getClassName());
		assertEquals("3", lesson.getStringExtra(Story_Detail.ID_ARTICAL_SHORT_CONVERSATION));
		Activity shown = Screens.open(lesson);
		assertEquals("Buying Shoes", ((TextView) shown.findViewById(R.id.txt_title)).getText().toString());
		assertEquals("A: Do you have these in size nine? B: Let me check in the back.",
				((TextView) shown.findViewById(R.id.text_show_conver)).getText().toString());
	}

	@Test
	public void exitAsksBeforeFinishing() {
		answerExit(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(menu.isFinishing());
		answerExit(DialogInterface.BUTTON_POSITIVE);
		assertTrue(menu.isFinishing());
	}

	@Test
	public void aboutOpensHelloJni() {
		menu.findViewById(R.id.btnAbout).performClick();
		assertEquals(HelloJni.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}

	private void answerExit(int which) {
		menu.findViewById(R.id.btnExit2).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you want to exit ?", shadowOf(dialog).getMessage());
		// The dismissal is posted to the main looper, so the looper is idled before checking that
		// the dialog is gone.
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	private Intent click(String text) {
		button(menu.getWindow().getDecorView(), text).performClick();
		// Returns null when the click started no activity.
		return shadowOf(menu).getNextStartedActivity();
	}

	private static Button button(View view, String text) {
		// Searches depth-first and returns the first Button in tree order whose text matches
		// exactly, or null if none does.
		if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
			return (Button) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			Button found = button(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static ListView list(Activity screen) {
		return (ListView) screen.findViewById(R.id.story_detail_lisview);
	}

	private static ImageView like(ListView list, int position) {
		// Builds a fresh row with no recycled view, so its click listener is bound to the item at
		// that position.
		return (ImageView) list.getAdapter().getView(position, null, list).findViewById(R.id.like);
	}

	private static int drawable(ImageView image) {
		// The shadow records the resource id that built the drawable, which is the id
		// setImageResource was given.
		return shadowOf(image.getDrawable()).getCreatedFromResId();
	}
}
