/*
 * Reads listening lessons from the listen_english table. getid and gettitle return parallel lists
 * for one menu and id range, both ordered by id, so index i in each names the same row when they
 * are called with the same arguments. get_listen_english fetches one row and passes its text and
 * audio link through MCrypt.
 */
package lormeto.com.lormeto;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import lormeto.com.esl.Short_Conversation;

/** Listening lessons (table listen_english) of study_english_data_three.sqlite. */
public class DatabaseHandler_Listen_English_Mahoa extends DatabaseHandler_Short_Conversation_Mahoa {
	private final MCrypt giai_ma = new MCrypt();

	public DatabaseHandler_Listen_English_Mahoa(Context context) {
		super(context);
	}

	public ArrayList<Integer> getid(int id_menu, int from, int to) {
		ArrayList<Integer> mang_id = new ArrayList<Integer>();
		SQLiteDatabase db = this.getWritableDatabase();
		// The range is half-open: from 1 and to 11 gives ids 1 through 10 of that menu, and from
		// equal to to gives an empty list.
		Cursor cursor = db.rawQuery("select id from listen_english where id_menu = ? and id >= ? and id < ? order by id",
				new String[]{String.valueOf(id_menu), String.valueOf(from), String.valueOf(to)});
		if (cursor.moveToFirst()) {
			do {
				mang_id.add(cursor.getInt(0));
			} while (cursor.moveToNext());
		}
		cursor.close();
		return mang_id;
	}

	public ArrayList<String> gettitle(int id_menu, int from, int to) {
		ArrayList<String> mang_title = new ArrayList<String>();
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery("select title from listen_english where id_menu = ? and id >= ? and id < ? order by id",
				new String[]{String.valueOf(id_menu), String.valueOf(from), String.valueOf(to)});
		if (cursor.moveToFirst()) {
			do {
				mang_title.add(cursor.getString(0));
			} while (cursor.moveToNext());
		}
		cursor.close();
		return mang_title;
	}

	public Short_Conversation get_listen_english(String id) {
		Short_Conversation short_conversation = new Short_Conversation();
		SQLiteDatabase db = this.getWritableDatabase();
		// A null id is bound as the text "null", because String.valueOf turns null into that
		// string.
		Cursor cursor = db.rawQuery("select id,title,conversation,link_audio from listen_english where id = ?", new String[]{String.valueOf(id)});
		// With no matching row, the returned lesson is empty and its fields are unset.
		if (cursor.moveToFirst()) {
			short_conversation.setRow_id(cursor.getString(0));
			short_conversation.setTitle(cursor.getString(1));
			// Only conversation and link_audio are decrypted; id and title are read as stored.
			short_conversation.setNoi_dung(giai_ma.giai_ma(cursor.getString(2)));
			short_conversation.setLink_audio(giai_ma.giai_ma(cursor.getString(3)));
		}
		cursor.close();
		return short_conversation;
	}
}
