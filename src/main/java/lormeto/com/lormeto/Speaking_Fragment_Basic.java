/*
 * Builds a list screen of speaking lessons from two parallel lists carried by the hosting
 * activity's intent: integer ids and titles, read under the MainActivity2 keys ending in 01.
 * onCreateView turns each id/title pair into a numbered NavDrawerItem for NavDrawerListAdapter. It
 * also copies each id as text into an array that the click listener keeps. A tap on row n passes
 * entry n of that array to speaking_english_lession_click, which starts List_Detail with the id as
 * a string extra.
 */
package lormeto.com.lormeto;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

public class Speaking_Fragment_Basic extends Fragment {
	// Nav Drawer title
	private String[] navMenuTitles;
	private TypedArray navMenuIcons;

	/**
	 * Key under which the chosen id is put on the List_Detail intent; every speaking fragment here
	 * declares the same string.
	 */
	public static final String ID_ARTICAL = "com.example.studyenglishwithfullaudio.MESSAGE";
	ArrayList<Integer> mang_id = new ArrayList<Integer>();
	ArrayList<String> mang_title = new ArrayList<String>();
	private ListView listview;
	private ArrayList<NavDrawerItem> navDrawerItems;
	private NavDrawerListAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.speaking_fragment_basic,
				container, false);
		// Holds the ids as text by row position, so it fits at most 400 rows; a longer list throws
		// ArrayIndexOutOfBoundsException in the loop below.
		String[] mang_id_tmp = new String[400];
		// load slide menu items
		Intent activityIntent = getActivity().getIntent();
		// Both extras must be on the intent, and mang_title must be at least as long as mang_id,
		// because the loop sizes itself on mang_id and indexes mang_title by the same i.
		mang_id = activityIntent
				.getIntegerArrayListExtra(MainActivity2.speak_val_mang_id_01);
		mang_title = activityIntent
				.getStringArrayListExtra(MainActivity2.speak_val_mang_title_01);

		navMenuTitles = getResources().getStringArray(
				R.array.speaking_english_lessons);

		// nav drawer icons from resources
		navMenuIcons = getResources().obtainTypedArray(
				R.array.speaking_english_lessons_icons);
		listview = (ListView) rootView
				.findViewById(R.id.list_speaking_fragment_basic);

		// adding nav drawer items to array
		navDrawerItems = new ArrayList<NavDrawerItem>();
		// Row i shows i + ". " + title, so a first title "Hello" becomes "0. Hello". Every row
		// takes the icon at index 0 of the typed array, or -1 if none is set there. These reads
		// must finish before navMenuIcons.recycle() below.
		for (int i = 0; i < mang_id.size(); i++) {
			navDrawerItems.add(new NavDrawerItem(i + ". " + mang_title.get(i),
					navMenuIcons.getResourceId(0, -1)));
			mang_id_tmp[i] = mang_id.get(i).toString();
		}

		// setting the nav drawer list adapter
		adapter = new NavDrawerListAdapter(getActivity(), navDrawerItems);
		// Rows and mang_id_tmp were filled by the same i, so adapter position n maps to the id of
		// row n.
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
	 * pos must be below the row count, because the slots of mang_id_tmp past it are null and
	 * toString would throw.
	 */
	public void speaking_english_lession_click(int pos, String[] mang_id_tmp) {
		Intent intent = new Intent(getActivity(), List_Detail.class);
		String message = mang_id_tmp[pos].toString();
		intent.putExtra(ID_ARTICAL, message);
		startActivity(intent);
	}

}
