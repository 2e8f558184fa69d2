/*
 * Tests the lesson database helpers of two packages and the List screen, all under Robolectric.
 * Each test builds its own helper on the application context and runs createDataBase, then
 * openDataBase (through open, three or four). It then checks query results and closes the helper.
 * Row lists are compared by title alone, in order, through titles. The last test starts List with
 * a menu id, taps a row, and opens the List_Detail screen that the tap started, using Screens.
 */
package lormeto.com.lormeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import lormeto.com.esl.Short_Conversation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The lesson databases as a fresh install copies them, and the List screen over them. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
	/**
	 * Every helper in this class is built on this one application context.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Runs createDataBase before openDataBase, the order used throughout these tests. The bound T
	 * hands back the exact subtype passed in, such as DatabaseHandler_Listen_English_Mahoa, so
	 * callers need no cast.
	 */
	private <T extends DatabaseHandler_Short_Conversation_Mahoa> T open(T db) throws IOException {
		db.createDataBase();
		db.openDataBase();
		return db;
	}

	/**
	 * Opened helper from this package.
	 */
	private DatabaseHandler_Short_Conversation_Mahoa three() throws IOException {
		return open(new DatabaseHandler_Short_Conversation_Mahoa(context));
	}

	/**
	 * The helper of the same simple name in lormeto.com.esl, taken through the same two steps in
	 * the same order, written out by hand.
	 */
	private lormeto.com.esl.DatabaseHandler_Short_Conversation_Mahoa four() throws IOException {
		lormeto.com.esl.DatabaseHandler_Short_Conversation_Mahoa db = new lormeto.com.esl.DatabaseHandler_Short_Conversation_Mahoa(context);
		db.createDataBase();
		db.openDataBase();
		return db;
	}

	/**
	 * Keeps only each row's title, in the order the rows came back; an empty row list gives an
	 * empty list.
	 */
	private static java.util.List<String> titles(ArrayList<Short_Conversation> rows) {
		java.util.List<String> titles = new ArrayList<String>();
		for (Short_Conversation row : rows) {
			titles.add(row.getTitle());
		}
		return titles;
	}

	@Test
	public void freshInstallListsEachCategoryAndRow() throws IOException {
		DatabaseHandler_Short_Conversation_Mahoa db = three();
		// Two rows come back for category "s", and the assertion pins their order as well as their
		// titles.
		assertEquals(Arrays.asList("The Lost Cat", "A Rainy Day"), titles(db.get_list_short_conversation("s")));
		assertEquals(Arrays.asList("Going to the Movies", "A Concert in the Park"), titles(db.get_list_short_conversation("entertainment")));
		// An unknown category yields an empty list rather than null or an exception.
		assertEquals(0, db.get_list_short_conversation("none").size());
		// Rows are looked up by id passed as a String.
		Short_Conversation row = db.get_short_conversation("3");
		assertEquals("Making Breakfast", row.getTitle());
		assertEquals("http://www.talkenglish.com/Audio/dailylife1.mp3", row.getLink_audio());
		// On a fresh copy get_mua reports false.
		assertFalse(db.get_mua());
		db.close();
	}

	@Test
	public void freshInstallCopyIsSeenUnderWriteAheadLogging() throws IOException {
		// Devices run helper databases in WAL mode: the empty database made before the copy must not hide it.
		DatabaseHandler_Short_Conversation_Mahoa db = new DatabaseHandler_Short_Conversation_Mahoa(context);
		// WAL is switched on before the helper is opened, so the copy and the first read both
		// happen in that mode.
		db.setWriteAheadLoggingEnabled(true);
		assertEquals("Making Breakfast", open(db).get_short_conversation("3").getTitle());
		db.close();
		lormeto.com.esl.DatabaseHandler_Short_Conversation_Mahoa esl = new lormeto.com.esl.DatabaseHandler_Short_Conversation_Mahoa(context);
		esl.setWriteAheadLoggingEnabled(true);
		// Only createDataBase runs here, with no openDataBase, and get_list_esl must still return
		// the four copied rows.
		esl.createDataBase();
		assertEquals(4, esl.get_list_esl().size());
		esl.close();
	}

	@Test
	public void subCategoryListsFollowTheTravelRuleOnlyInTheEslDatabase() throws IOException {
		DatabaseHandler_Short_Conversation_Mahoa db = three();
		// In this database each subcategory returns only its own rows: Daily Life gives two,
		// Travel gives one.
		assertEquals(Arrays.asList("Doing the Laundry", "Making Breakfast"), titles(db.get_list_short_conversation_tow("dailylife", "IX. Daily Life")));
		assertEquals(Arrays.asList("Packing a Bag"), titles(db.get_list_short_conversation_tow("dailylife", "XIX. Travel")));
		// The subcategory must match exactly, trailing space included: "My Family " finds one row
		// and "My Family" finds none.
		assertEquals(1, db.get_list_short_conversation_three("easy", "My Family ").size());
		assertEquals(0, db.get_list_short_conversation_three("easy", "My Family").size());
		db.close();
		lormeto.com.esl.DatabaseHandler_Short_Conversation_Mahoa esl = four();
		// In the esl database "Morning Routine" shows up under both Daily Life and Travel, which
		// is what the test's travel rule asserts.
		assertEquals(Arrays.asList("Morning Routine"), titles(esl.get_list_short_conversation_tow("esl", "IX. Daily Life")));
		assertEquals(Arrays.asList("Booking a Flight", "Morning Routine", "Paying by Card"), titles(esl.get_list_short_conversation_tow("esl", "XIX. Travel")));
		esl.close();
	}

	@Test
	public void countryAndStateAreXxxUntilStored() throws IOException {
		DatabaseHandler_Short_Conversation_Mahoa db = three();
		// A fresh copy reads "xxx" for both country and state.
		assertEquals("xxx", db.get_country());
		assertEquals("xxx", db.get_state());
		db.set_country("fr");
		db.set_state("Paris");
		db.close();
		// three() runs createDataBase again, so the reread also checks that a second
		// createDataBase keeps the stored "fr" and "Paris".
		db = three();
		assertEquals("fr", db.get_country());
		assertEquals("Paris", db.get_state());
		db.close();
	}

	@Test
	public void likeFlagFeedsTheLikedList() throws IOException {
		lormeto.com.esl.DatabaseHandler_Short_Conversation_Mahoa db = four();
		// The liked list starts empty on a fresh copy.
		assertEquals(0, db.get_list_esl_thich().size());
		// set_like_hai takes a row id and a flag: "1" puts row 2 into get_list_esl_thich and "0"
		// takes it out again.
		db.set_like_hai("2", "1");
		assertEquals(Arrays.asList("At the Bank"), titles(db.get_list_esl_thich()));
		db.set_like_hai("2", "0");
		assertEquals(0, db.get_list_esl_thich().size());
		db.close();
	}

	@Test
	public void lessonListsByMenuAndListeningRange() throws IOException {
		DatabaseHandler_Listen_English_Mahoa listen = open(new DatabaseHandler_Listen_English_Mahoa(context));
		// getid(menu, from, to) treats the range as from inclusive and to exclusive. Id 100 is
		// inside 100..111, and 111 is excluded there but included in 111..122, so the second call
		// starts at 111.
		assertEquals(Arrays.asList(100, 110), listen.getid(1, 100, 111));
		assertEquals(Arrays.asList(111, 121), listen.getid(1, 111, 122));
		// gettitle runs over the same menu and range, and its titles line up with getid's ids.
		assertEquals(Arrays.asList("Greetings", "Numbers"), listen.gettitle(1, 100, 111));
		// The same range under menu 2 is empty, so rows are filtered by both menu and range.
		assertEquals(0, listen.getid(2, 100, 111).size());
		assertEquals("Greetings", listen.get_listen_english("100").getTitle());
		listen.close();
		DatabaseHandler_Speaking_Basic_MaHoa speak = open(new DatabaseHandler_Speaking_Basic_MaHoa(context));
		// The speaking helper's getid and gettitle take only a menu number.
		assertEquals(Arrays.asList(601, 602), speak.getid(6));
		assertEquals(Arrays.asList("The TH Sound", "Ship and Sheep"), speak.gettitle(6));
		assertEquals("http://www.talkenglish.com/Audio/speaking601.mp3", speak.get_speaking_basic("601").getLink_audio());
		speak.close();
	}

	@Test
	public void listScreenShowsItsMenuAndOpensTheTappedLesson() throws Exception {
		// EXTRA_MESSAGE "2" picks the menu whose lessons List shows.
		Intent intent = new Intent(context, List.class).putExtra(List.EXTRA_MESSAGE, "2");
		Activity list = Robolectric.buildActivity(List.class, intent).setup().get();
		ListView rows = (ListView) list.findViewById(R.id.list_artical);
		// List prefixes each title with its position, such as "0. ".
		assertEquals(Arrays.asList("0. Talking About the Weather", "1. Making Plans"), Screens.rows(rows));
		Intent lesson = Screens.tap(list, rows, 1);
		assertEquals(List_Detail.class.getName(), lesson.getComponent().getClassName());
		// Tapping position 1 passes on the row's id "202", not its position, under the same
		// EXTRA_MESSAGE key.
		assertEquals("202", lesson.getStringExtra(List.EXTRA_MESSAGE));
		Activity detail = Screens.open(lesson);
		assertEquals("Making Plans", ((TextView) detail.findViewById(R.id.txt_title)).getText().toString());
	}
}
