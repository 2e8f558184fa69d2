/*
 * Reads the menu id as a string extra, parses it to an int, and fills the list with the ids and
 * titles DatabaseHandler_Speaking_Basic_MaHoa returns for that menu. The handler is created,
 * copied into place and opened before getid and gettitle run, and closed once both lists are in
 * memory. Row i shows "i. title" and keeps its id at mang_id_tmp[i], which the click handler sends
 * under EXTRA_MESSAGE, the same key used to read the incoming menu id.
 */
package lormeto.com.lormeto;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.SQLException;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Shows the lessons of one menu from DatabaseHandler_Speaking_Basic_MaHoa and opens List_Detail for the
 * one tapped.
 */
public class List extends Activity {
	private ListView listview;
    private NavDrawerListAdapter adapter;
	private String[] navMenuTitles;
	private TypedArray navMenuIcons;
	private ArrayList<NavDrawerItem> navDrawerItems;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list);
		
		Intent 	intent_action   = getIntent();
		String id_menu_get = intent_action.getStringExtra(EXTRA_MESSAGE);
		// Integer.parseInt throws NumberFormatException when the extra is missing or not a plain
		// integer, which ends onCreate.
		int id_menu = Integer.parseInt(id_menu_get); // get id of menu
		// At most 400 lessons fit; more ids from getid would throw at index 400 in the loop below.
		String[] mang_id_tmp = new String[400];
		
		navMenuTitles = this.getResources().getStringArray(R.array.speaking_english_lessons);
		navMenuIcons = this.getResources().obtainTypedArray(R.array.speaking_english_lessons_icons);
		listview = (ListView) findViewById(R.id.list_artical);

        navDrawerItems = new ArrayList<NavDrawerItem>();

        //database from sqlite
		final	DatabaseHandler_Speaking_Basic_MaHoa  db = new DatabaseHandler_Speaking_Basic_MaHoa(this);

		// These empty lists are replaced by the handler's results once the database is open.
		ArrayList<Integer>   mang_id = new   ArrayList<Integer>();   
		ArrayList<String>   mang_title = new   ArrayList<String>();  
		
		try {
			db.createDataBase();
		} catch (IOException ioe) {
			// An IOException from the copy step is rethrown as an Error, so onCreate ends here.
			throw new Error("Unable to create database");
		}		 
		 
		try {
			db.openDataBase();
		}catch(SQLException sqle){
			// SQLException is rethrown unchanged, so a failed open also ends onCreate.
			throw sqle;
		}
		mang_id = db.getid(id_menu);
		mang_title = db.gettitle(id_menu);
		// Closed after both reads, since the loop below uses only the in-memory lists.
		db.close();
		
		for(int i=0; i< mang_id.size();i++){
			// Numbering starts at 0 and every row uses the icon at index 1; mang_title must be at
			// least as long as mang_id.
			navDrawerItems.add(new NavDrawerItem(i+". "+mang_title.get(i), navMenuIcons.getResourceId(1, -1)));  
			mang_id_tmp[i] = mang_id.get(i).toString();
			}

		adapter = new NavDrawerListAdapter(getApplicationContext(), navDrawerItems);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener()
        	{
        	@Override
        	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,long arg3)
        		{
        		speaking_english_lession_click(arg2, mang_id_tmp);
        		}});

        navMenuIcons.recycle();
        listview.setAdapter(adapter);    
		}
	
	public static final String EXTRA_MESSAGE = "com.example.studyenglishwithfullaudio.MESSAGE";
	/**
	 * pos is the tapped row's position, which matches the index used when mang_id_tmp was filled.
	 */
	public void speaking_english_lession_click(int pos, String[] mang_id_tmp) {  
		Intent intent = new Intent(this, List_Detail.class);  
	    String message = mang_id_tmp[pos].toString(); 
	    intent.putExtra(EXTRA_MESSAGE, message);  
	    startActivity(intent);
		}
}
