/*
 * A layout view whose constructor downloads settings for the given app name and writes version and
 * key_admod_banner into the Param_App it was given. A modal progress dialog shows from
 * onPreExecute until onPostExecute dismisses it. The Param_App is filled on the worker thread, so
 * its new values can be seen only after the task ends.
 */
package lormeto.com.param;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.LinearLayout;

import org.json.JSONException;
import org.json.JSONObject;

public class Set_App_Param extends LinearLayout {

	private ProgressDialog pDialog;
	Context mcontext;
	private Param_App pra;

	public Param_App getPra() {
		return pra;
	}
	public void setPra(Param_App pra) {
		this.pra = pra;
	}
	public Set_App_Param(Context context,String app_name, Param_App p) {
	
		super(context);
		mcontext = context;
		pra = p;
		// The download starts during construction, and the constructor returns before it finishes.
		new DownloadFileJson().execute(app_name);
	}

	class DownloadFileJson extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(mcontext);
			pDialog.setMessage("Please wait...");
			// The dialog cannot be cancelled, so Back cannot close it while the request runs.
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected String doInBackground(String... params) {
			String name = params[0];
			String StringUrl = "http://www.app-settings.example/json/?app=" + name
					+ "&p=123456";

			ServiceHandler sh = new ServiceHandler();
			// Making a request to url and getting response
			String jsonStr = sh.makeServiceCall(StringUrl,
					1);
		
			Log.d("Response: ", "> " + jsonStr);
			if (jsonStr != null) {
				try {
					JSONObject jsonObj = new JSONObject(jsonStr);
					JSONObject data = jsonObj.getJSONObject("data");

					
					
					 // If "version" is missing, the JSONException also skips the banner key, and
					 // pra stays as it was.
					 pra.setVersion(data.getString("version"));
					 String key = data.getString("key_admod_banner");
					 pra.setKey_admod_banner(key);
					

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

		/**
		 * Runs on the UI thread after doInBackground, including after a null reply, so the dialog
		 * closes when a request fails as well.
		 */
		@Override
		protected void onPostExecute(String unused) {
			// Dismiss the progress dialog
			if (pDialog.isShowing())
				pDialog.dismiss();
		}
	}

}
