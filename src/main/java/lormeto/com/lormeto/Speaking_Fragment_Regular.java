/*
 * Presents the regular speaking lessons as a numbered list. Parallel id and title lists are read
 * from the activity's intent under the MainActivity2 keys ending in 02. For each index,
 * onCreateView adds a NavDrawerItem for NavDrawerListAdapter and writes the id as text into a
 * row-indexed array. A tap forwards the position and that array to speaking_english_lession_click,
 * which launches List_Detail with the id string under ID_ARTICAL.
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

public class Speaking_Fragment_Regular extends Fragment {
	// Nav Drawer title
	private String[] navMenuTitles;
	private TypedArray navMenuIcons;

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
		// Text form of each id, kept at its row index; capacity is 400 rows before
		// ArrayIndexOutOfBoundsException.
		String[] mang_id_tmp = new String[400];
		// load slide menu items
		// intent that started activity
		Intent activityIntent = this.getActivity().getIntent();
		// Both extras are needed; mang_id decides the row count, and mang_title is read at every
		// index below it.
		mang_id = activityIntent
				.getIntegerArrayListExtra(MainActivity2.speak_val_mang_id_02);
		mang_title = activityIntent
				.getStringArrayListExtra(MainActivity2.speak_val_mang_title_02);
		navMenuTitles = getResources().getStringArray(
				R.array.speaking_english_lessons);

		// nav drawer icons from resources
		navMenuIcons = getResources().obtainTypedArray(
				R.array.speaking_english_lessons_icons);
		listview = (ListView) rootView
				.findViewById(R.id.list_speaking_fragment_basic);

		// adding nav drawer items to array
		navDrawerItems = new ArrayList<NavDrawerItem>();
		// Row text is the zero-based index, a dot and a space, then the title, for example "1. "
		// plus the second title. The icon is taken from index 1 of the typed array while it is
		// still unrecycled.
		for (int i = 0; i < mang_id.size(); i++) {
			navDrawerItems.add(new NavDrawerItem(i + ". " + mang_title.get(i),
					navMenuIcons.getResourceId(1, -1)));
			mang_id_tmp[i] = mang_id.get(i).toString();
		}

		// setting the nav drawer list adapter
		adapter = new NavDrawerListAdapter(getActivity(), navDrawerItems);
		// Adapter position and array index were produced by the same loop counter, so they agree
		// row for row.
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
	 * The array entry at pos must have been filled by the loop; unfilled entries are null and make
	 * toString throw.
	 */
	public void speaking_english_lession_click(int pos, String[] mang_id_tmp) {
		Intent intent = new Intent(getActivity(), List_Detail.class);
		String message = mang_id_tmp[pos].toString();
		intent.putExtra(ID_ARTICAL, message);
		startActivity(intent);
	}

}
