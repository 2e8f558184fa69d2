/*
 * Builds the app's start screen. onCreate reads shared state from the Global application object
 * and stores the current minute in it. It then loads the menu layout, hides the action bar, wires
 * the exit and about buttons, and asks for storage and audio permissions under one request code.
 * The answer arrives in onRequestPermissionsResult, which warns the user unless both permissions
 * were granted. The exit button and the hardware back key both go through show_back, and only its
 * confirm button finishes the activity. The two esl handlers open Story_Detail and leave a "0" or
 * "1" flag in Global for it to read.
 */
package lormeto.com.lormeto;

import android.Manifest;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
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

import java.util.ArrayList;
import java.util.Calendar;

import lormeto.com.esl.Story_Detail;
import lormeto.com.lormeto.util.IabHelper;
import lormeto.com.param.Param_App;

/**
 * Extends the platform Activity, so getActionBar and AlertDialog come from the framework itself;
 * the support library classes ActivityCompat and ContextCompat are used only for the permission
 * check and request.
 */
public class MainActivity extends Activity {

	static final String SKU_ENGLISH_CONVERSATION = "lormeto";
	static final int RC_REQUEST = 10001;
	static final String TAG = "";
	private static int flag_quangcao;
	private static int flag_tai_quangcao;
	/**
	 * Public and static but not final, so any class can read this preference name and also
	 * reassign it for the whole process.
	 */
	public static String PREF_NAME = "My_Pref";
	/**
	 * Request code sent with both permissions in onCreate and compared in
	 * onRequestPermissionsResult. Because both ends read this one field, changing its value keeps
	 * them matched. Any other request that used the same code would fall into the same result
	 * branch.
	 */
	int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 1;

	/**
	 * Kept as a field, while the exit button is a local in onCreate; each button needs only its
	 * click listener once onCreate has attached it.
	 */
	Button about_menu;

	// Handlers to hide and show advertisements
	private Handler check_hien_quangcao = new Handler();

	/**
	 * Each key string is a fixed package-style prefix plus a suffix equal to the constant's own
	 * name. The first pair is the exception: val_id and val_tieu_de carry the suffix _01 in their
	 * values but not in their names. The values therefore all differ from one another and can act
	 * as separate keys.
	 */
	public static final String val_id = "com.example.studyenglishwithfullaudio.val_id_01";
	public static final String val_tieu_de = "com.example.studyenglishwithfullaudio.val_tieu_de_01";

	public static final String val_id_02 = "com.example.studyenglishwithfullaudio.val_id_02";
	public static final String val_tieu_de_02 = "com.example.studyenglishwithfullaudio.val_tieu_de_02";

	public static final String val_id_03 = "com.example.studyenglishwithfullaudio.val_id_03";
	public static final String val_tieu_de_03 = "com.example.studyenglishwithfullaudio.val_tieu_de_03";

	public static final String val_id_04 = "com.example.studyenglishwithfullaudio.val_id_04";
	public static final String val_tieu_de_04 = "com.example.studyenglishwithfullaudio.val_tieu_de_04";

	public static final String val_id_05 = "com.example.studyenglishwithfullaudio.val_id_05";
	public static final String val_tieu_de_05 = "com.example.studyenglishwithfullaudio.val_tieu_de_05";

	public static final String val_id_06 = "com.example.studyenglishwithfullaudio.val_id_06";
	public static final String val_tieu_de_06 = "com.example.studyenglishwithfullaudio.val_tieu_de_06";

	public static final String val_id_07 = "com.example.studyenglishwithfullaudio.val_id_07";
	public static final String val_tieu_de_07 = "com.example.studyenglishwithfullaudio.val_tieu_de_07";

	public static final String val_id_08 = "com.example.studyenglishwithfullaudio.val_id_08";
	public static final String val_tieu_de_08 = "com.example.studyenglishwithfullaudio.val_tieu_de_08";

	public static final String val_id_09 = "com.example.studyenglishwithfullaudio.val_id_09";
	public static final String val_tieu_de_09 = "com.example.studyenglishwithfullaudio.val_tieu_de_09";

