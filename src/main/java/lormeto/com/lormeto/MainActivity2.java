/*
 * Runs the app's main menu: on creation it loads every lesson list from three bundled databases
 * into memory, then closes them, wires each menu button to a numbered action, and starts a
 * background fetch that may relabel one button. Each button click calls
 * speaking_english_lession_click with a fixed position, which packs the matching id and title
 * lists into an Intent under shared key constants and starts the lesson screen. The promoted-app
 * button reads a package-name field that the background task's onPostExecute may overwrite, so its
 * target depends on whether that task has finished. Back presses and the Exit button share one
 * confirmation dialog, and a storage-and-audio permission request is sent on every creation.
 */
package lormeto.com.lormeto;

import android.Manifest;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.database.SQLException;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.google.android.gms.ads.MobileAds;

import java.io.IOException;
import java.util.ArrayList;

import lormeto.com.esl.Short_Conversation;
import lormeto.com.param.Param_App;
import lormeto.com.param.ServiceHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The lesson lists are filled once in onCreate and only read afterwards, so every later navigation
 * hands out the same in-memory snapshot without touching the databases again.
 */
public class MainActivity2 extends Activity  {
	private ActionBar actionBar;
	Button interview;
	Button btn_english_listening_lession;
	Button btn_speaking_english_lession;
	Button more;
	/**
	 * Obtained by casting the application context, so the app's manifest must declare Global as
	 * its Application class or onCreate fails with a ClassCastException.
	 */
	Global global;
	String link_qc;
	String countryCode;
	String countryCode_telephone;
     private ListView listview;
	private NavDrawerListAdapter adapter;
	/**
	 * Request code sent with the permission request and checked again in
	 * onRequestPermissionsResult; the two must stay equal or the result is ignored.
	 */
	int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 1;
	public String url = "https://play.google.com/store/apps/details?id=lormeto.com.lormeto";
	/**
	 * Static, so the values are shared by every instance of this activity; onCreate resets both to
	 * 0 each time an instance is created.
	 */
	private static int flag_quangcao, flag_tai_quangcao;
	// title of menu click
	private String[] navMenuTitles;

