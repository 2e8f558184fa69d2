/*
 * Lists lesson titles for one group as numbered rows and starts List_Listen for the row that is
 * tapped. Titles and ids come from the host activity's intent under the _05 keys; onCreateView
 * inflates the intermedicate layout, builds a NavDrawerItem per title with a shared icon, and
 * connects the adapter and click listener. listen_english_lession_click turns the row position
 * into the id stored at that index in mang_id and passes it on as a String extra.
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

public class Listen_Fragment_Intermedicate_Chapter02 extends Fragment {

	private TypedArray navMenuIcons;
	 private String[] navMenuTitles;
	/**
	 * Ids in row order, parallel to mang_title; clicks read entry d for row d, so the two lists
	 * must match in order and this one can't be shorter.
	 */
	ArrayList<Integer> mang_id=new ArrayList<Integer>();
	ArrayList<String> mang_title=new ArrayList<String>();
		
	private ArrayList<NavDrawerItem> navDrawerItems;
	private NavDrawerListAdapter adapter;
	private ListView listview;
	public static final String ID_ARTICAL = "com.example.studyenglishwithfullaudio.ID_ARTICAL";
	private int id_menu;
	@Override
	public View onCreateView(
			LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		// Returned unattached (attachToRoot false) because the fragment manager adds it to the
		// container.
		View rootView = inflater.inflate(
			R.layout.listen_fragment_intermedicate, container, false);
		listview=(ListView) rootView.findViewById(R.id.list_title_listen_intermedicate);
		navMenuTitles = getResources().getStringArray(R.array.speaking_english_lessons);

		// nav drawer icons from resources
		navMenuIcons = getResources()
				.obtainTypedArray(R.array.speaking_english_lessons_icons);

		navDrawerItems = new ArrayList<NavDrawerItem>();
		adapter = new NavDrawerListAdapter(getActivity(),
				navDrawerItems);
		
		id_menu=2;
		
		// Reads the hosting activity's intent; a missing _05 extra comes back null and the loop
		// below throws.
		Intent intent =getActivity().getIntent();
		mang_id=intent.getIntegerArrayListExtra(MainActivity2.val_mang_id_05);
		mang_title=intent.getStringArrayListExtra(MainActivity2.val_mang_title_05);
		String[] mang_id_tmp=new String[400];
		
		 // Row labels count from 0, e.g. "1. Shopping" for the second title; each icon comes from
		 // index 1 of the typed array, which must be read before the recycle that follows.
		 for (int i=0;i<mang_title.size();i++){
				navDrawerItems.add(new NavDrawerItem(i+". "+mang_title.get(i), navMenuIcons
						.getResourceId(1, -1)));
				mang_id_tmp[i]=mang_title.get(i).toString();
			}
			// Recycle the typed array
			navMenuIcons.recycle();
			
			
			listview.setAdapter(adapter);
			listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position,
						long id) { 
					listen_english_lession_click(position,mang_id_tmp);
				}
			});

		return rootView;
	}
	  public void listen_english_lession_click(int d,String[] mang_id_tmp){

		  	Intent intent=new Intent(getActivity(),List_Listen.class);
		  	// For mang_id [8, 15] and row 0 tapped, the extra is "8".
		  	String id=mang_id.get(d).toString();
			intent.putExtra(ID_ARTICAL,id);
			startActivity(intent);
			// Applies the slide animation to this launch; it must come right after startActivity.
			getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
	  	}
}
