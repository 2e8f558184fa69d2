/*
 * Ships a prebuilt SQLite file from the app's assets, copies it into the app's database directory
 * on first use, and reads lesson rows from it into Short_Conversation objects. createDataBase must
 * run first: it resolves DB_PATH, checks whether a readable database exists there, and copies the
 * asset only when it does not. The query methods then use the helper's own getWritableDatabase
 * connection and build one object per cursor row. For short_conversation rows they pass the text,
 * audio-link and fast-audio-link columns through the shared giai_ma instance, while esl_lab rows
 * are stored as read. close releases both the connection opened by openDataBase and the helper's
 * connection.
 */
package lormeto.com.esl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import lormeto.com.lormeto.MCrypt;

public class DatabaseHandler_Short_Conversation_Mahoa extends SQLiteOpenHelper 
{
	/**
	 * One instance serves every short_conversation query, and its giai_ma method is applied to
	 * columns 4 to 6 of each row before they reach the setters.
	 */
	private final MCrypt giai_ma=new  MCrypt();
	// All Static variables
    private static final int DATABASE_VERSION = 1;
    /**
     * Used three ways: as the helper's database name, as the asset file name copied from, and as
     * the file name appended to DB_PATH; all three must match for the copied file to be the one
     * the queries read.
     */
    private static final String DATABASE_NAME = "study_english_data_four.sqlite";
    // Table names
    private static final String TABLE_SHORT_CONVERSATION = "short_conversation";
    private static final String TABLE_ESL="esl_lab";
    private static final String TABLE_SPEAKING_BASIC="speaking_basic";
    private static final String TABLE_LISTENING_BASIC="listen_english";
    
    
    // Column names
    private static final String KEY_ROW_ID = "row_id";
    private static final String KEY_CONVERSATION="conversation";
    private static final String KEY_ID = "id";
    private static final String KEY_TITLE = "title";
    private static final String KEY_ID_CONTENT="traloi";
    private static final String KEY_CAUHOI="cauhoi";
    private static final String KEY_TRALOI="traloi";
    private static final String KEY_LINK_AUDIO="link_audio";
    private static final String KEY_ID_MENU="id_menu";
    
    /**
     * Must be the directory where SQLiteOpenHelper creates DATABASE_NAME for this package, so
     * createDataBase sets it from the context's database directory. Otherwise the copy, the
     * existence check and openDataBase all use a file the helper never sees.
     */
    private static String DB_PATH = "/data/data/lormeto.com.lormeto/databases/" ;
    
    
    private SQLiteDatabase myDataBase; 
    private final Context myContext;
    
    /**
     * Constructor
     * Takes and keeps a reference of the passed context in order to access to the application assets and resources.
     * @param context
     */
    public DatabaseHandler_Short_Conversation_Mahoa(Context context) {
        // Passing DATABASE_NAME makes SQLiteOpenHelper open the file of that name in the context's
        // database directory, which is the same file createDataBase copies into; the null factory
        // means default cursors.
        super(context,DATABASE_NAME, null, DATABASE_VERSION);
        this.myContext = context;
    }	
 
  /**
   * Creates a empty database on the system and rewrites it with your own database.
   * */
  public void createDataBase() throws IOException{
      // The trailing slash lets callers append DATABASE_NAME directly, and because DB_PATH is
      // static every instance shares the resolved value.
      DB_PATH = myContext.getDatabasePath(DATABASE_NAME).getParent() + "/";
 
      boolean dbExist = checkDataBase();
 
      if(dbExist){
          //do nothing - database already exist
      }else{
 
          //By calling this method and empty database will be created into the default system path
            //of your application so we are gonna be able to overwrite that database with our database.
        	this.getReadableDatabase();
        	// Closing right after getReadableDatabase leaves the freshly created empty file on
        	// disk with no open handle, so the byte copy below replaces its whole content.
        	this.close();
 
    		// Runs only on the missing-database branch, so an existing file keeps any changes made
    		// through set_like_hai.
    		copyDataBase();
      }
 
    }
 