	private ArrayList<NavDrawerItem> navDrawerItems;
	private TypedArray navMenuIcons;
	/**
	 * Intent extra keys, always used in id/title pairs: each pair names one lesson group, and the
	 * receiving activity must read the extras back with these same constants, so renaming one
	 * breaks the hand-off silently (the extra just comes back absent).
	 */
	public static final String val_mang_id_01 = "com.example.studyenglishwithfullaudio.val_mang_id_01";
	public static final String val_mang_title_01 = "com.example.studyenglishwithfullaudio.val_mang_title_01";
	public static final String val_mang_id_02 = "com.example.studyenglishwithfullaudio.val_mang_id_02";
	public static final String val_mang_title_02 = "com.example.studyenglishwithfullaudio.val_mang_title_02";
	public static final String val_mang_id_03 = "com.example.studyenglishwithfullaudio.val_mang_id_03";
	public static final String val_mang_title_03 = "com.example.studyenglishwithfullaudio.val_mang_title_03";
	public static final String val_mang_id_04 = "com.example.studyenglishwithfullaudio.val_mang_id_04";
	public static final String val_mang_title_04 = "com.example.studyenglishwithfullaudio.val_mang_title_04";
	public static final String val_mang_id_05 = "com.example.studyenglishwithfullaudio.val_mang_id_05";
	public static final String val_mang_title_05 = "com.example.studyenglishwithfullaudio.val_mang_title_05";
	public static final String val_mang_id_06 = "com.example.studyenglishwithfullaudio.val_mang_id_06";
	public static final String val_mang_title_06 = "com.example.studyenglishwithfullaudio.val_mang_title_06";
	public static final String val_mang_id_07 = "com.example.studyenglishwithfullaudio.val_mang_id_07";
	public static final String val_mang_title_07 = "com.example.studyenglishwithfullaudio.val_mang_title_07";
	public static final String val_mang_id_08 = "com.example.studyenglishwithfullaudio.val_mang_id_08";
	public static final String val_mang_title_08 = "com.example.studyenglishwithfullaudio.val_mang_title_08";
	public static final String val_mang_id_09 = "com.example.studyenglishwithfullaudio.val_mang_id_09";
	public static final String val_mang_title_09 = "com.example.studyenglishwithfullaudio.val_mang_title_09";
	public static final String val_mang_id_lis_01 = "com.example.studyenglishwithfullaudio.val_mang_id_lis_01";
	public static final String val_mang_title_lis_01 = "com.example.studyenglishwithfullaudio.val_mang_title_lis_01";
	public static final String val_mang_id_lis_02 = "com.example.studyenglishwithfullaudio.val_mang_id_lis_02";
	public static final String val_mang_title_lis_02 = "com.example.studyenglishwithfullaudio.val_mang_title_lis_02";
	public static final String val_mang_id_lis_03 = "com.example.studyenglishwithfullaudio.val_mang_id_lis_03";
	public static final String val_mang_title_lis_03 = "com.example.studyenglishwithfullaudio.val_mang_title_lis_03";
	public static final String val_mang_id_interview_03 = "com.example.studyenglishwithfullaudio.val_mang_id_interview_03";
	public static final String val_mang_title_interview_03 = "com.example.studyenglishwithfullaudio.val_mang_title_interview_03";
	public static final String val_mang_id_pro_03 = "com.example.studyenglishwithfullaudio.val_mang_id_pro_03";
	public static final String val_mang_title_pro_03 = "com.example.studyenglishwithfullaudio.val_mang_title_pro_03";
	public static final String val_mang_id_story = "com.example.studyenglishwithfullaudio.val_mang_id_story";
	public static final String val_mang_title_story = "com.example.studyenglishwithfullaudio.val_mang_title_story";
	public static final String val_mang_id_short_conversation = "com.example.studyenglishwithfullaudio.val_mang_id_short_conversation";
	public static final String val_mang_title_short_conversation = "com.example.studyenglishwithfullaudio.val_mang_title_short_conversation";
	public static final String val_mang_id_short_conversation_02 = "com.example.studyenglishwithfullaudio.val_mang_id_short_conversation_02";
	public static final String val_mang_title_short_conversation_02 = "com.example.studyenglishwithfullaudio.val_mang_title_short_conversation_02";
	public static final String val_mang_id_short_conversation_03 = "com.example.studyenglishwithfullaudio.val_mang_id_short_conversation_03";
	public static final String val_mang_title_short_conversation_03 = "com.example.studyenglishwithfullaudio.val_mang_title_short_conversation_03";
	public static final String val_mang_id_short_conversation_04 = "com.example.studyenglishwithfullaudio.val_mang_id_short_conversation_04";
	public static final String val_mang_title_short_conversation_04 = "com.example.studyenglishwithfullaudio.val_mang_title_short_conversation_04";
	public static final String val_mang_id_easy_read = "com.example.studyenglishwithfullaudio.val_mang_id_easy_read";
	public static final String val_mang_title_easy_read = "com.example.studyenglishwithfullaudio.val_mang_title_easy_read";
	
//	speaking add data
	public static final String speak_val_mang_id_01 = "com.example.studyenglishwithfullaudio.speak_val_mang_id_01";
	public static final String speak_val_mang_title_01 = "com.example.studyenglishwithfullaudio.speak_val_mang_title_01";
	public static final String speak_val_mang_id_02 = "com.example.studyenglishwithfullaudio.speak_val_mang_id_02";
	public static final String speak_val_mang_title_02 = "com.example.studyenglishwithfullaudio.speak_val_mang_title_02";
	public static final String speak_val_mang_id_03 = "com.example.studyenglishwithfullaudio.speak_val_mang_id_03";
	public static final String speak_val_mang_title_03 = "com.example.studyenglishwithfullaudio.speak_val_mang_title_03";
	public static final String speak_val_mang_id_04 = "com.example.studyenglishwithfullaudio.speak_val_mang_id_04";
	public static final String speak_val_mang_title_04 = "com.example.studyenglishwithfullaudio.speak_val_mang_title_04";
	public static final String speak_val_mang_id_05 = "com.example.studyenglishwithfullaudio.speak_val_mang_id_05";
	public static final String speak_val_mang_title_05 = "com.example.studyenglishwithfullaudio.speak_val_mang_title_05";
	public static final String speak_val_mang_id_06 = "com.example.studyenglishwithfullaudio.speak_val_mang_id_06";
	public static final String speak_val_mang_title_06 = "com.example.studyenglishwithfullaudio.speak_val_mang_title_06";
	public static final String speak_val_mang_id_07 = "com.example.studyenglishwithfullaudio.speak_val_mang_id_07";
	public static final String speak_val_mang_title_07 = "com.example.studyenglishwithfullaudio.speak_val_mang_title_07";
	
	
	
	

