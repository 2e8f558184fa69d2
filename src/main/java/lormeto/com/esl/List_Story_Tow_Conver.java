/*
 * Loads the lesson for List_Detail's screen from the short-conversation handler, using the id in
 * the intent's Story_Detail extra, and closes the handler once the lesson is read.
 */
package lormeto.com.esl;

import android.content.Intent;

import java.io.IOException;

import lormeto.com.lormeto.List_Detail;

/**
 * ESL lesson screen for the esl_lab row_id in Story_Detail.ID_ARTICAL_SHORT_CONVERSATION.
 */
public class List_Story_Tow_Conver extends List_Detail {
	@Override
	protected Short_Conversation load(Intent intent) {
		DatabaseHandler_Short_Conversation_Mahoa db = new DatabaseHandler_Short_Conversation_Mahoa(this);
		try {
			db.createDataBase();
		} catch (IOException ioe) {
			// Any IOException while preparing the database becomes an unchecked Error, so the
			// screen stops instead of showing an empty lesson.
			throw new Error("Unable to create database");
		}
		db.openDataBase();
		Short_Conversation lesson = db.get_short_conversation_esl(intent.getStringExtra(Story_Detail.ID_ARTICAL_SHORT_CONVERSATION));
		db.close();
		return lesson;
	}
}
