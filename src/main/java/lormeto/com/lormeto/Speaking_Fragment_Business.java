/*
 * Shows the business speaking lessons as a numbered list. It reads parallel id and title lists
 * from the activity's intent under the MainActivity2 keys ending in 07. onCreateView wraps each
 * pair in a NavDrawerItem for NavDrawerListAdapter and stores each id as text by row position. The
 * row click listener hands the tapped position and that array to speaking_english_lession_click,
 * which opens List_Detail with the matching id under ID_ARTICAL.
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

public class Speaking_Fragment_Business extends Fragment {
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
		// Text ids indexed by row; more than 400 entries overflow it with
		// ArrayIndexOutOfBoundsException.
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
		// A missing extra leaves mang_id null, and mang_id.size() below then throws; mang_title
		// needs at least k entries.
		mang_id = activityIntent.getIntegerArrayListExtra(MainActivity2.speak_val_mang_id_07);
		mang_title = activityIntent.getStringArrayListExtra(MainActivity2.speak_val_mang_title_07);

		int k = mang_id.size();
		// Each row is labelled with its zero-based index, for example "2. " plus the third title.
		// All rows use the icon at index 4 of the typed array, which is read here before the array
		// is recycled.
		for (int i = 0; i < k; i++) {
			navDrawerItems.add(new NavDrawerItem(i + ". " + mang_title.get(i),
					navMenuIcons.getResourceId(4, -1)));
			mang_id_tmp[i] = mang_id.get(i).toString();
		}

		// setting the nav drawer list adapter
		adapter = new NavDrawerListAdapter(getActivity(), navDrawerItems);
		// The position from the ListView equals the loop index that filled both the adapter list
		// and mang_id_tmp, so it selects the tapped row's id.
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
	 * Only positions that were filled have a non-null entry; toString on an empty slot would throw
	 * NullPointerException.
	 */
	public void speaking_english_lession_click(int pos, String[] mang_id_tmp) {
		Intent intent = new Intent(getActivity(), List_Detail.class);
		String message = mang_id_tmp[pos].toString();
		intent.putExtra(ID_ARTICAL, message);
		startActivity(intent);
	}

}