	/**
	 * Parallel lists: entry j of a title list describes the item whose id is entry j of the
	 * matching id list, so the two must always be filled and replaced together.
	 */
	ArrayList<Integer> mang_id_01 = new ArrayList<Integer>();
	ArrayList<String> mang_title_01 = new ArrayList<String>();
	ArrayList<Integer> mang_id_02 = new ArrayList<Integer>();
	ArrayList<String> mang_title_02 = new ArrayList<String>();
	ArrayList<Integer> mang_id_03 = new ArrayList<Integer>();
	ArrayList<String> mang_title_03 = new ArrayList<String>();
	ArrayList<Integer> mang_id_04 = new ArrayList<Integer>();
	ArrayList<String> mang_title_04 = new ArrayList<String>();
	ArrayList<Integer> mang_id_05 = new ArrayList<Integer>();
	ArrayList<String> mang_title_05 = new ArrayList<String>();
	ArrayList<Integer> mang_id_06 = new ArrayList<Integer>();
	ArrayList<String> mang_title_06 = new ArrayList<String>();
	ArrayList<Integer> mang_id_07 = new ArrayList<Integer>();
	ArrayList<String> mang_title_07 = new ArrayList<String>();
	ArrayList<Integer> mang_id_08 = new ArrayList<Integer>();
	ArrayList<String> mang_title_08 = new ArrayList<String>();
	ArrayList<Integer> mang_id_09 = new ArrayList<Integer>();
	ArrayList<String> mang_title_09 = new ArrayList<String>();
	ArrayList<Integer> mang_id_lis_01 = new ArrayList<Integer>();
	ArrayList<String> mang_title_lis_01 = new ArrayList<String>();
	ArrayList<Integer> mang_id_lis_02 = new ArrayList<Integer>();
	ArrayList<String> mang_title_lis_02 = new ArrayList<String>();
	ArrayList<Integer> mang_id_lis_03 = new ArrayList<Integer>();
	ArrayList<String> mang_title_lis_03 = new ArrayList<String>();
	ArrayList<Integer> mang_id_interview_03 = new ArrayList<Integer>();
	ArrayList<String> mang_title_interview_03 = new ArrayList<String>();
	ArrayList<Integer> mang_id_pro_03 = new ArrayList<Integer>();
	ArrayList<String> mang_title_pro_03 = new ArrayList<String>();
	/**
	 * Unlike the listening and speaking groups, the story, short-conversation and easy-reading ids
	 * are Strings, taken from the row id of each Short_Conversation record, and are passed with
	 * putStringArrayListExtra.
	 */
	ArrayList<String> mang_id_story = new ArrayList<String>();
	ArrayList<String> mang_title_story = new ArrayList<String>();
	ArrayList<String> mang_id_short_conversation = new ArrayList<String>();
	ArrayList<String> mang_title_short_conversation = new ArrayList<String>();
	ArrayList<String> mang_id_short_conversation_02 = new ArrayList<String>();
	ArrayList<String> mang_title_short_conversation_02 = new ArrayList<String>();
	ArrayList<String> mang_id_short_conversation_03 = new ArrayList<String>();
	ArrayList<String> mang_title_short_conversation_03 = new ArrayList<String>();
	ArrayList<String> mang_id_short_conversation_04 = new ArrayList<String>();
	ArrayList<String> mang_title_short_conversation_04 = new ArrayList<String>();
	ArrayList<String> mang_id_easy_read = new ArrayList<String>();
	ArrayList<String> mang_title_easy_read = new ArrayList<String>();

	

	/**
	 * Created during field initialisation with this activity as context, but used only inside
	 * onCreate, where they are created or opened, read and then closed.
	 */
	DatabaseHandler_Speaking_Basic_MaHoa db_speak = new DatabaseHandler_Speaking_Basic_MaHoa(
			this);
	DatabaseHandler_Listen_English_Mahoa db_listen = new DatabaseHandler_Listen_English_Mahoa(
			this);
	DatabaseHandler_Short_Conversation_Mahoa db_short_conversation = new DatabaseHandler_Short_Conversation_Mahoa(
			this);
	
	
	// speaking new update

	ArrayList<Integer> speak_mang_id_01 = new ArrayList<Integer>();
	/**
	 * Speaking groups 01 to 07 are each filled by db_speak with the group number passed as the
	 * argument; a group whose query throws keeps the empty list assigned here.
	 */
	ArrayList<String> speak_mang_title_01 = new ArrayList<String>();
	ArrayList<Integer> speak_mang_id_02 = new ArrayList<Integer>();
	ArrayList<String> speak_mang_title_02 = new ArrayList<String>();
	ArrayList<Integer> speak_mang_id_03 = new ArrayList<Integer>();
	ArrayList<String> speak_mang_title_03 = new ArrayList<String>();
	ArrayList<Integer> speak_mang_id_04 = new ArrayList<Integer>();
	ArrayList<String> speak_mang_title_04 = new ArrayList<String>();
	ArrayList<Integer> speak_mang_id_05 = new ArrayList<Integer>();
	ArrayList<String> speak_mang_title_05 = new ArrayList<String>();
	ArrayList<Integer> speak_mang_id_06 = new ArrayList<Integer>();
	ArrayList<String> speak_mang_title_06 = new ArrayList<String>();
	ArrayList<Integer> speak_mang_id_07 = new ArrayList<Integer>();
	ArrayList<String> speak_mang_title_07 = new ArrayList<String>();
	
	
	
	/**
	 * Default package for the promoted-app button; onPostExecute may replace it with a package
	 * name taken from the downloaded JSON.
	 */
	String pakage_quang_cao = "com.example.promoapp";
	String status_app = "1";
	String link_app_replace = "";
	int xoa = 0;
	private Handler check_hien_quangcao = new Handler();
//	 get param app
		private Param_App pra = new Param_App();
		private String flag_ads = "xxx";
	

