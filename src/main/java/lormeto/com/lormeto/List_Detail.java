/*
 * Shows one lesson and plays its audio. onCreate calls the overridable load hook, binds the title
 * and text, and rewrites the audio link once. Each play tap releases any earlier MediaPlayer and
 * prepares a new one asynchronously, starting it when ready. onDestroy releases the last player.
 */
package lormeto.com.lormeto;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;

import lormeto.com.esl.Short_Conversation;

/**
 * Speaking lesson screen for the id in List.EXTRA_MESSAGE: title, text, and a play button that
 * plays the lesson's audio after Doi_Link_Google rewrites its link. List_Listen, List_Story and
 * List_Story_Tow_Conver show their lessons the same way and only load them from elsewhere.
 */
public class List_Detail extends Activity {
	/**
	 * Null when nothing is playing; stop releases the player and clears this field.
	 */
	private MediaPlayer player;
	private String link_audio;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_detail);
		try {
			// Any failure here, such as a null action bar, is ignored so the screen still shows.
			getActionBar().hide();
		} catch (Exception e) {
		}
		Short_Conversation lesson = load(getIntent());
		((TextView) findViewById(R.id.txt_title)).setText(lesson.getTitle());
		((TextView) findViewById(R.id.text_show_conver)).setText(lesson.getNoi_dung());
		link_audio = new Doi_Link_Google().chuyen_link(lesson.getLink_audio());
		findViewById(R.id.btn_play).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				play();
			}
		});
	}

	/**
	 * Subclasses override this hook to read another table. The handler is opened through open and
	 * closed as soon as the lesson is read.
	 */
	protected Short_Conversation load(Intent intent) {
		DatabaseHandler_Speaking_Basic_MaHoa db = new DatabaseHandler_Speaking_Basic_MaHoa(this);
		open(db);
		Short_Conversation lesson = db.get_speaking_basic(intent.getStringExtra(List.EXTRA_MESSAGE));
		db.close();
		return lesson;
	}

	protected void open(DatabaseHandler_Short_Conversation_Mahoa db) {
		try {
			db.createDataBase();
		} catch (IOException ioe) {
			// Any IOException while preparing the database becomes an unchecked Error, which ends
			// onCreate.
			throw new Error("Unable to create database");
		}
		db.openDataBase();
	}

	public void play() {
		// Releasing the old player first stops repeated taps from leaving several players alive.
		stop();
		player = new MediaPlayer();
		player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				mp.start();
			}
		});
		try {
			player.setDataSource(link_audio);
			// Playback starts in the prepared listener rather than here, because prepareAsync
			// returns before the source is ready.
			player.prepareAsync();
		} catch (IOException e) {
			Log.e("List_Detail", "Cannot play " + link_audio, e);
		}
	}

	private void stop() {
		if (player != null) {
			player.release();
			player = null;
		}
	}

	@Override
	protected void onDestroy() {
		stop();
		super.onDestroy();
	}
}
