/*
 * Unlike the intent-fed speaking fragments, this one loads its lesson list directly from a
 * database. It opens DatabaseHandler_Speaking_Basic_MaHoa, reads ids and titles for menu 6, then
 * closes it before building the list. Each pair becomes a numbered NavDrawerItem for
 * NavDrawerListAdapter, and its id is stored as text by row. A tap on row n passes entry n to
 * speaking_english_lession_click, which opens List_Detail with that id under ID_ARTICAL.
 */
package lormeto.com.lormeto;

import android.content.Intent;
import android.content.res.TypedArray;
import android.database.SQLException;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.io.IOException;
import java.util.ArrayList;

public class Speaking_Fragment_Special extends Fragment {
	// Nav Drawer title
	private String[] navMenuTitles;
	private TypedArray navMenuIcons;

	public static final String ID_ARTICAL = "com.example.studyenglishwithfullaudio.MESSAGE";
	
	private ListView listview;
	private ArrayList<NavDrawerItem> navDrawerItems;
	private NavDrawerListAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {		
		View rootView = inflater.inflate(R.layout.speaking_fragment_basic,
				container, false);
		// Menu value passed to both getid and gettitle, so the two lists come from the same
		// selection.
		int id_menu = 6;
		// Row-indexed text ids, limited to 400 rows.
		String[] mang_id_tmp = new String[400];
		// load slide menu items
		navMenuTitles = getResources().getStringArray(
				R.array.speaking_english_lessons);

		// nav drawer icons from resources
		navMenuIcons = getResources().obtainTypedArray(
				R.array.speaking_english_lessons_icons);
		listview = (ListView) rootView
				.findViewById(R.id.list_speaking_fragment_basic);

		// adding nav drawer items to array
		navDrawerItems = new ArrayList<NavDrawerItem>();

		// ===============================================================
		// Connect to database
		DatabaseHandler_Speaking_Basic_MaHoa db = new DatabaseHandler_Speaking_Basic_MaHoa(
				getActivity());
		// createDataBase must run before openDataBase; an IOException is turned into an Error,
		// which stops the fragment from building.
		try {
			db.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}
		// An SQLException from opening is thrown again unchanged, so the caller sees the original
		// exception.
		try {
			db.openDataBase();
		} catch (SQLException sqle) {
			throw sqle;
		}
		// These start empty so that a failed query below leaves zero rows instead of null lists.
		ArrayList<Integer> mang_id = new ArrayList<Integer>();
		ArrayList<String> mang_title = new ArrayList<String>();
		// A failure in getid is printed and skipped; mang_id then stays empty and the loop adds
		// nothing.
		try {
			mang_id = db.getid(id_menu);
		} catch (Exception e) {
			e.printStackTrace();

		}
		// A failure here leaves mang_title empty while mang_id may hold ids, and mang_title.get(0)
		// in the loop would then throw.
		try {
			mang_title = db.gettitle(id_menu);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// After reading the data, close the database
		db.close();
		// ===============================================================
		
		int k = mang_id.size();
		// The row count comes from mang_id alone. Labels are numbered from zero, and every row
		// uses the icon at index 1 of the typed array.
		for (int i = 0; i < k; i++) {
			navDrawerItems.add(new NavDrawerItem(i + ". " + mang_title.get(i),
					navMenuIcons.getResourceId(1, -1)));
			mang_id_tmp[i] = mang_id.get(i).toString();
		}

		// setting the nav drawer list adapter
		adapter = new NavDrawerListAdapter(getActivity(), navDrawerItems);
		// The clicked position is the loop index of that row, so it selects the row's id in
		// mang_id_tmp.
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				speaking_english_lession_click(position, mang_id_tmp);
			}
		});
		// Recycle the typed array;
		navMenuIcons.recycle();

		listview.setAdapter(adapter);
		return rootView;
	}

	/**
	 * Only filled positions hold text; a null slot would throw on toString.
	 */
	public void speaking_english_lession_click(int pos, String[] mang_id_tmp) {
		Intent intent = new Intent(getActivity(), List_Detail.class);
		String message = mang_id_tmp[pos].toString();
		intent.putExtra(ID_ARTICAL, message);
		startActivity(intent);
	}

}
