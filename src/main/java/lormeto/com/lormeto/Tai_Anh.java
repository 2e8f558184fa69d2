/*
 * Splash screen that picks the first real screen from a stored country code. onCreate opens the
 * bundled database and reads the saved country and state. If the country is "xxx", it runs a
 * background lookup against a JSON service, writes the result back to the database and only then
 * routes. Otherwise it routes at once. The countryCode and state fields are shared: the worker
 * thread writes them, and onPostExecute and start_app read them on the UI thread.
 */
package lormeto.com.lormeto;

import android.app.Activity;
import android.content.Intent;
import android.database.SQLException;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import java.io.IOException;
import java.util.Timer;

import lormeto.com.param.Param_App;
import lormeto.com.param.ServiceHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class Tai_Anh extends Activity {
	
	private static final long DELAY = 3000L;
    private Timer splashTimer;
    private boolean scheduled = false;
    Global global;
    private Param_App pra = new Param_App();
    private String countryCode="";
  	private String state="";
  	/**
  	 * Holds the saved location: onCreate reads it, and onPostExecute reopens it to store a
  	 * looked-up country and state.
  	 */
  	DatabaseHandler_Short_Conversation_Mahoa db_short = new DatabaseHandler_Short_Conversation_Mahoa(this);
  	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        try {
        	 // When the theme has no action bar this throws, and the empty catch lets the splash
        	 // show anyway.
        	 getActionBar().hide();
		} catch (Exception e) {
		}
        
        // The cast only works if the manifest declares Global as the application class.
        global = (Global) getApplicationContext();
        
    	try {
    		// createDataBase must come before openDataBase; an IOException becomes an uncaught
    		// Error.
    		db_short.createDataBase();
    	} catch (IOException ioe) {
    		throw new Error("Unable to create database");
    	}
    	try {
    		db_short.openDataBase();
    	} catch (SQLException sqle) {
    		throw sqle;
    	}
    	// The database is closed right after these reads, so the async task can reopen it on its
    	// own.
    	countryCode = db_short.get_country();
    	state = db_short.get_state();
    	db_short.close();
    	// "xxx" means the location has not been looked up yet
    	if ("xxx".equals(countryCode.toLowerCase())) {
    		// No activity starts until the lookup ends, because onPostExecute calls start_app.
    		new DownloadFileJson_ip().execute("english_conversation");
    	}else
    		start_app();
       
  
    }

 
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
  
   
    // GET IP LOCATION
    class DownloadFileJson_ip extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
		}

		@Override
		protected String doInBackground(String... params) {
			// The string passed to execute becomes the app query parameter of the lookup URL.
			String name = params[0];
			String StringUrl = "http://www.geo-lookup.example/json/?app=" + name
					+ "&p=123456";
			
			ServiceHandler sh = new ServiceHandler();
			// Making a request to url and getting response
			
			String jsonStr = sh.makeServiceCall(StringUrl,
					1);
		
			Log.d("Response: ", "> " + jsonStr);
			// On a null reply countryCode stays "xxx", so onPostExecute writes "xxx" back and
			// start_app sends the user to MainActivity2.
			if (jsonStr != null) {
				try {
					JSONObject jsonObj = new JSONObject(jsonStr);
					JSONObject data = jsonObj.getJSONObject("data");

					
					
					
					// If "country" is present but "state" is missing, the country is updated and
					// state keeps its stored value.
					countryCode = data.getString("country");
					state = data.getString("state");
				
		

				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				Log.e("ServiceHandler", "Couldn't get any data from the url");
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(String... progress) {
			
		}

		@Override
		protected void onPostExecute(String unused) {
			try {
				 // Hands over the Param_App as created, with only its default values.
				 global.setPra(pra);
					// An empty country is not saved; any other value is written back, even an
					// unchanged "xxx".
					if (!"".equals(countryCode)) {
						db_short.openDataBase();
						db_short.set_country(countryCode);
						db_short.set_state(state);
						db_short.close();
					}
	 			 
	 			 start_app();
			} catch (Exception e) {
			}
		
			
		}
	}
    
  	/**
  	 * The match ignores case: "US" or "vn" open MainActivity, and any other code, including "xxx",
  	 * opens MainActivity2.
  	 */
  	public void start_app() {
  		if ("us".equals(countryCode.toLowerCase())) {
  			start2();
  		}else if ("vn".equals(countryCode.toLowerCase())) {
  			start2();
  		}else
  		{
  			start1();
  		}
  	}
  	public void start2() {
  		// Finishing first takes the splash off the back stack, so Back from the next screen does
  		// not return here.
  		finish();
        Intent intent = new Intent(getApplication(),MainActivity.class);
        startActivity(intent);
  	}
  	public void start1() {
  		finish();
        Intent intent = new Intent(getApplication(),MainActivity2.class);
        startActivity(intent);
  	}
     
    
}