	public static final String val_id_10 = "com.example.studyenglishwithfullaudio.val_id_10";
	public static final String val_tieu_de_10 = "com.example.studyenglishwithfullaudio.val_tieu_de_10";

	public static final String val_id_11 = "com.example.studyenglishwithfullaudio.val_id_11";
	public static final String val_tieu_de_11 = "com.example.studyenglishwithfullaudio.val_tieu_de_11";

	public static final String val_id_12 = "com.example.studyenglishwithfullaudio.val_id_12";
	public static final String val_tieu_de_12 = "com.example.studyenglishwithfullaudio.val_tieu_de_12";

	public static final String val_id_13 = "com.example.studyenglishwithfullaudio.val_id_13";
	public static final String val_tieu_de_13 = "com.example.studyenglishwithfullaudio.val_tieu_de_13";

	public static final String val_id_14 = "com.example.studyenglishwithfullaudio.val_id_14";
	public static final String val_tieu_de_14 = "com.example.studyenglishwithfullaudio.val_tieu_de_14";

	public static final String val_id_15 = "com.example.studyenglishwithfullaudio.val_id_15";
	public static final String val_tieu_de_15 = "com.example.studyenglishwithfullaudio.val_tieu_de_15";

	public static final String val_id_16 = "com.example.studyenglishwithfullaudio.val_id_16";
	public static final String val_tieu_de_16 = "com.example.studyenglishwithfullaudio.val_tieu_de_16";

	public static final String val_id_17 = "com.example.studyenglishwithfullaudio.val_id_17";
	public static final String val_tieu_de_17 = "com.example.studyenglishwithfullaudio.val_tieu_de_17";

	public static final String val_id_18 = "com.example.studyenglishwithfullaudio.val_id_18";
	public static final String val_tieu_de_18 = "com.example.studyenglishwithfullaudio.val_tieu_de_18";

	public static final String val_id_19 = "com.example.studyenglishwithfullaudio.val_id_19";
	public static final String val_tieu_de_19 = "com.example.studyenglishwithfullaudio.val_tieu_de_19";

	public static final String val_id_20 = "com.example.studyenglishwithfullaudio.val_id_20";
	public static final String val_tieu_de_20 = "com.example.studyenglishwithfullaudio.val_tieu_de_20";

	public static final String val_id_21 = "com.example.studyenglishwithfullaudio.val_id_21";
	public static final String val_tieu_de_21 = "com.example.studyenglishwithfullaudio.val_tieu_de_21";

	public static final String val_id_22 = "com.example.studyenglishwithfullaudio.val_id_22";
	public static final String val_tieu_de_22 = "com.example.studyenglishwithfullaudio.val_tieu_de_22";

	public static final String val_id_23 = "com.example.studyenglishwithfullaudio.val_id_23";
	public static final String val_tieu_de_23 = "com.example.studyenglishwithfullaudio.val_tieu_de_23";

	public static final String val_id_24 = "com.example.studyenglishwithfullaudio.val_id_24";
	public static final String val_tieu_de_24 = "com.example.studyenglishwithfullaudio.val_tieu_de_24";

	public static final String val_id_25 = "com.example.studyenglishwithfullaudio.val_id_25";
	public static final String val_tieu_de_25 = "com.example.studyenglishwithfullaudio.val_tieu_de_25";

