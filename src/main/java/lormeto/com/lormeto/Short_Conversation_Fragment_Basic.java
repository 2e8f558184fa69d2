/*
 * Builds one short-conversation tab. newInstance stores a key suffix in the fragment's arguments,
 * and onCreateView appends it to MainActivity2's id and title keys to pick this tab's lists from
 * the host intent. Rows show the titles unnumbered, and a tap starts List_Story with the tapped id
 * under ID_ARTICAL_SHORT_CONVERSATION.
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
 * One short-conversation list, chosen by the key suffix in its arguments; a tap opens List_Story.
 */
public class Short_Conversation_Fragment_Basic extends Fragment {
	private TypedArray navMenuIcons;

	public static final String ID_ARTICAL_SHORT_CONVERSATION = "com.example.studyenglishwithfullaudio.MESSAGE_CONVERSATION";
	private static final String SUFFIX = "suffix";

	private ListView listview;
	private ArrayList<NavDrawerItem> navDrawerItems;
	private NavDrawerListAdapter adapter;

	/**
	 * The suffix is kept in arguments because Android restores a fragment's arguments when it
	 * re-creates the fragment, which fields set by hand would not survive.
	 */
	public static Short_Conversation_Fragment_Basic newInstance(String suffix) {
		Short_Conversation_Fragment_Basic f = new Short_Conversation_Fragment_Basic();
		Bundle args = new Bundle();
		args.putString(SUFFIX, suffix);
		f.setArguments(args);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.speaking_fragment_basic,
				container, false);
		// The intent's list for this suffix may hold at most 400 ids.
		String[] mang_id_tmp = new String[400];
		navMenuIcons = getResources().obtainTypedArray(
				R.array.speaking_english_lessons_icons);
		listview = (ListView) rootView
				.findViewById(R.id.list_speaking_fragment_basic);
		navDrawerItems = new ArrayList<NavDrawerItem>();

		// With suffix "_02" the keys read are val_mang_id_short_conversation + "_02" and the
		// matching title key. An empty suffix reads the bare keys.
		String suffix = getArguments().getString(SUFFIX);
		Intent activityIntent = this.getActivity().getIntent();
		// Ids arrive here as strings, unlike the Integer lists the other tabs read, and are passed
		// on unchanged.
		ArrayList<String> mang_id = activityIntent.getStringArrayListExtra(MainActivity2.val_mang_id_short_conversation + suffix);
		ArrayList<String> mang_title = activityIntent.getStringArrayListExtra(MainActivity2.val_mang_title_short_conversation + suffix);

		// The title list must be at least as long as the id list.
		for (int i = 0; i < mang_id.size(); i++) {
			navDrawerItems.add(new NavDrawerItem(mang_title.get(i),
					navMenuIcons.getResourceId(7, -1)));
			mang_id_tmp[i] = mang_id.get(i);
		}

		adapter = new NavDrawerListAdapter(getActivity(), navDrawerItems);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The position indexes mang_id_tmp, which was filled in row order.
				speaking_english_lession_click(position, mang_id_tmp);
			}
		});
		navMenuIcons.recycle();

		listview.setAdapter(adapter);
		return rootView;
	}

	public void speaking_english_lession_click(int pos, String[] mang_id_tmp) {
		Intent intent = new Intent(getActivity(), List_Story.class);
		intent.putExtra(ID_ARTICAL_SHORT_CONVERSATION, mang_id_tmp[pos]);
		startActivity(intent);
	}
}
