/*
 * Reads speaking lessons from the speaking_basic table. getid and gettitle list one menu's ids and
 * titles in the same id order, so index i in both lists names the same lesson. get_speaking_basic
 * loads one lesson with its conversation and audio link decrypted.
 */
package lormeto.com.lormeto;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import lormeto.com.esl.Short_Conversation;

/** Speaking lessons (table speaking_basic) of study_english_data_three.sqlite. */
public class DatabaseHandler_Speaking_Basic_MaHoa extends DatabaseHandler_Short_Conversation_Mahoa {
	private final MCrypt giai_ma = new MCrypt();

	public DatabaseHandler_Speaking_Basic_MaHoa(Context context) {
		super(context);
	}

	public ArrayList<Integer> getid(int id_menu) {
		ArrayList<Integer> mang_id = new ArrayList<Integer>();
		SQLiteDatabase db = this.getWritableDatabase();
		// The menu number is bound as a string argument, and a menu with no rows yields an empty
		// list.
		Cursor cursor = db.rawQuery("select id from speaking_basic where id_menu = ? order by id", new String[]{String.valueOf(id_menu)});
		if (cursor.moveToFirst()) {
			do {
				mang_id.add(cursor.getInt(0));
			} while (cursor.moveToNext());
		}
		cursor.close();
		return mang_id;
	}

	public ArrayList<String> gettitle(int id_menu) {
		ArrayList<String> mang_title = new ArrayList<String>();
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery("select title from speaking_basic where id_menu = ? order by id", new String[]{String.valueOf(id_menu)});
		if (cursor.moveToFirst()) {
			do {
				mang_title.add(cursor.getString(0));
			} while (cursor.moveToNext());
		}
		cursor.close();
		return mang_title;
	}

	public Short_Conversation get_speaking_basic(String id) {
		Short_Conversation short_conversation = new Short_Conversation();
		SQLiteDatabase db = this.getWritableDatabase();
		// If no row has this id, the lesson comes back with every field unset.
		Cursor cursor = db.rawQuery("select id,title,conversation,link_audio from speaking_basic where id = ?", new String[]{String.valueOf(id)});
		if (cursor.moveToFirst()) {
			short_conversation.setRow_id(cursor.getString(0));
			short_conversation.setTitle(cursor.getString(1));
			// Title and id are used as stored; only the conversation and the audio link pass
			// through MCrypt.
			short_conversation.setNoi_dung(giai_ma.giai_ma(cursor.getString(2)));
			short_conversation.setLink_audio(giai_ma.giai_ma(cursor.getString(3)));
		}
		cursor.close();
		return short_conversation;
	}
}