	/**
	 * This title run is numbered 01 to 25, like the val_id and val_tieu_de pairs above. Again the
	 * first name has no suffix, but its value ends in _01.
	 */
	public static final String val_title = "com.example.studyenglishwithfullaudio.val_title_01";
	public static final String val_title_02 = "com.example.studyenglishwithfullaudio.val_title_02";
	public static final String val_title_03 = "com.example.studyenglishwithfullaudio.val_title_03";
	public static final String val_title_04 = "com.example.studyenglishwithfullaudio.val_title_04";
	public static final String val_title_05 = "com.example.studyenglishwithfullaudio.val_title_05";
	public static final String val_title_06 = "com.example.studyenglishwithfullaudio.val_title_06";
	public static final String val_title_07 = "com.example.studyenglishwithfullaudio.val_title_07";
	public static final String val_title_08 = "com.example.studyenglishwithfullaudio.val_title_08";
	public static final String val_title_09 = "com.example.studyenglishwithfullaudio.val_title_09";
	public static final String val_title_10 = "com.example.studyenglishwithfullaudio.val_title_10";
	public static final String val_title_11 = "com.example.studyenglishwithfullaudio.val_title_11";
	public static final String val_title_12 = "com.example.studyenglishwithfullaudio.val_title_12";
	public static final String val_title_13 = "com.example.studyenglishwithfullaudio.val_title_13";
	public static final String val_title_14 = "com.example.studyenglishwithfullaudio.val_title_14";
	public static final String val_title_15 = "com.example.studyenglishwithfullaudio.val_title_15";
	public static final String val_title_16 = "com.example.studyenglishwithfullaudio.val_title_16";
	public static final String val_title_17 = "com.example.studyenglishwithfullaudio.val_title_17";
	public static final String val_title_18 = "com.example.studyenglishwithfullaudio.val_title_18";
	public static final String val_title_19 = "com.example.studyenglishwithfullaudio.val_title_19";
	public static final String val_title_20 = "com.example.studyenglishwithfullaudio.val_title_20";
	public static final String val_title_21 = "com.example.studyenglishwithfullaudio.val_title_21";
	public static final String val_title_22 = "com.example.studyenglishwithfullaudio.val_title_22";
	public static final String val_title_23 = "com.example.studyenglishwithfullaudio.val_title_23";
	public static final String val_title_24 = "com.example.studyenglishwithfullaudio.val_title_24";
	public static final String val_title_25 = "com.example.studyenglishwithfullaudio.val_title_25";

	/**
	 * Each val_mang_ key has the same suffix as a mang_ list field further down; for example,
	 * val_mang_id_lis_02 pairs with the list mang_id_lis_02.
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

	/**
	 * The speaking keys put the prefix speak_ before val_ in both the constant name and the string
	 * value, numbered 01 to 07.
	 */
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
	 * The story, short conversation and easy-read keys follow the same pattern, but their matching
	 * lists below hold String ids rather than Integer ids.
	 */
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

	// Navigation drawer
	private ActionBar actionBar;
	private NavDrawerListAdapter adapter;
	private ListView listview;
	private ArrayList<NavDrawerItem> navDrawerItems;
	private TypedArray navMenuIcons;
	private String[] navMenuTitles;

	/**
	 * Assigned in onCreate from getBaseContext(), the context the activity wraps, not from the
	 * activity object itself.
	 */
	Context context;
	Context mcontext;
	IabHelper mHelper;

	// Lesson ids and titles, one pair of lists per category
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
	 * From here down the id lists are typed String, while the numbered, lis, interview and pro
	 * lists above hold Integer ids. Code that fills or reads a list must use its declared element
	 * type.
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
	 * The fresh instance exists only until onCreate runs; onCreate then replaces this field with
	 * whatever global.getPra() returns.
	 */
	private Param_App pra = new Param_App();
	/**
	 * Starts as a single space, not an empty string.
	 */
	private String email_user = " ";

	/**
	 * Remains null until the first line of onCreate runs, so anything that uses it earlier, such
	 * as a field initialiser, would find no Global yet.
	 */
	Global global;

	Button btn_english_listening_lession;
	Button btn_speaking_english_lession;
	// database
	DatabaseHandler_Speaking_Basic_MaHoa db_speak = new DatabaseHandler_Speaking_Basic_MaHoa(
			this);
	/**
	 * The database handlers are built during field initialisation, when the activity object is
	 * constructed and before onCreate runs. Each one receives the activity itself as its context;
	 * the speaking handler above is built the same way.
	 */
	DatabaseHandler_Listen_English_Mahoa db_listen = new DatabaseHandler_Listen_English_Mahoa(
			this);
	DatabaseHandler_Short_Conversation_Mahoa db_short_conversation = new DatabaseHandler_Short_Conversation_Mahoa(
			this);

	public String url = "https://play.google.com/store/apps/details?id=lormeto.com.englishconversation";
	boolean mIsPremium = false;
	/**
	 * Created together with the activity, like the database handlers.
	 */
	UserEmailFetcher user = new UserEmailFetcher();
	Boolean mua = false;

