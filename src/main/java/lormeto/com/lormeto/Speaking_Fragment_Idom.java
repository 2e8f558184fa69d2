/*
 * Lists the idiom speaking lessons passed in by the hosting activity. Ids and titles come from its
 * intent under the MainActivity2 keys ending in 05 and are paired by index. Each pair becomes a
 * numbered NavDrawerItem shown through NavDrawerListAdapter, while the id is saved as text at the
 * same index. Tapping row n looks up that text in speaking_english_lession_click and starts
 * List_Detail with it as an extra under ID_ARTICAL.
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

public class Speaking_Fragment_Idom extends Fragment {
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
		// Sized for 400 rows; ids are stored at the row index, so a longer list would throw inside
		// the loop.
		String[] mang_id_tmp = new String[400];
		// load slide menu items
		// intent that started activity
		Intent activityIntent = this.getActivity().getIntent();
		// The intent must carry both lists; the titles are read with the same index as the ids, so
		// there must be at least as many titles.
		mang_id = activityIntent
				.getIntegerArrayListExtra(MainActivity2.speak_val_mang_id_05);
		mang_title = activityIntent
				.getStringArrayListExtra(MainActivity2.speak_val_mang_title_05);
		navMenuTitles = getResources().getStringArray(
				R.array.speaking_english_lessons);

		// nav drawer icons from resources
		navMenuIcons = getResources().obtainTypedArray(
				R.array.speaking_english_lessons_icons);
		listview = (ListView) rootView
				.findViewById(R.id.list_speaking_fragment_basic);

		// adding nav drawer items to array
		navDrawerItems = new ArrayList<NavDrawerItem>();
		// With titles "A" and "B" the rows read "0. A" and "1. B". Every row gets the icon at
		// index 6 of the typed array (-1 if absent), so the loop must run before recycle().
		for (int i = 0; i < mang_id.size(); i++) {
			navDrawerItems.add(new NavDrawerItem(i + ". " + mang_title.get(i),
					navMenuIcons.getResourceId(6, -1)));
			mang_id_tmp[i] = mang_id.get(i).toString();
		}

		// setting the nav drawer list adapter
		adapter = new NavDrawerListAdapter(getActivity(), navDrawerItems);
		// Position n is the same index used when filling row n and mang_id_tmp[n].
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
	 * Converts the stored text id for pos into a List_Detail launch; pos past the filled range
	 * yields a null entry and a NullPointerException.
	 */
	public void speaking_english_lession_click(int pos, String[] mang_id_tmp) {
		Intent intent = new Intent(getActivity(), List_Detail.class);
		String message = mang_id_tmp[pos].toString();
		intent.putExtra(ID_ARTICAL, message);
		startActivity(intent);
	}

}
