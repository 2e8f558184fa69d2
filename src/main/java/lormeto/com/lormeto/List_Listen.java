/*
 * Replaces List_Detail's loading step: it prepares the listening handler through open, fetches the
 * lesson for the intent's ID_ARTICAL id, and closes the handler before the screen binds it.
 */
package lormeto.com.lormeto;

import android.content.Intent;

import lormeto.com.esl.Short_Conversation;

/**
 * Listening lesson screen for the id in Listen_Fragment_Basic_Chapter01.ID_ARTICAL.
 */
public class List_Listen extends List_Detail {
	@Override
	protected Short_Conversation load(Intent intent) {
		DatabaseHandler_Listen_English_Mahoa db = new DatabaseHandler_Listen_English_Mahoa(this);
		open(db);
		Short_Conversation lesson = db.get_listen_english(intent.getStringExtra(Listen_Fragment_Basic_Chapter01.ID_ARTICAL));
		db.close();
		return lesson;
	}
}
