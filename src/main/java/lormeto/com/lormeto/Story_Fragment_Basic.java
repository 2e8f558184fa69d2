/*
 * Builds the story list from string ids and titles carried by the hosting activity's intent under
 * MainActivity2.val_mang_id_story and val_mang_title_story. Each title becomes an unnumbered
 * NavDrawerItem for NavDrawerListAdapter, and its id is copied into a row-indexed array. A tap
 * hands that array and the position to speaking_english_lession_click. That method opens
 * List_Story, not List_Detail, and sends the id under ID_ARTICAL_SHORT_CONVERSATION. The screen
 * reuses the speaking lesson layout and list view.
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

public class Story_Fragment_Basic extends Fragment {
	// Nav Drawer title
	private String[] navMenuTitles;
	private TypedArray navMenuIcons;

	/**
	 * Extra key for the story id on the List_Story intent; it differs from the key used by the
	 * speaking fragments.
	 */
	public static final String ID_ARTICAL_SHORT_CONVERSATION = "com.example.studyenglishwithfullaudio.MESSAGE_CONVERSATION";
	
	private ListView listview;
	private ArrayList<NavDrawerItem> navDrawerItems;
	private NavDrawerListAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.speaking_fragment_basic,
				container, false);
		// These start empty but are replaced by the intent lists below; a missing extra makes them
		// null.
		ArrayList<String> mang_id = new ArrayList<String>();
		ArrayList<String> mang_title = new ArrayList<String>();
		// Stores ids at their row index; more than 400 stories overflow it.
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

		// intent that started activity
		Intent activityIntent = this.getActivity().getIntent();
		// The ids arrive as strings, so they are copied without conversion, unlike the speaking
		// fragments.
		mang_id = activityIntent.getStringArrayListExtra(MainActivity2.val_mang_id_story);
		mang_title = activityIntent.getStringArrayListExtra(MainActivity2.val_mang_title_story);

		// k comes from mang_id, so mang_title must hold at least k titles for get(i) to succeed.
		int k = mang_id.size();
		for (int i = 0; i < k; i++) {
			// The title is shown as is, without an index prefix. Every row uses the icon at index
			// 7 of the typed array, read before recycle().
			navDrawerItems.add(new NavDrawerItem(mang_title.get(i),
					navMenuIcons.getResourceId(7, -1)));
			mang_id_tmp[i] = mang_id.get(i);
		}

		// setting the nav drawer list adapter
		adapter = new NavDrawerListAdapter(getActivity(), navDrawerItems);
		// Position n matches row n and mang_id_tmp[n], since the loop filled both in order.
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
	 * The id at pos is already a String; pos past the filled rows gives null and a
	 * NullPointerException.
	 */
	public void speaking_english_lession_click(int pos, String[] mang_id_tmp) {
		Intent intent = new Intent(getActivity(), List_Story.class);
		String message = mang_id_tmp[pos].toString();
		intent.putExtra(ID_ARTICAL_SHORT_CONVERSATION, message);
		startActivity(intent);
	}

}
