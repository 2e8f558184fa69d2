/*
 * Lists the travel speaking lessons handed over by the hosting activity. Ids and titles are read
 * from its intent under the MainActivity2 keys ending in 04. onCreateView pairs them by index into
 * numbered NavDrawerItems for NavDrawerListAdapter and keeps each id as text at the same index.
 * The click listener passes the tapped position and that array to speaking_english_lession_click,
 * which starts List_Detail with the id under ID_ARTICAL.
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

public class Speaking_Fragment_Travel extends Fragment {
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
		// load slide menu items
		// intent that started activity
		Intent activityIntent = this.getActivity().getIntent();
		// Both extras must be present, and the titles must number at least as many as the ids,
		// since both are read by the same index.
		mang_id = activityIntent.getIntegerArrayListExtra(MainActivity2.speak_val_mang_id_04);
		mang_title = activityIntent.getStringArrayListExtra(MainActivity2.speak_val_mang_title_04);
		// Capacity of 400 rows; the loop stores id i here and throws
		// ArrayIndexOutOfBoundsException past that.
		String[] mang_id_tmp = new String[400];
		

		navMenuTitles = getResources().getStringArray(
				R.array.speaking_english_lessons);

		// nav drawer icons from resources
		navMenuIcons = getResources().obtainTypedArray(
				R.array.speaking_english_lessons_icons);
		listview = (ListView) rootView
				.findViewById(R.id.list_speaking_fragment_basic);

		// adding nav drawer items to array
		navDrawerItems = new ArrayList<NavDrawerItem>();
		
		// The size is read once into k, which bounds both the row list and the id array.
		int k = mang_id.size();
		// Rows read "0. " plus the first title, "1. " plus the second, and so on. Each row uses
		// the icon at index 5 of the typed array, read before recycle().
		for (int i = 0; i < k; i++) {
			navDrawerItems.add(new NavDrawerItem(i + ". " + mang_title.get(i),
					navMenuIcons.getResourceId(5, -1)));
			mang_id_tmp[i] = mang_id.get(i).toString();
		}

		// setting the nav drawer list adapter
		adapter = new NavDrawerListAdapter(getActivity(), navDrawerItems);
		// The loop filled the adapter list and mang_id_tmp in step, so position n gives row n's
		// id.
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				speaking_english_lession_click(position,mang_id_tmp);
			}
		});
		// Recycle the typed array;
		navMenuIcons.recycle();

		listview.setAdapter(adapter);
		return rootView;
	}
	
	/**
	 * The array entry for pos must be filled; empty slots are null and toString on them throws.
	 */
	public void speaking_english_lession_click(int pos,String[] mang_id_tmp) {
		Intent intent = new Intent(getActivity(), List_Detail.class);
		String message = mang_id_tmp[pos].toString();
		intent.putExtra(ID_ARTICAL, message);
		startActivity(intent);
	}

}