	/**
	 * Twenty-five String id lists and twenty-five String title lists follow. They are numbered 01
	 * to 25, like the loai_con headings and the tieu_de strings declared after them.
	 */
	ArrayList<String> con_mang_id_01 = new ArrayList<String>();
	ArrayList<String> con_mang_id_02 = new ArrayList<String>();
	ArrayList<String> con_mang_id_03 = new ArrayList<String>();
	ArrayList<String> con_mang_id_04 = new ArrayList<String>();
	ArrayList<String> con_mang_id_05 = new ArrayList<String>();
	ArrayList<String> con_mang_id_06 = new ArrayList<String>();
	ArrayList<String> con_mang_id_07 = new ArrayList<String>();
	ArrayList<String> con_mang_id_08 = new ArrayList<String>();
	ArrayList<String> con_mang_id_09 = new ArrayList<String>();
	ArrayList<String> con_mang_id_10 = new ArrayList<String>();
	ArrayList<String> con_mang_id_11 = new ArrayList<String>();
	ArrayList<String> con_mang_id_12 = new ArrayList<String>();
	ArrayList<String> con_mang_id_13 = new ArrayList<String>();
	ArrayList<String> con_mang_id_14 = new ArrayList<String>();
	ArrayList<String> con_mang_id_15 = new ArrayList<String>();
	ArrayList<String> con_mang_id_16 = new ArrayList<String>();
	ArrayList<String> con_mang_id_17 = new ArrayList<String>();
	ArrayList<String> con_mang_id_18 = new ArrayList<String>();
	ArrayList<String> con_mang_id_19 = new ArrayList<String>();
	ArrayList<String> con_mang_id_20 = new ArrayList<String>();
	ArrayList<String> con_mang_id_21 = new ArrayList<String>();
	ArrayList<String> con_mang_id_22 = new ArrayList<String>();
	ArrayList<String> con_mang_id_23 = new ArrayList<String>();
	ArrayList<String> con_mang_id_24 = new ArrayList<String>();
	ArrayList<String> con_mang_id_25 = new ArrayList<String>();
	ArrayList<String> con_mang_title_01 = new ArrayList<String>();
	ArrayList<String> con_mang_title_02 = new ArrayList<String>();
	ArrayList<String> con_mang_title_03 = new ArrayList<String>();
	ArrayList<String> con_mang_title_04 = new ArrayList<String>();
	ArrayList<String> con_mang_title_05 = new ArrayList<String>();
	ArrayList<String> con_mang_title_06 = new ArrayList<String>();
	ArrayList<String> con_mang_title_07 = new ArrayList<String>();
	ArrayList<String> con_mang_title_08 = new ArrayList<String>();
	ArrayList<String> con_mang_title_09 = new ArrayList<String>();
	ArrayList<String> con_mang_title_10 = new ArrayList<String>();
	ArrayList<String> con_mang_title_11 = new ArrayList<String>();
	ArrayList<String> con_mang_title_12 = new ArrayList<String>();
	ArrayList<String> con_mang_title_13 = new ArrayList<String>();
	ArrayList<String> con_mang_title_14 = new ArrayList<String>();
	ArrayList<String> con_mang_title_15 = new ArrayList<String>();
	ArrayList<String> con_mang_title_16 = new ArrayList<String>();
	ArrayList<String> con_mang_title_17 = new ArrayList<String>();
	ArrayList<String> con_mang_title_18 = new ArrayList<String>();
	ArrayList<String> con_mang_title_19 = new ArrayList<String>();
	ArrayList<String> con_mang_title_20 = new ArrayList<String>();
	ArrayList<String> con_mang_title_21 = new ArrayList<String>();
	ArrayList<String> con_mang_title_22 = new ArrayList<String>();
	ArrayList<String> con_mang_title_23 = new ArrayList<String>();
	ArrayList<String> con_mang_title_24 = new ArrayList<String>();
	ArrayList<String> con_mang_title_25 = new ArrayList<String>();

