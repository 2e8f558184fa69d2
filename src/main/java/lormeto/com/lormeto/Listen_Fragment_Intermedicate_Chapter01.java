/*
 * Shows a numbered list of lesson titles for one chapter and opens the lesson a user taps.
 * onCreateView inflates the basic layout, reads id and title lists from the host activity's intent
 * under the _04 keys, turns each title into a NavDrawerItem, and binds them via
 * NavDrawerListAdapter. The click listener passes the row position to
 * listen_english_lession_click, which fetches the id at that position from mang_id, converts it to
 * a String, and starts List_Listen with it under ID_ARTICAL.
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

public class Listen_Fragment_Intermedicate_Chapter01 extends Fragment {

	private TypedArray navMenuIcons;
	 private String[] navMenuTitles;
	/**
	 * Lesson ids lined up with mang_title by index; entry d belongs to row d, so there must be an
	 * id for every title.
	 */
	ArrayList<Integer> mang_id=new ArrayList<Integer>();
	ArrayList<String> mang_title=new ArrayList<String>();
		
	private ArrayList<NavDrawerItem> navDrawerItems;
	private NavDrawerListAdapter adapter;
	private ListView listview;
	public static final String ID_ARTICAL = "com.example.studyenglishwithfullaudio.ID_ARTICAL";
	private int id_menu;
	@Override
    public void onStart() {
        // Just calls through to Fragment.onStart; all list setup is in onCreateView.
        super.onStart();
        
   
    }
	@Override
	public View onCreateView(
			LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View rootView = inflater.inflate(
			R.layout.listen_fragment_basic, container, false);
		listview=(ListView) rootView.findViewById(R.id.list_title_listen_basic);
		navMenuTitles = getResources().getStringArray(R.array.speaking_english_lessons);

		// nav drawer icons from resources
		navMenuIcons = getResources()
				.obtainTypedArray(R.array.speaking_english_lessons_icons);

		navDrawerItems = new ArrayList<NavDrawerItem>();
		adapter = new NavDrawerListAdapter(getActivity(),
				navDrawerItems);
		
		id_menu=1;
		
		// The host activity must have been started with both _04 lists; an absent key gives null
		// and the title loop fails.
		Intent intent =getActivity().getIntent();
		mang_id=intent.getIntegerArrayListExtra(MainActivity2.val_mang_id_04);
		mang_title=intent.getStringArrayListExtra(MainActivity2.val_mang_title_04);
		 String[] mang_id_tmp=new String[400];
		 // Add nav drawer items
		 for (int i=0;i<mang_title.size();i++){
			 // Row i reads "i. " followed by the title, so i=4 with "Weather" gives "4. Weather".
			 // The icon id at index 1 is read for every row (-1 if that entry is not a resource),
			 // and only here, before recycle frees the array.
			 navDrawerItems.add(new NavDrawerItem(i+". "+mang_title.get(i), navMenuIcons
					 .getResourceId(1, -1)));
			 mang_id_tmp[i]=mang_title.get(i).toString();
		 }
			// Recycle the typed array
			navMenuIcons.recycle();
			
			
			listview.setAdapter(adapter);
			// The tapped row's position goes to the click method as d.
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
		  	// Converts the selected id to text, e.g. 21 becomes "21"; a position past the end of
		  	// mang_id makes get throw.
		  	String id=mang_id.get(d).toString();
			intent.putExtra(ID_ARTICAL,id);
			startActivity(intent);
			// Has to follow startActivity directly so this launch uses the slide animation.
			getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
	  	}
}
