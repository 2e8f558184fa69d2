/*
 * Lists easy-reading titles that the hosting activity passed as string-list extras under
 * MainActivity2's id and title keys, and opens List_Story for a tapped row. Position i of the
 * ListView, the title list and mang_id_tmp all refer to the same lesson, and the click handler
 * relies on that to send the matching id under ID_ARTICAL_SHORT_CONVERSATION.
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

public class Easy_Reading_Fragment_Basic   extends Fragment {
	private ListView listview;
	private NavDrawerListAdapter adapter;
	private String[] navMenuTitles;
	private TypedArray navMenuIcons;
	private ArrayList<NavDrawerItem> navDrawerItems;

	public Easy_Reading_Fragment_Basic(){}

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {    
		ArrayList<String> mang_id;   
		ArrayList<String> mang_title; 

		View rootView = inflater.inflate(R.layout.speaking_fragment_basic, container, false);
		
		// Room for 400 ids; a list of 401 or more would throw at index 400 in the loop below.
		String[] mang_id_tmp = new String[400];

		navMenuTitles = this.getResources().getStringArray(R.array.speaking_english_lessons);
		navMenuIcons = this.getResources().obtainTypedArray(R.array.speaking_english_lessons_icons);
		listview = (ListView) rootView.findViewById(R.id.list_speaking_fragment_basic);

        navDrawerItems = new ArrayList<NavDrawerItem>();
		Intent intent = getActivity().getIntent();
		mang_id = intent.getStringArrayListExtra(MainActivity2.val_mang_id_easy_read);
		mang_title = intent.getStringArrayListExtra(MainActivity2.val_mang_title_easy_read);

		// Both extras must be present and the title list at least as long as the id list, since
		// the loop calls size and get(i) without checks; each row uses the icon at index 7.
		for(int i = 0; i < mang_id.size() ; i++){
			navDrawerItems.add(new NavDrawerItem(mang_title.get(i), navMenuIcons.getResourceId(7, -1)));  
			mang_id_tmp[i] = mang_id.get(i);
			}

		adapter = new NavDrawerListAdapter(getActivity(), navDrawerItems);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener()
        	{
        	@Override
        	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,long arg3){
        		speaking_english_lession_click(arg2,mang_id_tmp);
        		}});

        // Recycled only after every getResourceId call, since the items keep plain resource ints
        // and the array is not read again.
        navMenuIcons.recycle();
        listview.setAdapter(adapter);

        return rootView;
		}  
	
	public static final String ID_ARTICAL_SHORT_CONVERSATION = "com.example.studyenglishwithfullaudio.MESSAGE_CONVERSATION";
	/**
	 * pos is the tapped row's position, which matches the index the loop used when filling
	 * mang_id_tmp.
	 */
	public void speaking_english_lession_click(int pos, String[] mang_id_tmp) {  

		Intent intent = new Intent(getActivity(), List_Story.class);
	    String message = mang_id_tmp[pos].toString(); 
	    intent.putExtra(ID_ARTICAL_SHORT_CONVERSATION, message);  
	    startActivity(intent);

	    }
}