	/**
	 * The Roman numeral in each heading matches the number in the field name; for example,
	 * loai_con14 holds "XIV. Buying a Car" and loai_con25 holds "XXV. Voting".
	 */
	private String loai_con1 = "I. Small Talk";
	private String loai_con2 = "II. College Life";
	private String loai_con3 = "III. At the Library";
	private String loai_con4 = "IV. Transferring to a University";
	private String loai_con5 = "V. Socializing";
	private String loai_con6 = "VI. Dating";
	private String loai_con7 = "VII. Renting an Apartment";
	private String loai_con8 = "VIII. Taking the Bus";
	private String loai_con9 = "IX. Daily Life";
	private String loai_con10 = "X. Shopping";
	private String loai_con11 = "XI. At the Bank";
	private String loai_con12 = "XII. Food";
	private String loai_con13 = "XIII. At a Restaurant";
	private String loai_con14 = "XIV. Buying a Car";
	private String loai_con15 = "XV. Driving";
	private String loai_con16 = "XVI. Health";
	private String loai_con17 = "XVII. Employment";
	private String loai_con18 = "XVIII. Unemployment";
	private String loai_con19 = "XIX. Travel";
	private String loai_con20 = "XX. At a Hotel";
	private String loai_con21 = "XXI. Buying a House";
	private String loai_con22 = "XXII. Selling a House";
	private String loai_con23 = "XXIII. In a New Neighborhood";
	private String loai_con24 = "XXIV. Crime";
	private String loai_con25 = "XXV. Voting";

	/**
	 * There is one title string per heading number, 01 to 25, and each starts empty.
	 */
	String tieu_de_01 = "";
	String tieu_de_02 = "";
	String tieu_de_03 = "";
	String tieu_de_04 = "";
	String tieu_de_05 = "";
	String tieu_de_06 = "";
	String tieu_de_07 = "";
	String tieu_de_08 = "";
	String tieu_de_09 = "";
	String tieu_de_10 = "";
	String tieu_de_11 = "";
	String tieu_de_12 = "";
	String tieu_de_13 = "";
	String tieu_de_14 = "";
	String tieu_de_15 = "";
	String tieu_de_16 = "";
	String tieu_de_17 = "";
	String tieu_de_18 = "";
	String tieu_de_19 = "";
	String tieu_de_20 = "";
	String tieu_de_21 = "";
	String tieu_de_22 = "";
	String tieu_de_23 = "";
	String tieu_de_24 = "";
	String tieu_de_25 = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The cast works only if the manifest names Global as the application class; any other
		// application class makes it throw ClassCastException here at launch. It runs before
		// super.onCreate, which is fine, because the activity is already attached to its
		// application by the time onCreate is called.
		global = (Global) getApplicationContext();
		// Replaces the Param_App built at field initialisation with the one Global hands out.
		pra = global.getPra();

		// Calendar.MINUTE is the minute within the hour, from 0 to 59; a launch at 14:07 stores 7.
		// Each run of onCreate overwrites the value stored before.
		Calendar calendar = Calendar.getInstance();
		int minute = calendar.get(Calendar.MINUTE);
		global.setMinute(minute);

		// super.onCreate and setContentView must come before any findViewById call. Without the
		// layout those lookups return null, and the setOnClickListener calls below would throw.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_menu);

		// getActionBar returns null when the theme has no action bar. The empty catch absorbs the
		// resulting NullPointerException, and any other exception from these calls, so the rest of
		// onCreate still runs.
		try {
			actionBar = getActionBar();
			actionBar.setDisplayShowHomeEnabled(false);
			actionBar.setDisplayShowTitleEnabled(false);

			// Hide the action bar
			actionBar.hide();
		} catch (Exception e) {
		}

