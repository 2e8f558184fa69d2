/*
 * Builds this tab's lesson list from two parallel lists in the host activity's intent, stored
 * under MainActivity2.val_mang_id_06 and val_mang_title_06. A tap starts List_Listen with the
 * tapped lesson's id, as a string, under ID_ARTICAL.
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
 * Lists one chapter's lesson titles from the host intent and opens List_Listen for the tapped
 * lesson.
 */
public class Listen_Fragment_Intermedicate_Chapter03 extends Fragment {
	/**
	 * Kept from onCreateView so that a tap at position d can send the d-th id. It must hold at
	 * least as many entries as there are titles.
	 */
	private ArrayList<Integer> mang_id;
	public static final String ID_ARTICAL = "com.example.studyenglishwithfullaudio.ID_ARTICAL";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.listen_fragment_advance, container, false);
		ListView listview = (ListView) rootView.findViewById(R.id.list_title_listen_advance);
		TypedArray navMenuIcons = getResources().obtainTypedArray(R.array.speaking_english_lessons_icons);

		ArrayList<NavDrawerItem> navDrawerItems = new ArrayList<NavDrawerItem>();
		Intent intent = getActivity().getIntent();
		mang_id = intent.getIntegerArrayListExtra(MainActivity2.val_mang_id_06);
		ArrayList<String> mang_title = intent.getStringArrayListExtra(MainActivity2.val_mang_title_06);
		// Rows are numbered from 0, so a first title "Intro" shows as "0. Intro".
		for (int i = 0; i < mang_title.size(); i++) {
			// Every row uses the icon at index 1 of the icons array, or -1 if that entry is not a
			// resource.
			navDrawerItems.add(new NavDrawerItem(i + ". " + mang_title.get(i), navMenuIcons.getResourceId(1, -1)));
		}
		// Recycling after the loop works because getResourceId has already read each icon id out.
		navMenuIcons.recycle();

		listview.setAdapter(new NavDrawerListAdapter(getActivity(), navDrawerItems));
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				listen_english_lession_click(position);
			}
		});
		return rootView;
	}

	public void listen_english_lession_click(int d) {
		Intent intent = new Intent(getActivity(), List_Listen.class);
		// The row position equals the list index, because rows were added in the same order as the
		// ids.
		intent.putExtra(ID_ARTICAL, mang_id.get(d).toString());
		startActivity(intent);
		getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
	}
}