	/**
	 * Order matters here: the action bar is hidden before the content view is set, the databases
	 * must be opened before any list is read, and they are closed only after every list is copied
	 * into fields.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			actionBar = getActionBar();
			actionBar.setDisplayShowHomeEnabled(false);
			actionBar.setDisplayShowTitleEnabled(false);
			actionBar.hide();
		} catch (Exception e) {
			// the action bar may be missing
		}
		// Runs after the action-bar block, so a null action bar (caught as an exception above)
		// still leaves the activity created normally.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_menu2);
		// Starts the mobile ads SDK with the application id from string resources before any ad
		// work is done.
		MobileAds.initialize(this,getResources().getString(R.string.appid));
		
		// Both static flags go back to 0 on each creation, whatever an earlier instance left in
		// them.
		flag_quangcao = 0;
		flag_tai_quangcao = 0;
		global = ((Global) getApplicationContext());
		
		Button basic_listen = (Button) findViewById(R.id.btnBasic_listen);
		Button intermedicate_listen = (Button) findViewById(R.id.btnIntermedicate);
		Button advance_listen = (Button) findViewById(R.id.btnAdvance);
		interview = (Button) findViewById(R.id.btnInterview);
		Button story = (Button) findViewById(R.id.story_audio);
		Button easy_reading = (Button) findViewById(R.id.easy_read);
		Button short_conversation = (Button) findViewById(R.id.short_conversation);
		Button pronunciation_menu = (Button) findViewById(R.id.btnPronunciation);
		Button about_menu = (Button) findViewById(R.id.btnAbout);
		Button exit_menu = (Button) findViewById(R.id.btnExit);
		Button more_app = (Button) findViewById(R.id.more_app);
        more = (Button) findViewById(R.id.more);
		// The package name is read at click time, not when the listener is set, so a later update
		// from DownloadFileJson changes where the next click goes.
		more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	 final String appPackageName = pakage_quang_cao;
             	
                 // First tries the store app's market URI; if no activity can handle it, the catch
                 // below opens the same listing as a web page, so the click still works on a
                 // device without the store app.
                 try {
                     startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                 } catch (ActivityNotFoundException anfe) {
                 	startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                 }
            }
        });
		more_app.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// The button positions passed below are the case labels of
				// speaking_english_lession_click: 11 speaking, 0/1/2 listening levels, 3
				// pronunciation, 8 stories, 10 easy reading, 9 short conversations, 12 extra
				// lessons and 7 exit.
				speaking_english_lession_click(11);
				
			}
		});
		
		basic_listen.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				speaking_english_lession_click(0);
			}
		});
		intermedicate_listen.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				speaking_english_lession_click(1);
			}
		});
		advance_listen.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				speaking_english_lession_click(2);
			}
		});
		pronunciation_menu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				speaking_english_lession_click(3);
			}
		});
		// The interview button is relabelled at runtime and, instead of going through the position
		// switch, opens HelloJni directly.
		interview.setText("About");
		interview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent ab = new Intent(getApplicationContext(),HelloJni.class);
				startActivity(ab);
			}
		});
		
		story.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				speaking_english_lession_click(8);
			}
		});
		easy_reading.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				speaking_english_lession_click(10);
			}
		});
		short_conversation.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				speaking_english_lession_click(9);
			}
		});
		about_menu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				speaking_english_lession_click(12);
			}
		});
		exit_menu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				speaking_english_lession_click(7);
			}
		});

		// createDataBase must succeed for all three handlers before any is opened; an IOException
		// from any of them is turned into an Error, which ends the activity rather than letting it
		// run with missing data.
		try {
			db_speak.createDataBase();
			db_listen.createDataBase();
			db_short_conversation.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}
		// SQLException is unchecked and rethrown unchanged, so a database that fails to open also
		// ends onCreate at this point.
		try {
			db_speak.openDataBase();
			db_listen.openDataBase();
			db_short_conversation.openDataBase();
		} catch (SQLException sqle) {
			throw sqle;
		}

		// mang cho stories, short conversation và easy reading

		ArrayList<Short_Conversation> story_get;
		// The "s" category fills the story lists; each call below asks the same handler for one
		// more category and copies it into its own pair of lists.
		story_get = db_short_conversation.get_list_short_conversation("s");
		// Title and id are added in the same iteration, which keeps the two story lists
		// index-aligned; an empty result simply leaves both lists empty.
		for (int j = 0; j < story_get.size(); j++) {
			mang_title_story.add(story_get.get(j).getTitle());
			mang_id_story.add(story_get.get(j).getRow_id());
		}

		// chay vong lap de them vao 4 mang short conversation

		ArrayList<Short_Conversation> conversation_get_dailylife = db_short_conversation
				.get_list_short_conversation("dailylife");
		// Four categories map to four list pairs in a fixed order: dailylife to the unnumbered
		// pair, schoollife to _02, transportation to _03 and entertainment to _04; case 9 of the
		// click handler sends them in that same order.
		for (int j = 0; j < conversation_get_dailylife.size(); j++) {
			mang_title_short_conversation.add(conversation_get_dailylife.get(j)
					.getTitle());
			mang_id_short_conversation.add(conversation_get_dailylife.get(j)
					.getRow_id());
		}

		ArrayList<Short_Conversation> conversation_get_schoollife = db_short_conversation
				.get_list_short_conversation("schoollife");
		for (int j = 0; j < conversation_get_schoollife.size(); j++) {
			mang_title_short_conversation_02.add(conversation_get_schoollife
					.get(j).getTitle());
			mang_id_short_conversation_02.add(conversation_get_schoollife.get(
					j).getRow_id());
		}

		ArrayList<Short_Conversation> conversation_get_transportation = db_short_conversation
				.get_list_short_conversation("transportation");
		for (int j = 0; j < conversation_get_transportation.size(); j++) {
			mang_title_short_conversation_03.add(conversation_get_transportation
					.get(j).getTitle());
			mang_id_short_conversation_03.add(conversation_get_transportation
					.get(j).getRow_id());
		}

		ArrayList<Short_Conversation> conversation_get_entertainment = db_short_conversation
				.get_list_short_conversation("entertainment");
		for (int j = 0; j < conversation_get_entertainment.size(); j++) {
			mang_title_short_conversation_04.add(conversation_get_entertainment
					.get(j).getTitle());
			mang_id_short_conversation_04.add(conversation_get_entertainment
					.get(j).getRow_id());
		}

		ArrayList<Short_Conversation> conversation_get_easy = db_short_conversation
				.get_list_short_conversation("easy");
		for (int j = 0; j < conversation_get_easy.size(); j++) {
			// Only easy-reading titles are trimmed, so leading or trailing spaces stored in the
			// database are dropped for this group alone.
			mang_title_easy_read.add(conversation_get_easy.get(j).getTitle()
					.trim());
			mang_id_easy_read.add(conversation_get_easy.get(j).getRow_id());
		}

		// end short conversation

		// chay vong lap de them vao mang
		try {
			// Each query gets its own try block, so a failure in one group is printed and skipped
			// while every other group still loads; the failed field keeps its initial empty list.
			speak_mang_id_01 = db_speak.getid(1);
		} catch (Exception e)
		
		{

			e.printStackTrace();
		}
		try {
			speak_mang_title_01 = db_speak.gettitle(1);
		} catch (Exception e) {

			e.printStackTrace();
		}
		try {
			speak_mang_id_02 = db_speak.getid(2);
		} catch (Exception e) {

			e.printStackTrace();
		}
		try {
			speak_mang_title_02 = db_speak.gettitle(2);
		} catch (Exception e) {

			e.printStackTrace();
		}

		try {
			speak_mang_id_03 = db_speak.getid(3);
		} catch (Exception e) {

			e.printStackTrace();
		}
		try {
			speak_mang_title_03 = db_speak.gettitle(3);
		} catch (Exception e) {

			e.printStackTrace();
		}
		try {
			speak_mang_id_04 = db_speak.getid(4);
		} catch (Exception e) {

			e.printStackTrace();
		}
		try {
			speak_mang_title_04 = db_speak.gettitle(4);
		} catch (Exception e) {

			e.printStackTrace();
		}
		try {
			speak_mang_id_05 = db_speak.getid(5);
		} catch (Exception e) {

			e.printStackTrace();
		}
		try {
			speak_mang_title_05 = db_speak.gettitle(5);
		} catch (Exception e) {

			e.printStackTrace();
		}
		try {
			speak_mang_id_06 = db_speak.getid(6);
		} catch (Exception e) {

			e.printStackTrace();
		}
		try {
			speak_mang_title_06 = db_speak.gettitle(6);
		} catch (Exception e) {

			e.printStackTrace();
		}
		try {
			speak_mang_id_07 = db_speak.getid(7);
		} catch (Exception e) {

			e.printStackTrace();
		}
		try {
			speak_mang_title_07 = db_speak.gettitle(7);
		} catch (Exception e) {

			e.printStackTrace();
		}
		
		
		try {
			// The interview and pronunciation groups reuse speaking groups 3 and 6, so they run
			// the same queries a second time into separate lists.
			mang_id_interview_03 = db_speak.getid(3);
		} catch (Exception e) {

			e.printStackTrace();
		}
		try {
			mang_title_interview_03 = db_speak.gettitle(3);
		} catch (Exception e) {

			e.printStackTrace();
		}

		try {
			mang_id_pro_03 = db_speak.getid(6);
		} catch (Exception e) {

			e.printStackTrace();
		}
		try {
			mang_title_pro_03 = db_speak.gettitle(6);
		} catch (Exception e) {

			e.printStackTrace();
		}

		// end phần tiếng anh giao tiếp

		// phần tiếng anh nghe hiểu listening
		try {
			// Listening queries take a level and a pair of bounds: level 1 uses 100–111, 111–122
			// and 122–133 for groups 01 to 03, level 2 uses 200–211, 211–222, 222–233 for 04 to
			// 06, and level 3 uses 300–311, 311–322, 322–333 for 07 to 09; each pair starts where
			// the previous one ends.
			mang_id_01 = db_listen.getid(1, 100, 111);
		} catch (Exception e) {

			e.printStackTrace();
		}
		try {
			mang_title_01 = db_listen.gettitle(1, 100, 111);
		} catch (Exception e) {

			e.printStackTrace();
		}

		try {
			mang_id_02 = db_listen.getid(1, 111, 122);
		} catch (Exception e) {

			e.printStackTrace();
		}
		try {
			mang_title_02 = db_listen.gettitle(1, 111, 122);
		} catch (Exception e) {

			e.printStackTrace();
		}

		try {
			mang_id_03 = db_listen.getid(1, 122, 133);
		} catch (Exception e) {

			e.printStackTrace();
		}
		try {
			mang_title_03 = db_listen.gettitle(1, 122, 133);
		} catch (Exception e) {

			e.printStackTrace();
		}

		try {
			mang_id_04 = db_listen.getid(2, 200, 211);
		} catch (Exception e) {

			e.printStackTrace();
		}
		try {
			mang_title_04 = db_listen.gettitle(2, 200, 211);
		} catch (Exception e) {

			e.printStackTrace();
		}

		try {
			mang_id_05 = db_listen.getid(2, 211, 222);
		} catch (Exception e) {

			e.printStackTrace();
		}
		try {
			mang_title_05 = db_listen.gettitle(2, 211, 222);
		} catch (Exception e) {

			e.printStackTrace();
		}

		try {
			mang_id_06 = db_listen.getid(2, 222, 233);
		} catch (Exception e) {

			e.printStackTrace();
		}
		try {
			mang_title_06 = db_listen.gettitle(2, 222, 233);
		} catch (Exception e) {

			e.printStackTrace();
		}

		try {
			mang_id_07 = db_listen.getid(3, 300, 311);
		} catch (Exception e) {

			e.printStackTrace();
		}
		try {
			mang_title_07 = db_listen.gettitle(3, 300, 311);
		} catch (Exception e) {

			e.printStackTrace();
		}

		try {
			mang_id_08 = db_listen.getid(3, 311, 322);
		} catch (Exception e) {

			e.printStackTrace();
		}
		try {
			mang_title_08 = db_listen.gettitle(3, 311, 322);
		} catch (Exception e) {

			e.printStackTrace();
		}

		try {
			mang_id_09 = db_listen.getid(3, 322, 333);
		} catch (Exception e) {

			e.printStackTrace();
		}
		try {
			mang_title_09 = db_listen.gettitle(3, 322, 333);
		} catch (Exception e) {

			e.printStackTrace();
		}

		// end mang nghe hieu

		db_listen.close();
		// After these closes the handlers are no longer used; every screen launched from this menu
		// gets its data from the in-memory lists.
		db_speak.close();
		db_short_conversation.close();
		
		// The argument becomes the app parameter of the request built in doInBackground; the task
		// runs off the main thread and only its onPostExecute touches views.
		new DownloadFileJson().execute("let_speaking_english");

		if (ContextCompat.checkSelfPermission(MainActivity2.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
				!= PackageManager.PERMISSION_GRANTED) {
			Log.d("quyen", "da cap quyen");
			// Both storage write and audio recording are asked for under one request code, and
			// onRequestPermissionsResult treats the request as granted only when both are.
			ActivityCompat.requestPermissions(MainActivity2.this,
					new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.RECORD_AUDIO},
					MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
		}
		else
		{
			Log.d("quyen", "dang request");
			ActivityCompat.requestPermissions(MainActivity2.this,
					new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.RECORD_AUDIO},
					MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
		}
	}
	
	/**
	 * Inflates the main menu resource and returns true so the menu is shown.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	/**
	 * Menu button click handler
	 * */
	public void speaking_english_lession_click(int pos) {
		// Dispatches on the position given by the button listeners; each launching case builds an
		// explicit Intent, adds its groups' id and title lists under the paired key constants and
		// starts the target. Positions not listed, such as 5 or 13, fall to default and do
		// nothing.
		switch (pos) {
		// when choice is at Listening Basic
		case 0:
		// Positions 0 and 14 fall through to the same basic-listening launch.
		case 14:
			Intent intent_listen = new Intent(this,
					Listen_Fragment_Basic.class);
			intent_listen.putIntegerArrayListExtra(val_mang_id_01, mang_id_01);
			intent_listen.putStringArrayListExtra(val_mang_title_01,
					mang_title_01);
			intent_listen.putIntegerArrayListExtra(val_mang_id_02, mang_id_02);
			intent_listen.putStringArrayListExtra(val_mang_title_02,
					mang_title_02);
			intent_listen.putIntegerArrayListExtra(val_mang_id_03, mang_id_03);
			intent_listen.putStringArrayListExtra(val_mang_title_03,
					mang_title_03);
			// The slide animation is applied right after startActivity so it affects this
			// transition; cases 11 and 12 skip it and use the default animation.
			startActivity(intent_listen);
			overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);

			break;

		case 1:
			Intent intent_listen_2 = new Intent(this,
					Listen_Fragment_Intermedicate.class);
			intent_listen_2
					.putIntegerArrayListExtra(val_mang_id_04, mang_id_04);
			intent_listen_2.putStringArrayListExtra(val_mang_title_04,
					mang_title_04);
			intent_listen_2
					.putIntegerArrayListExtra(val_mang_id_05, mang_id_05);
			intent_listen_2.putStringArrayListExtra(val_mang_title_05,
					mang_title_05);
			intent_listen_2
					.putIntegerArrayListExtra(val_mang_id_06, mang_id_06);
			intent_listen_2.putStringArrayListExtra(val_mang_title_06,
					mang_title_06);
			startActivity(intent_listen_2);
			overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);

