/*
 * Lists interview lessons from id and title extras that the hosting activity set under
 * MainActivity2's interview keys, and opens List_Detail with the id of the tapped row. The ids
 * arrive as an Integer list and are stored as strings, and each title is shown after its
 * zero-based position, so the first row reads "0. " followed by its title.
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

public class Interview_Fragment_Basic   extends Fragment {
	private ListView listview;
	private NavDrawerListAdapter adapter;
	private String[] navMenuTitles;
	private TypedArray navMenuIcons;
	private ArrayList<NavDrawerItem> navDrawerItems;

	public Interview_Fragment_Basic(){}

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {    
		ArrayList<Integer> mang_id;   
		ArrayList<String> mang_title; 

		View rootView = inflater.inflate(R.layout.speaking_fragment_basic, container, false);
		
		// Room for 400 ids; the loop below writes index i for every id, so the intent list must
		// not exceed that count.
		String[] mang_id_tmp = new String[400];

		navMenuTitles = this.getResources().getStringArray(R.array.speaking_english_lessons);
		navMenuIcons = this.getResources().obtainTypedArray(R.array.speaking_english_lessons_icons);
		listview = (ListView) rootView.findViewById(R.id.list_speaking_fragment_basic);

        navDrawerItems = new ArrayList<NavDrawerItem>();
		Intent intent = getActivity().getIntent();
		mang_id = intent.getIntegerArrayListExtra(MainActivity2.val_mang_id_interview_03);
		mang_title = intent.getStringArrayListExtra(MainActivity2.val_mang_title_interview_03);

		// mang_title.get(i) needs the title list to be at least as long as the id list, and both
		// extras must exist, as neither is checked for null.
		for(int i=0; i< mang_id.size();i++){
			navDrawerItems.add(new NavDrawerItem((i)+". "+mang_title.get(i), navMenuIcons.getResourceId(7, -1)));  
			mang_id_tmp[i] = mang_id.get(i).toString();
			}

		adapter = new NavDrawerListAdapter(getActivity(), navDrawerItems);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener()
        	{
        	@Override
        	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,long arg3){
        		speaking_english_lession_click(arg2, mang_id_tmp);
        		}});

        navMenuIcons.recycle();
        listview.setAdapter(adapter);

        return rootView;
		}  
	
	/**
	 * Same key text as List.EXTRA_MESSAGE, so List_Detail receives the id under the key List uses
	 * too.
	 */
	public static final String ID_ARTICAL = "com.example.studyenglishwithfullaudio.MESSAGE";
	public void speaking_english_lession_click(int pos, String[] mang_id_tmp) {  

		Intent intent = new Intent(getActivity(), List_Detail.class);
	    String message = mang_id_tmp[pos].toString(); 
	    intent.putExtra(ID_ARTICAL, message);  
	    startActivity(intent);

	    }
}
