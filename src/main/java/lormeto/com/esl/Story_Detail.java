/*
 * Shows the esl_lab lessons as a numbered list and opens List_Story_Tow_Conver for the tapped one.
 * onCreate prepares and opens the bundled database, then picks the liked-only or the full list
 * from the application's Global thich setting. It closes the database and turns each row into a
 * NavDrawerItem_Esl carrying its row_id and like flag. Taps are mapped from list position back to
 * row_id, which is sent as the ID_ARTICAL_SHORT_CONVERSATION extra. A static flag set by the
 * interstitial listener decides whether the back key shows an ad before the activity finishes.
 */
package lormeto.com.esl;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.SQLException;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

import lormeto.com.lormeto.Global;
import lormeto.com.lormeto.R;

public class Story_Detail extends Activity implements Serializable,InterstitialAdListener
{
	Global global;
	private TypedArray navMenuIcons;
	private ArrayList<NavDrawerItem_Esl> navDrawerItems;
	private NavDrawerListAdapter_Esl adapter;
	private ListView listview;
	public final static String ID_ARTICAL_SHORT_CONVERSATION="com.example.studyenglishwithfullaudio.MESSAGE_CONVERSATION";
	private TextView tieude;
	private String[] navMenuTitles;
	
	//quang cao
	private InterstitialAd interstitialAd;
	/**
	 * Static, so once onAdLoaded sets it to 1 it stays 1 for every later instance in the same
	 * process.
	 */
	private static int flag_tai_quangcao=0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.story_detail);
		try
        {
        	// getActionBar returns null when the theme has no action bar, and the catch absorbs
        	// the resulting exception so the screen still loads.
        	getActionBar().hide();
        }catch(Exception ex){}
		// The cast holds only if the app's Application class is Global; its getThich value chooses
		// the list below.
		global = (Global) getApplicationContext();
		
		//khoi tao bien
		String[] mang_id_tmp = new String[400];
		
		navMenuTitles = getResources().getStringArray(R.array.speaking_english_lessons);
		navMenuIcons = getResources().obtainTypedArray(R.array.speaking_english_lessons_icons);
		
		listview = (ListView)findViewById(R.id.story_detail_lisview);
		tieude=(TextView) findViewById(R.id.tieu_de);
		navDrawerItems = new ArrayList<NavDrawerItem_Esl>();
		String tieu_de="English Conversation - Daily Life";
		
		
		DatabaseHandler_Short_Conversation_Mahoa db_short = new DatabaseHandler_Short_Conversation_Mahoa(this);
    	try
		{
    		// Must run before openDataBase so the asset copy exists; an IOException from the copy
    		// becomes an Error that ends the activity's creation.
    		db_short.createDataBase();
		} catch (IOException ioe)
		{
			throw new Error("Unable to create database"); 
		}
		try
		{
			db_short.openDataBase();
		}catch(SQLException sqle)
		{
			throw sqle;
		}
		ArrayList<Short_Conversation> story_03;
		if("1".equals(global.getThich()))
		{
			story_03=db_short.get_list_esl_thich();
		}else
		{
			story_03=db_short.get_list_esl();
		}
	    // The rows are already in story_03, so the database can be closed before any views are
	    // built.
	    db_short.close();
	    //doc du lieu vao mang
			
        ArrayList<String> mang_title_03 = new ArrayList<String>();
        ArrayList<String> mang_id_03 = new ArrayList<String>();
        ArrayList<String> mang_thich_03= new ArrayList<String>();
        
		for (int j=0;j<story_03.size();j++)
		{
			// Numbering starts at 1; for example, the row at j=0 titled Greetings shows as '1.
			// Greetings'.
			mang_title_03.add((j+1)+". "+story_03.get(j).getTitle());
			mang_id_03.add(story_03.get(j).getRow_id());
			mang_thich_03.add(story_03.get(j).getThich());
			
		}
		
		
	    
	    tieude.setText(tieu_de);
	    for (int i=0;i<mang_id_03.size();i++)
	    {
	    	// Every item uses the icon at index 1 of the icons array, or -1 if that entry has no
	    	// resource.
	    	NavDrawerItem_Esl nav = new NavDrawerItem_Esl(mang_title_03.get(i), navMenuIcons.getResourceId(1, -1));
			nav.setRow_id(mang_id_03.get(i));
			//cap nhat them thich cho data
			nav.setLike(mang_thich_03.get(i));
			navDrawerItems.add(nav);
			// mang_id_tmp is indexed by list position for the click handler and has 400 slots,
			// covering positions 0 to 399.
			mang_id_tmp[i] = mang_id_03.get(i);
	    }
	    adapter = new NavDrawerListAdapter_Esl(this, navDrawerItems);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
									long arg3)
			{
				// arg2 is the tapped position, which matches the index used when filling
				// mang_id_tmp because items were added in the same order.
				speaking_english_lession_click(arg2,mang_id_tmp);
			}
		});
		// Recycled only after the loop, because a recycled TypedArray can no longer be read.
		navMenuIcons.recycle();
		listview.setAdapter(adapter);
		
		
	}
	
	public void speaking_english_lession_click(int pos,String[] mang_id_tmp)
	{
		Intent intent= new Intent(this,List_Story_Tow_Conver.class);
		// Only the row_id string is passed on, and pos must fall within the filled part of the
		// array.
		String message=mang_id_tmp[pos].toString();
		intent.putExtra(ID_ARTICAL_SHORT_CONVERSATION, message);
		startActivity(intent);
	}
	
	@Override
	public void onLoggingImpression(Ad arg0) {
		
	}
	
	
	
	//xu ly quay ve
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				// The ad is shown only once onAdLoaded has set the flag; otherwise the activity
				// just finishes.
				if(flag_tai_quangcao==1)
				{
					interstitialAd.show();
				}
	         finish();
	         super.onBackPressed();
	        }

	        // Reached for every key, including back after finish, so other keys keep their default
	        // handling.
	        return super.onKeyDown(keyCode, event);
	    }

	//----------------------------
	//quang cao
	private void loadInterstitialAd() 
	{
        // Instantiate an InterstitialAd object.
        interstitialAd = new InterstitialAd(Story_Detail.this, "");
        // Registering this activity as the listener is what lets onAdLoaded set flag_tai_quangcao
        // when loading completes.
        interstitialAd.setAdListener(this);
        // Load a new interstitial ad
        interstitialAd.loadAd();
        
    }
	@Override
	public void onError(Ad arg0, AdError arg1) {
		
	}
	@Override
	public void onAdLoaded(Ad arg0) {
		// The only place the flag becomes 1, and no shown code resets it.
		flag_tai_quangcao=1;
		
	}
	@Override
	public void onInterstitialDisplayed(Ad arg0) {
		
	}
	@Override
	public void onInterstitialDismissed(Ad arg0) {
		
	}
	@Override
	public void onAdClicked(Ad arg0) {
	}
}