		context = this.getBaseContext();
		about_menu = (Button) findViewById(R.id.btnAbout);
		// Looked up only to attach its listener; no field keeps a reference to it.
		Button Exit = (Button) findViewById(R.id.btnExit2);
		Exit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Shares show_back with the back key, so leaving through either path asks for
				// confirmation first.
				show_back();
			}
		});
		about_menu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Builds the explicit intent from the application context but starts it through
				// this activity, so the launch needs no new-task flag.
				startActivity(new Intent(getApplicationContext(), HelloJni.class));
			}
		});

		// Both branches send the same request, for WRITE_EXTERNAL_STORAGE and RECORD_AUDIO under
		// the same code, so the request is made on every onCreate whatever the check returns. The
		// check itself looks only at storage, and only the log text differs between the branches.
		// When both permissions are already held, the system answers with grants and shows no
		// prompt.
		if (ContextCompat.checkSelfPermission(this,
				Manifest.permission.WRITE_EXTERNAL_STORAGE)
				!= PackageManager.PERMISSION_GRANTED) {

			Log.d("quyen", "da cap quyen");
			ActivityCompat.requestPermissions(this,
					new String[] {
							Manifest.permission.WRITE_EXTERNAL_STORAGE
							,Manifest.permission.RECORD_AUDIO
					},
					MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
		} else {
			Log.d("quyen", "dang request");
			ActivityCompat.requestPermissions(this,
					new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE
							,Manifest.permission.RECORD_AUDIO
					},
					MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
		}
		
	}

	/**
	 * Loads R.menu.main into the options menu; returning true lets the menu be shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	/**
	 * onResume, onPause and onDestroy add nothing to the default lifecycle handling, so nothing is
	 * reloaded when the user comes back to this screen.
	 */
	@Override
	public void onResume() {
	
		super.onResume();

	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Keeps the default back behaviour; the confirmation for the hardware back key is handled in
	 * onKeyDown instead.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();

	};

	/**
	 * Intercepts only KEYCODE_BACK. Returning true marks that key as handled, so the framework
	 * does not run its default back action on top of the dialog. Every other key code goes to the
	 * superclass unchanged.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			show_back();
			// The dialog decides whether to exit
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * A new dialog is built and shown on each call. AlertDialog closes itself after either button,
	 * so the empty listener on the negative button simply returns the user to the menu. Only the
	 * positive button goes on to exit().
	 */
	public void show_back() {
		new AlertDialog.Builder(this)
				.setTitle("Exit Application")
				.setMessage("Do you want to exit ?")
				.setPositiveButton(android.R.string.yes,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								exit();
							}
						})
				.setNegativeButton(android.R.string.no,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
							}
						}).setIcon(android.R.drawable.ic_dialog_alert).show();
	};

	/**
	 * finish() ends only this activity; other activities in the task and the process itself are
	 * not stopped here.
	 */
	public void exit() {
		finish();
	}

	/**
	 * Results come back in the order of the request array, so index 0 is storage and index 1 is
	 * audio. Only exactly two results, both granted, skip the warning. For example, [GRANTED,
	 * DENIED] shows the dialog. So does an empty array, which the system returns when the request
	 * is interrupted, because its length is not 2.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode,
										   String permissions[], int[] grantResults) {
		if (requestCode == MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE) {
			if (grantResults.length == 2
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED
					&& grantResults[1] == PackageManager.PERMISSION_GRANTED) {
				Log.d("quyen", "da cap quyen");
			} else {
				Log.d("quyen", "tu choi");

				show_dialog_not_allow();
			}
		}
	}

	/**
	 * A single OK button with an empty listener only closes the dialog. Nothing is requested again
	 * here, so the app carries on without the missing permissions.
	 */
	public void show_dialog_not_allow() {
		new AlertDialog.Builder(this).setTitle("Permissions denied !").setMessage("You can't download or listen to audios")
				.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
							}
						}).setIcon(android.R.drawable.ic_dialog_alert).show();

	}


	/**
	 * Public, void, with one View parameter, which is the signature a layout's onClick attribute
	 * requires. startActivity only queues the launch, so the flag set on the next line is in
	 * Global before Story_Detail's own code runs on the main thread.
	 */
	public void esl_click(View v)
	{
		Intent esl = new Intent(this, Story_Detail.class);
		startActivity(esl);
		global.setThich("0");

	}
	/**
	 * Same as esl_click except that the flag value is "1" instead of "0". Story_Detail, which both
	 * open, can tell the two entry points apart only through this Global value.
	 */
	public void esl_thich_click(View v)
	{
		Intent esl = new Intent(this, Story_Detail.class);
		startActivity(esl);
		global.setThich("1");

	}

	/**
	 * The body is empty, so every result delivered to this activity is ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){

	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}

}
