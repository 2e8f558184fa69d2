/*
 * Lists pronunciation lessons from the id and title lists stored in the host intent under
 * MainActivity2's val_mang_id_pro_03 and val_mang_title_pro_03 keys. A tap starts List_Detail with
 * the chosen id, as a string, under ID_ARTICAL.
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

/**
 * Lists the pronunciation lessons passed in by the host activity; a tap opens List_Detail.
 */
public class Pronunciation_Fragment_Basic extends Fragment {
	private ListView listview;
	private NavDrawerListAdapter adapter;
	private TypedArray navMenuIcons;
	private ArrayList<NavDrawerItem> navDrawerItems;

	public static final String ID_ARTICAL = "com.example.studyenglishwithfullaudio.MESSAGE";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.speaking_fragment_basic, container, false);
		// The array has 400 slots, so the intent may carry at most 400 ids.
		String[] mang_id_tmp = new String[400];
		navMenuIcons = this.getResources().obtainTypedArray(R.array.speaking_english_lessons_icons);
		listview = (ListView) rootView.findViewById(R.id.list_speaking_fragment_basic);

		navDrawerItems = new ArrayList<NavDrawerItem>();
		Intent intent = getActivity().getIntent();
		ArrayList<Integer> mang_id = intent.getIntegerArrayListExtra(MainActivity2.val_mang_id_pro_03);
		ArrayList<String> mang_title = intent.getStringArrayListExtra(MainActivity2.val_mang_title_pro_03);

		// The loop is driven by the id count, so the title list must be at least as long. Rows
		// read "0. title", "1. title" and so on.
		for (int i = 0; i < mang_id.size(); i++) {
			// Every row shares the icon at index 7 of the icons array.
			navDrawerItems.add(new NavDrawerItem(i + ". " + mang_title.get(i), navMenuIcons.getResourceId(7, -1)));
			mang_id_tmp[i] = mang_id.get(i).toString();
		}

		adapter = new NavDrawerListAdapter(getActivity(), navDrawerItems);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// The clicked position indexes the array directly, because rows and ids were
				// filled in the same order.
				speaking_english_lession_click(arg2, mang_id_tmp);
			}
		});
		// Recycled only after the loop, which has already read each icon id out of the array.
		navMenuIcons.recycle();
		listview.setAdapter(adapter);
		return rootView;
	}

	public void speaking_english_lession_click(int pos, String[] mang_id_tmp) {
		Intent intent = new Intent(getActivity(), List_Detail.class);
		intent.putExtra(ID_ARTICAL, mang_id_tmp[pos]);
		startActivity(intent);
	}
}