    /**
     * Copies your database from your local assets-folder to the just created empty database in the
     * system folder, from where it can be accessed and handled.
     * This is done by transfering bytestream.
     * */
    private void copyDataBase() throws IOException{
 
    	//Open your local db as the input stream
    	InputStream myInput = myContext.getAssets().open(DATABASE_NAME);
 
    	// Path to the just created empty db
    	String outFileName = DB_PATH + DATABASE_NAME;
 
    	//Open the empty db as the output stream
    	OutputStream myOutput = new FileOutputStream(outFileName);
 
    	//transfer bytes from the inputfile to the outputfile
    	byte[] buffer = new byte[1024];
    	int length;
    	try {
    	// read returns -1 at end of stream, which ends the loop, and each pass writes only the
    	// bytes just read; for example, a 2500-byte asset is written as 1024, 1024 and 452 bytes.
    	while ((length = myInput.read(buffer))>0){
    		myOutput.write(buffer, 0, length);
    	}
 
    	//Close the streams, also when a read or write fails
    	myOutput.flush();
    	} finally {
    	// An IOException from the loop still reaches createDataBase's caller, but only after both
    	// streams are closed here.
    	myOutput.close();
    	myInput.close();
    	}
 
    }
 
    /**
     * Check if the database already exist to avoid re-copying the file each time you open the application.
     * @return true if it exists, false if it doesn't
    */
    private boolean checkDataBase(){

    	SQLiteDatabase checkDB = null;
    	
    	
    	try{
    		String myPath = DB_PATH + DATABASE_NAME;
    		// The read-only open serves only as an existence probe; a missing or unopenable file
    		// throws SQLiteException and leaves checkDB null.
    		checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
    		
    	}catch(SQLiteException e){
    		//database does't exist yet.
    	}
 
    	if(checkDB != null){
 
    		checkDB.close();
    	}
 
    	// True only when the open succeeded; the handle was closed above so the probe leaves no
    	// connection behind.
    	return checkDB != null;
    }
 
    
    /**
     * Opens the database
     * */
    public void openDataBase() throws SQLException{
    	//Open the database
        String myPath = DB_PATH + DATABASE_NAME;
    	// With CREATE_IF_NECESSARY a missing file yields a new empty database instead of an
    	// exception, and NO_LOCALIZED_COLLATORS opens it without localized collation support; the
    	// handle stays in myDataBase until close.
    	myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE|SQLiteDatabase.NO_LOCALIZED_COLLATORS|SQLiteDatabase.CREATE_IF_NECESSARY);
    }
    
    

	/**
	 * Builds no tables, so every table the queries read must already be in the copied asset file.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	/**
	 * Migrates nothing, so the copied file is used with whatever schema it holds.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}
	
	@Override
	public synchronized void close() {
		    // myDataBase is null unless openDataBase ran, hence the check; super.close then closes
		    // the connection the query methods got from getWritableDatabase.
		    if(myDataBase != null)
		    	    myDataBase.close();
		    super.close();
	} 
	
	/**
	 * Returns every short_conversation row whose loai equals the argument, in the order the
	 * database yields them, or an empty list when none match.
	 */
	public ArrayList<Short_Conversation> get_list_short_conversation(String loai)
	{
		ArrayList<Short_Conversation> array_get_list_conversation = new ArrayList<Short_Conversation>();
		SQLiteDatabase db = this.getWritableDatabase();
		String query = "select row_id,loai,id,title,noi_dung,link_audio,link_audio_nhanh,thich,vote from " + TABLE_SHORT_CONVERSATION + " where loai = ?";
		// String.valueOf on a null String gives the text null, so a null loai matches only rows
		// whose loai is literally that text rather than throwing.
		Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(loai)});
		if(cursor.moveToFirst())
		{
			do{
				Short_Conversation short_conversation=new Short_Conversation();
				short_conversation.setRow_id(cursor.getString(0));
				short_conversation.setLoai(cursor.getString(1));
				short_conversation.setId(cursor.getString(2));
				short_conversation.setTitle(cursor.getString(3));
				// Columns are read by position, so each index must follow the select list: 4 is
				// noi_dung, 5 is link_audio and 6 is link_audio_nhanh.
				short_conversation.setNoi_dung(giai_ma.giai_ma(cursor.getString(4)));
				short_conversation.setLink_audio(giai_ma.giai_ma(cursor.getString(5)));
				short_conversation.setLink_audio_nhanh(giai_ma.giai_ma(cursor.getString(6)));
				short_conversation.setThich(cursor.getString(7));
				short_conversation.setVote(cursor.getString(8));
				array_get_list_conversation.add(short_conversation);
			}while(cursor.moveToNext());
		}
		cursor.close();
		return array_get_list_conversation;
	}
	
	/**
	 * Never returns null: with no matching row the result is a fresh object with all fields null,
	 * and if several rows share the row_id the loop overwrites the same object so the last row
	 * wins.
	 */
	public Short_Conversation get_short_conversation(String row_id)
	{
		Short_Conversation short_conversation=new Short_Conversation();
		SQLiteDatabase db=this.getWritableDatabase();
		String query = "select row_id,loai,id,title,noi_dung,link_audio,link_audio_nhanh,thich,vote from " + TABLE_SHORT_CONVERSATION + " where row_id = ?";
		Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(row_id)});
		if(cursor.moveToFirst())
		{
			do{
				
				short_conversation.setRow_id(cursor.getString(0));
				short_conversation.setLoai(cursor.getString(1));
				short_conversation.setId(cursor.getString(2));
				short_conversation.setTitle(cursor.getString(3));
				short_conversation.setNoi_dung(giai_ma.giai_ma(cursor.getString(4)));
				short_conversation.setLink_audio(giai_ma.giai_ma(cursor.getString(5)));
				short_conversation.setLink_audio_nhanh(giai_ma.giai_ma(cursor.getString(6)));
				short_conversation.setThich(cursor.getString(7));
				short_conversation.setVote(cursor.getString(8));
				
			}while(cursor.moveToNext());
		}
		cursor.close();
		return short_conversation;
	}
	
	/**
	 * Lists top-level entries, those with id '0', of one loai and loai_con, sorted by title.
	 */
	public ArrayList<Short_Conversation> get_list_short_conversation_tow(String loai,String loai_con)
	{
		ArrayList<Short_Conversation> array_get_list_conversation=new ArrayList<Short_Conversation>();
		SQLiteDatabase db=this.getWritableDatabase();
		String query ="select row_id,loai,id,title,noi_dung,link_audio,link_audio_nhanh,thich,vote from " + TABLE_SHORT_CONVERSATION + " where id = '0' and loai = ? and loai_con = ? order by title asc";
		String[] args = new String[]{String.valueOf(loai), String.valueOf(loai_con)};
		
		// the travel category lists every entry of the given loai
		if("XIX. Travel".equals(loai_con))
		{
			// The query and its args are swapped together so the placeholder count stays at one,
			// and loai_con is then ignored; for example, loai 'A' with 'XIX. Travel' returns every
			// id '0' row of 'A'.
			query ="select row_id,loai,id,title,noi_dung,link_audio,link_audio_nhanh,thich,vote from " + TABLE_SHORT_CONVERSATION + " where id = '0' and loai = ? order by title asc";
			args = new String[]{String.valueOf(loai)};
		}
		
		Cursor cursor = db.rawQuery(query, args);
		if(cursor.moveToFirst())
		{
			do{
				Short_Conversation short_conversation=new Short_Conversation();
				short_conversation.setRow_id(cursor.getString(0));
				short_conversation.setLoai(cursor.getString(1));
				short_conversation.setId(cursor.getString(2));
				short_conversation.setTitle(cursor.getString(3));
				short_conversation.setNoi_dung(giai_ma.giai_ma(cursor.getString(4)));
				short_conversation.setLink_audio(giai_ma.giai_ma(cursor.getString(5)));
				short_conversation.setLink_audio_nhanh(giai_ma.giai_ma(cursor.getString(6)));
				short_conversation.setThich(cursor.getString(7));
				short_conversation.setVote(cursor.getString(8));
				array_get_list_conversation.add(short_conversation);
			}while(cursor.moveToNext());
		}
		cursor.close();
		return array_get_list_conversation;
	}
	
	/**
	 * Filters on loai and an exact title match, so under SQLite's default case-sensitive
	 * comparison a title that differs only in case finds nothing.
	 */
	public ArrayList<Short_Conversation> get_list_short_conversation_three(String loai,String tieude)
	{
		ArrayList<Short_Conversation> array_get_list_conversation=new ArrayList<Short_Conversation>();
		SQLiteDatabase db=this.getWritableDatabase();
		String query = "select row_id,loai,id,title,noi_dung,link_audio,link_audio_nhanh,thich,vote from " + TABLE_SHORT_CONVERSATION + " where loai = ? and title = ?";
		Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(loai), tieude});
		if(cursor.moveToFirst())
		{
			do{
				Short_Conversation short_conversation=new Short_Conversation();
				short_conversation.setRow_id(cursor.getString(0));
				short_conversation.setLoai(cursor.getString(1));
				short_conversation.setId(cursor.getString(2));
				short_conversation.setTitle(cursor.getString(3));
				short_conversation.setNoi_dung(giai_ma.giai_ma(cursor.getString(4)));
				short_conversation.setLink_audio(giai_ma.giai_ma(cursor.getString(5)));
				short_conversation.setLink_audio_nhanh(giai_ma.giai_ma(cursor.getString(6)));
				short_conversation.setThich(cursor.getString(7));
				short_conversation.setVote(cursor.getString(8));
				array_get_list_conversation.add(short_conversation);
			}while(cursor.moveToNext());
		}
		cursor.close();
		return array_get_list_conversation;
	}

	
	/**
	 * Reads every esl_lab row with no filter or ordering; main_title fills title and dam_thoai
	 * fills noi_dung, no column goes through giai_ma, and loai and link_audio_nhanh stay null.
	 */
	public ArrayList<Short_Conversation> get_list_esl()
	{
		ArrayList<Short_Conversation> array_get_list_conversation = new ArrayList<Short_Conversation>();
		SQLiteDatabase db = this.getWritableDatabase();
		String query = "select row_id,id,main_title,link_audio,dam_thoai,thich,vote from " + TABLE_ESL;
		Cursor cursor = db.rawQuery(query, null);
		if(cursor.moveToFirst())
		{
			do{
				Short_Conversation short_conversation=new Short_Conversation();
				short_conversation.setRow_id(cursor.getString(0));
				short_conversation.setId(cursor.getString(1));
				short_conversation.setTitle(cursor.getString(2));
				short_conversation.setLink_audio(cursor.getString(3));
				short_conversation.setNoi_dung(cursor.getString(4));
				short_conversation.setThich(cursor.getString(5));
				short_conversation.setVote(cursor.getString(6));
				array_get_list_conversation.add(short_conversation);
			}while(cursor.moveToNext());
		}
		cursor.close();
		return array_get_list_conversation;
	}
	
	public ArrayList<Short_Conversation> get_list_esl_thich()
	{
		ArrayList<Short_Conversation> array_get_list_conversation = new ArrayList<Short_Conversation>();
		SQLiteDatabase db = this.getWritableDatabase();
		// Uses the same mapping as get_list_esl but keeps only rows whose thich is the text '1';
		// Story_Detail calls this instead of get_list_esl when the global thich setting is '1'.
		String query = "select row_id,id,main_title,link_audio,dam_thoai,thich,vote from " + TABLE_ESL + " where thich='1'";
		Cursor cursor = db.rawQuery(query, null);
		if(cursor.moveToFirst())
		{
			do{
				Short_Conversation short_conversation=new Short_Conversation();
				short_conversation.setRow_id(cursor.getString(0));
				short_conversation.setId(cursor.getString(1));
				short_conversation.setTitle(cursor.getString(2));
				short_conversation.setLink_audio(cursor.getString(3));
				short_conversation.setNoi_dung(cursor.getString(4));
				short_conversation.setThich(cursor.getString(5));
				short_conversation.setVote(cursor.getString(6));
				array_get_list_conversation.add(short_conversation);
			}while(cursor.moveToNext());
		}
		cursor.close();
		return array_get_list_conversation;
	}
	
	/**
	 * Follows the same single-object rules as get_short_conversation: an empty object when row_id
	 * is absent, and the last row when it repeats.
	 */
	public Short_Conversation get_short_conversation_esl(String row_id)
	{
		Short_Conversation short_conversation=new Short_Conversation();
		SQLiteDatabase db=this.getWritableDatabase();
		String query = "select row_id,id,main_title,link_audio,dam_thoai,thich,vote from " + TABLE_ESL + " where row_id = ?";
		Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(row_id)});
		if(cursor.moveToFirst())
		{
			do{
				short_conversation.setRow_id(cursor.getString(0));
				short_conversation.setId(cursor.getString(1));
				short_conversation.setTitle(cursor.getString(2));
				short_conversation.setLink_audio(cursor.getString(3));
				short_conversation.setNoi_dung(cursor.getString(4));
				short_conversation.setThich(cursor.getString(5));
				short_conversation.setVote(cursor.getString(6));
			}while(cursor.moveToNext());
		}
		cursor.close();
		return short_conversation;
	}
	
	// stores the like flag of an esl_lab row
	public boolean set_like_hai(String row_id,String value)
	{
		SQLiteDatabase db= this.getWritableDatabase();
		boolean check=false;
		try
		{
			ContentValues cv = new ContentValues();
			cv.put("thich", value);
			// The count of changed rows from update is not checked, so the method reports true
			// whenever no exception was thrown, including when no row has that row_id.
			db.update(TABLE_ESL, cv, "row_id = ?", new String[]{String.valueOf(row_id)});
			check =true;
		}catch(Exception e){}
		return check;
	}
	
	
}