			break;
		case 2:
			Intent intent_listen_3 = new Intent(this,
					Listen_Fragment_Advance.class);
			intent_listen_3
					.putIntegerArrayListExtra(val_mang_id_07, mang_id_07);
			intent_listen_3.putStringArrayListExtra(val_mang_title_07,
					mang_title_07);
			intent_listen_3
					.putIntegerArrayListExtra(val_mang_id_08, mang_id_08);
			intent_listen_3.putStringArrayListExtra(val_mang_title_08,
					mang_title_08);
			intent_listen_3
					.putIntegerArrayListExtra(val_mang_id_09, mang_id_09);
			intent_listen_3.putStringArrayListExtra(val_mang_title_09,
					mang_title_09);
			startActivity(intent_listen_3);
			overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);

			break;
		case 3:
			// Pronunciation is built in a separate method but follows the same pattern as the
			// other cases.
			start_pronunciation();
			break;
		
		case 4:
		Intent intent_inter = new Intent(this,
				Interview_English_Fragment.class);
		intent_inter.putIntegerArrayListExtra(val_mang_id_interview_03,
				mang_id_interview_03);
		intent_inter.putStringArrayListExtra(val_mang_title_interview_03,
				mang_title_interview_03);
		startActivity(intent_inter);
		overridePendingTransition(android.R.anim.slide_in_left,
				android.R.anim.slide_out_right);

		break;

		case 6:
        Intent exam = new Intent(this,List_Listen.class);
		startActivity(exam);
		overridePendingTransition(android.R.anim.slide_in_left,
				android.R.anim.slide_out_right);
		break;
		case 7:
			// The Exit button does not finish directly; it goes through the same confirmation
			// dialog as the back key.
			show_back();
			break;
			
		case 8:
			Intent intent_story = new Intent(this,
					Story_English_Fragment.class);
			intent_story.putStringArrayListExtra(val_mang_id_story, mang_id_story);
			intent_story.putStringArrayListExtra(val_mang_title_story, mang_title_story);
			startActivity(intent_story);
			overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
			break;
		
			case 9:
			Intent intent_short_conversation = new Intent(this,
					Short_Conversation_English_Fragment.class);
			// Four id/title pairs go into one Intent, one per conversation category loaded in
			// onCreate, in the order dailylife, schoollife, transportation, entertainment.
			intent_short_conversation.putStringArrayListExtra(val_mang_id_short_conversation, mang_id_short_conversation);
			intent_short_conversation.putStringArrayListExtra(val_mang_title_short_conversation, mang_title_short_conversation);
			intent_short_conversation.putStringArrayListExtra(val_mang_id_short_conversation_02, mang_id_short_conversation_02);
			intent_short_conversation.putStringArrayListExtra(val_mang_title_short_conversation_02, mang_title_short_conversation_02);
			intent_short_conversation.putStringArrayListExtra(val_mang_id_short_conversation_03, mang_id_short_conversation_03);
			intent_short_conversation.putStringArrayListExtra(val_mang_title_short_conversation_03, mang_title_short_conversation_03);
			intent_short_conversation.putStringArrayListExtra(val_mang_id_short_conversation_04, mang_id_short_conversation_04);
			intent_short_conversation.putStringArrayListExtra(val_mang_title_short_conversation_04, mang_title_short_conversation_04);
			
			
			startActivity(intent_short_conversation);
		    overridePendingTransition(android.R.anim.slide_in_left,
				android.R.anim.slide_out_right);
			break;
			
			case 10:
			Intent intent_easy_read = new Intent(this,
					Easy_Reading_English_Fragment.class);
			intent_easy_read.putStringArrayListExtra(val_mang_id_easy_read, mang_id_easy_read);
			intent_easy_read.putStringArrayListExtra(val_mang_title_easy_read, mang_title_easy_read);
			
			
			startActivity(intent_easy_read);
		    overridePendingTransition(android.R.anim.slide_in_left,
				android.R.anim.slide_out_right);
			break;
			
			// goi toi phan speaking
			case 11:
				// Speaking carries groups 01 to 03 only; groups 04, 05 and 07 go to the
				// extra-lessons screen in case 12.
				Intent speak_intent = new Intent(this,Speaking_English_Fragment.class);
				
				speak_intent.putIntegerArrayListExtra(speak_val_mang_id_01, speak_mang_id_01);
				speak_intent.putStringArrayListExtra(speak_val_mang_title_01, speak_mang_title_01);
				speak_intent.putIntegerArrayListExtra(speak_val_mang_id_02, speak_mang_id_02);
				speak_intent.putStringArrayListExtra(speak_val_mang_title_02, speak_mang_title_02);
				speak_intent.putIntegerArrayListExtra(speak_val_mang_id_03, speak_mang_id_03);
				speak_intent.putStringArrayListExtra(speak_val_mang_title_03, speak_mang_title_03);
				startActivity(speak_intent);
				break;
			case 12:
				// Carries speaking groups 04, 05 and 07; group 06 is not added to this Intent.
				Intent speak_intent_2 = new Intent(this,Extra_English_Fragment.class);
				
				speak_intent_2.putIntegerArrayListExtra(speak_val_mang_id_04, speak_mang_id_04);
				speak_intent_2.putStringArrayListExtra(speak_val_mang_title_04, speak_mang_title_04);
				speak_intent_2.putIntegerArrayListExtra(speak_val_mang_id_05, speak_mang_id_05);
				speak_intent_2.putStringArrayListExtra(speak_val_mang_title_05, speak_mang_title_05);
				
				speak_intent_2.putIntegerArrayListExtra(speak_val_mang_id_07, speak_mang_id_07);
				speak_intent_2.putStringArrayListExtra(speak_val_mang_title_07, speak_mang_title_07);
				startActivity(speak_intent_2);
				break;
				
		default:
			break;
		}

	}

	/**
	 * Sends the lists loaded from speaking group 6 under the pronunciation keys, then applies the
	 * same slide transition as the listening screens.
	 */
	private void start_pronunciation() {
		Intent intent_pro = new Intent(this,
				Pronun_English_Fragment.class);

		intent_pro.putIntegerArrayListExtra(val_mang_id_pro_03, mang_id_pro_03);
		intent_pro.putStringArrayListExtra(val_mang_title_pro_03, mang_title_pro_03);
		
		
		startActivity(intent_pro);
		overridePendingTransition(android.R.anim.slide_in_left,
				android.R.anim.slide_out_right);
	}

	/**
	 * Returning true for the back key consumes it, so the default back behaviour that would finish
	 * the activity never runs; the activity ends only if the dialog's positive button is chosen.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// hoi xac nhan thoat khi nhan phim back

		if (keyCode == KeyEvent.KEYCODE_BACK) {

			show_back();
			return true;
		}

		// Every other key keeps the framework's default handling.
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Shows a yes/no dialog; yes calls exit, while no has an empty listener, so the dialog just
	 * closes and the menu stays open.
	 */
	public void show_back() {
		new AlertDialog.Builder(this)
				.setTitle("Exit Application")
				.setMessage("Do you want to exit ?")
				.setPositiveButton(android.R.string.yes,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								// Runs on the main thread when the positive button is pressed and
								// ends this activity through finish.
								exit();
							}
						})
				.setNegativeButton(android.R.string.no,
						new DialogInterface.OnClickListener() {
							// Left empty on purpose in effect: pressing no only dismisses the
							// dialog.
							public void onClick(DialogInterface dialog,
									int whichButton) {
							}
						})
				.setIcon(android.R.drawable.ic_dialog_alert).show();
	}

	/**
	 * Ends only this activity; any other activities of the app still on the back stack are not
	 * affected here.
	 */
	public void exit() {
		finish();
	}

	/**
	 * Success requires exactly two results, both granted; a cancelled request yields empty arrays
	 * and a partial grant has one denial, and either case shows the denial dialog.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode,
										   String permissions[], int[] grantResults) {
		if (requestCode == MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE) {

			// If request is cancelled, the result arrays are empty.
			if (grantResults.length == 2
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
				Log.d("quyen", "da cap quyen");

			} else {
				Log.d("quyen", "tu choi");
				show_dialog_not_allow();
			}
		}
	}

	/**
	 * An informational dialog whose only button has an empty listener, so it just closes; nothing
	 * is requested again and the menu stays usable.
	 */
	public void show_dialog_not_allow() {
		new AlertDialog.Builder(this)
				.setTitle("Permissions denied !")
				.setMessage("You can't download or listen to audios")
				.setPositiveButton(android.R.string.yes,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {

							}
						}).setIcon(android.R.drawable.ic_dialog_alert).show();
	}
	/**
	 * Opens the given address with a VIEW intent in the browsable category, letting the system
	 * pick a browser or matching app.
	 */
	private void goToUrl ( String url ) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Fetches promotion settings once per creation: doInBackground downloads and parses the JSON
	 * into pra off the main thread, and onPostExecute then applies the stored values to the
	 * package field and the button label on the main thread.
	 */
	class DownloadFileJson extends AsyncTask<String, String, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			// Only the first argument is used, as the app name in the request's query string;
			// calling execute with no arguments would throw here.
			String name = params[0];

			// The query string is joined by plain concatenation, so the name is inserted without
			// URL encoding.
			String StringUrl = "http://www.ads-feed.example/json/?app="+name+"&p=YOUR_API_PASSWORD";
			ServiceHandler sh = new ServiceHandler();
			// Making a GET request to url and getting response
			String jsonStr = sh.makeServiceCall(StringUrl, 1);

			// Logs the raw response before parsing, including a null when the call produced
			// nothing.
			Log.d("Response: ", "> " + jsonStr);

			// A null response skips parsing, leaving pra without values; onPostExecute then runs
			// anyway and relies on its own catch.
			if (jsonStr != null) {
				try {
					// Getting JSON data node
					JSONObject jo = new JSONObject(jsonStr);
					// Expects an object under the data key holding two string fields; if either
					// key is missing, getString throws a JSONException, which is printed and
					// leaves any field stored before the failure in place.
					JSONObject jsonObj = jo.getJSONObject("data");
					pra.setTitle_app_quang_cao_1(jsonObj.getString("title_app_quang_cao_1"));
					pra.setLink_app_quang_cao_1(jsonObj.getString("link_app_quang_cao_1"));
				} catch (JSONException ex) {
					ex.printStackTrace();
				}
			} else {
				Log.e("ServiceHandler", "Couldn't get any data from the url");
			}
			// The task returns no result; its output is carried entirely through pra.
			return null;
		}

		@Override
		protected void onProgressUpdate(String... progress) {

		}

		/**
		 * Runs on the main thread, which is why the button label can be set here rather than in
		 * doInBackground.
		 */
		@Override
		protected void onPostExecute(String result) {

			try
			{
				// Strips the store-details prefix to leave a bare package name; for example a link
				// made of that prefix followed by some package name becomes just that package
				// name, while a link without the prefix passes through unchanged and is then used
				// as the package name anyway.
				pakage_quang_cao = pra.getLink_app_quang_cao_1().replace("https://play.google.com/store/apps/details?id=","");
				// Any exception in this block is swallowed, so after a failed download the default
				// package name and the button's layout label stay as they were.
				more.setText(pra.getTitle_app_quang_cao_1());
			}catch(Exception e){}

		}
	}
}
