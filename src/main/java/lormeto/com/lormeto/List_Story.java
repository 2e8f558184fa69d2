package lormeto.com.lormeto;

import android.content.Intent;

import lormeto.com.esl.Short_Conversation;

/**
 * Story, short conversation and easy reading screen for the short_conversation row_id in
 * Story_Fragment_Basic.ID_ARTICAL_SHORT_CONVERSATION.
 */
public class List_Story extends List_Detail {
	@Override
	protected Short_Conversation load(Intent intent) {
		DatabaseHandler_Short_Conversation_Mahoa db = new DatabaseHandler_Short_Conversation_Mahoa(this);
		open(db);
		Short_Conversation lesson = db.get_short_conversation(intent.getStringExtra(Story_Fragment_Basic.ID_ARTICAL_SHORT_CONVERSATION));
		db.close();
		return lesson;
	}
}
