/*
 * Copies a prebuilt SQLite file from the assets into the app's database directory when
 * createDataBase finds none there, then reads rows of the short_conversation table into
 * Short_Conversation objects. Every row reader selects the same nine columns in the same order and
 * passes the content column and both audio link columns through giai_ma.giai_ma before storing
 * them. Fixed rows of that table also hold settings: thich of row 2438, and vote of rows 2442 and
 * 2443, each written by a set_ method and read by its get_ partner. createDataBase must run before
 * any query, since the queries open the copied file through getWritableDatabase.
 */
package lormeto.com.lormeto;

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

import lormeto.com.esl.Short_Conversation;

public class DatabaseHandler_Short_Conversation_Mahoa extends SQLiteOpenHelper{ 
	private static final int DATABASE_VERSION = 1;
    //ten database
    private static final String DATABASE_NAME = "study_english_data_three.sqlite";
    //ten cac Table trong database
	private static final String TABLE_SHORT_CONVERSATION = "short_conversation";
	private static final String TABLE_LISTENING_BASIC = "listen_english";
	private static final String TABLE_SPEAKING_BASIC = "speaking_basic";
	
	private static final String KEY_ROW_ID = "row_id";
	private static final String KEY_ID_MENU = "id_menu";
	private static final	String KEY_ID	=	"id";
	private static final	String KEY_ID_CONTENT	=	"traloi";
	private static final String KEY_TITLE = "title";
	private static final String KEY_CONVERSATION = "conversation";
	private static final String KEY_LINK_AUDIO = "link_audio";
	private static final String KEY_TRALOI = "traloi";
	private static final String KEY_CAUHOI = "cauhoi";
	
    /**
     * Must name the same file the helper opens through DATABASE_NAME, so createDataBase sets it from
     * the context's database directory. checkDataBase, copyDataBase and openDataBase use this path,
     * while the query methods use getWritableDatabase.
     */
    private static String DB_PATH = "/data/data/lormeto.com.lormeto/databases/";
    /**
     * Connection opened by openDataBase and released in close; the query methods never read it and
     * go through the helper's own connection instead.
     */
    private SQLiteDatabase myDataBase;
 
    private final Context myContext;

    /**
     * One shared instance handles the content and audio link columns for every row reader in this
     * class.
     */
    private final MCrypt giai_ma = new MCrypt ();

    /**
     * Constructor
     * Takes and keeps a reference of the passed context in order to access to the application assets and resources.
     * @param context
     */
    public DatabaseHandler_Short_Conversation_Mahoa(Context context) {
    	super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.myContext = context;
    }
    
    /**
     * Creates a empty database on the system and rewrites it with your own database.
     */
    public void createDataBase() throws IOException {
    	// DB_PATH is static, so this assignment also holds for every other instance of this class
    	// created afterwards.
    	DB_PATH = myContext.getDatabasePath(DATABASE_NAME).getParent() + "/";
    	// A file that already opens is kept as it is, so the asset file is copied only when no
    	// openable database exists at that path yet.
    	boolean dbExist = checkDataBase();
    	if(dbExist){
    		//do nothing - database already exist
    	}else{
    		//By calling this method and empty database will be created into the default system path
           	//of your application so we are gonna be able to overwrite that database with our database.
        	this.getReadableDatabase();
        	// Closing first releases the helper's connection before the file under it is
        	// overwritten by the copy.
        	this.close();
        	copyDataBase();
    		}
    	}
	/**
     * Check if the database already exist to avoid re-copying the file each time you open the application.
     * @return true if it exists, false if it doesn't
     */
    private boolean checkDataBase(){
    	SQLiteDatabase checkDB = null;
    	try {
    		String myPath = DB_PATH + DATABASE_NAME;
    		// A missing or unreadable file makes openDatabase throw SQLiteException, which is
    		// caught below and leaves checkDB null.
    		checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);}
    	catch(SQLiteException e){
    		//database does't exist yet.
    	}
    	// The probe connection is closed at once; only whether it could be opened decides the
    	// result.
    	if(checkDB != null){checkDB.close();}
    	return checkDB != null;
    	}

    /**
     * Copies your database from your local assets-folder to the just created empty database in the system folder, from where it can be accessed and handled.
     * This is done by transfering bytestream.
     */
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
		// read returns -1 at the end of the stream, which ends the loop; each pass writes only the
		// length bytes just read, so a last short chunk such as 300 of 1024 adds no leftover bytes
		// from the previous pass.
		while ((length = myInput.read(buffer))>0){
			myOutput.write(buffer, 0, length);}
		//Close the streams, also when a read or write fails
		myOutput.flush();
		} finally {
		myOutput.close();
		myInput.close();
		}
    	}

    public void openDataBase() throws SQLException{
    	//Open the database
        String myPath = DB_PATH + DATABASE_NAME;
    	// CREATE_IF_NECESSARY makes an empty database if the file is missing, and
    	// NO_LOCALIZED_COLLATORS opens it without localized collator support.
    	myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE|SQLiteDatabase.CREATE_IF_NECESSARY|SQLiteDatabase.NO_LOCALIZED_COLLATORS);
    	}

	/**
	 * Left empty because the tables arrive with the copied asset file, not through SQL run here.
	 */
	@Override
    public void onCreate(SQLiteDatabase db) {
    	}

	/**
	 * Empty, so raising DATABASE_VERSION would change no table in the existing file.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	
    /**
     * Closes myDataBase only when openDataBase has set it, then lets SQLiteOpenHelper close the
     * connection the query methods opened.
     */
    @Override
    public synchronized void close() {
    	if(myDataBase != null)
    		myDataBase.close();
    	super.close();
    	}
    

    /**
     * Returns each row whose loai equals the argument; no match gives an empty list, never null.
     * String.valueOf turns a null loai into the text "null", which is then matched literally.
     */
    public ArrayList<Short_Conversation> get_list_short_conversation 
    	( String loai) 
    			{
           		Short_Conversation short_conversation;
        		ArrayList<Short_Conversation> array_get_list_conversation = new ArrayList<Short_Conversation> ();
                SQLiteDatabase db = this.getWritableDatabase();
                String query = "select row_id,loai,id,title,noi_dung,link_audio,link_audio_nhanh,thich,vote" +
                " from " + TABLE_SHORT_CONVERSATION + " where loai = ?";       
                // The placeholder binds loai as a parameter instead of splicing it into the SQL
                // text.
                Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(loai)});
                // moveToFirst is false for an empty result, so the do-while body runs only when at
                // least one row exists.
                if (cursor.moveToFirst()) {
                                do {
                                                short_conversation = new Short_Conversation();
                                                // Cursor indexes 0 to 8 follow the column order of
                                                // the select list above; reordering that list
                                                // requires changing these indexes as well.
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
                                } while (cursor.moveToNext());
                }
                cursor.close();
                return array_get_list_conversation;
    }
     

    /**
     * Looks up one row by row_id. With no match the object comes back with no setter called; if
     * several rows shared the id, each pass overwrites the same object, so the last row wins.
     */
    public Short_Conversation get_short_conversation
            ( String row_id)
                {
                        Short_Conversation short_conversation = new Short_Conversation();
                        SQLiteDatabase db = this.getWritableDatabase();
                        String query = "select row_id,loai,id,title,noi_dung,link_audio,link_audio_nhanh,thich,vote" +
                                                        " from " + TABLE_SHORT_CONVERSATION + " where row_id = ?"; 
                
                        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(row_id)});
                        if (cursor.moveToFirst()) {
                        	do {
                                            	short_conversation.setRow_id(cursor.getString(0));
                                                short_conversation.setLoai(cursor.getString(1));
                                                short_conversation.setId(cursor.getString(2));
                                                short_conversation.setTitle(cursor.getString(3));
                                                short_conversation.setNoi_dung(giai_ma.giai_ma(cursor.getString(4)));
                                                short_conversation.setLink_audio(giai_ma.giai_ma(cursor.getString(5)));
                                                short_conversation.setLink_audio_nhanh(giai_ma.giai_ma(cursor.getString(6)));
                                                short_conversation.setThich(cursor.getString(7));
                                                short_conversation.setVote(cursor.getString(8));
                                                } 
                        	while (cursor.moveToNext());
                        }
                        cursor.close();
                        return short_conversation; 
                }

    
    /**
     * Writes value into thich of the fixed row 2438, the flag get_mua reads. It returns false only
     * when an exception is thrown inside the try; the count of updated rows is not checked, so
     * true also comes back when row 2438 does not exist. getWritableDatabase runs before the try,
     * so a failure to open propagates instead of returning false.
     */
    public boolean set_mua(String value){

        String row_id = "2438"; 
        SQLiteDatabase db = this.getWritableDatabase();
        try{
        ContentValues cv = new ContentValues(); // this is like HashMap

        cv.put("thich", value);
        db.update(TABLE_SHORT_CONVERSATION, cv, "row_id" + " = '" + row_id + "'", null);
        }
        catch (Exception e) {
        	return false;
			}
        
        return true;
    	}

    // Getting config MUA
	public boolean get_mua()
		{
			// Stays empty when row 2438 is missing; if several rows matched, the loop keeps the
			// last value.
			String mua="";
	    	String row_id = "2438";
	    	SQLiteDatabase db = this.getWritableDatabase();

	        String query = "select thich from " + TABLE_SHORT_CONVERSATION  
	        		+ " where row_id = " + "'" + row_id + "'"; 
	        Cursor cursor = db.rawQuery(query, null);
	        if (cursor.moveToFirst()) {
	        	do {
	        		mua = cursor.getString(0);
					}
	        	while (cursor.moveToNext());
	        }
	        
	        // Prefixing "a" turns the check into a non-empty test: thich "1" gives "a1", length 2,
	        // so true; an empty value or no row gives "a", length 1, so false.
	        String tam = "a";
	        tam = tam + mua;
	        if(tam.length() > 1)	{
	        	return true;
		    	}
	        else{
	        	return false;
	        	}
	    	}

	// tieude
    public ArrayList<Short_Conversation> get_list_short_conversation_three  
	( String loai, String tieude) 
			{
     			// Same row mapping as get_list_short_conversation, narrowed to rows whose title
     			// also equals tieude exactly.
     			Short_Conversation short_conversation;
   				ArrayList<Short_Conversation> array_get_list_conversation = new ArrayList<Short_Conversation> ();
                SQLiteDatabase db = this.getWritableDatabase();
                String query = "select row_id,loai,id,title,noi_dung,link_audio,link_audio_nhanh,thich,vote" +
                " from " + TABLE_SHORT_CONVERSATION + " where loai = ? and title = ?";
                // The array order must follow the placeholder order: index 0 binds loai, index 1
                // binds title.
                String[] args = new String[2];
                args[0] = String.valueOf(loai);
                args[1] = tieude;
                Cursor cursor = db.rawQuery(query, args);
                if (cursor.moveToFirst()) {
                                do {
                                                short_conversation = new Short_Conversation();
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
                                } while (cursor.moveToNext());
                }
                cursor.close();
                return array_get_list_conversation;
    }

    
    public ArrayList<Short_Conversation> get_list_short_conversation_tow  
	( String loai, String loai_con) 
			{
     			Short_Conversation short_conversation;
   				ArrayList<Short_Conversation> array_get_list_conversation = new ArrayList<Short_Conversation> ();
                SQLiteDatabase db = this.getWritableDatabase();
                // Only rows whose id column is the text '0' are listed, with matching loai and
                // loai_con, sorted by title in ascending order.
                String query = "select row_id,loai,id,title,noi_dung,link_audio,link_audio_nhanh,thich,vote" +
                " from " + TABLE_SHORT_CONVERSATION + " where id = '0' and loai = ?" + 
                		" and loai_con = ? order by title asc";

                Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(loai), String.valueOf(loai_con)});
                if (cursor.moveToFirst()) {
                                do {
                                                short_conversation = new Short_Conversation();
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
                                } while (cursor.moveToNext());
                }
                cursor.close();
                return array_get_list_conversation;
    }

    /**
     * Stores value in vote of the fixed row 2442, which get_country reads; like set_mua it returns
     * false only on an exception from the update, not when no row matched.
     */
    public boolean set_country(String value){
        SQLiteDatabase db = this.getWritableDatabase();
        try{
        ContentValues cv = new ContentValues(); // this is like HashMap
        cv.put("vote", value);
        db.update(TABLE_SHORT_CONVERSATION, cv, "row_id" + " = '" + "2442" + "'", null);
        }
        catch (Exception e) {
        	return false;
			}
        return true;
    	}
	
	// get country, "xxx" if not set
	public String get_country(){
				String country;
		    	SQLiteDatabase db = this.getWritableDatabase();
		        String query = "select vote " + " from " + TABLE_SHORT_CONVERSATION  
		        		+ " where row_id = '2442'"; 

		        // "xxx" stands for unset: it is kept when row 2442 is missing and restored at the
		        // null check when getString returns null.
		        country = "xxx";

		        Cursor cursor = db.rawQuery(query, null);

		        if (cursor.moveToFirst()) {
		        	country = cursor.getString(0);
		        	}
		        	if(country == null){
		        		country = "xxx";
		        	}
		        	cursor.close();
		        	return country;
	    	}

    /**
     * Same as set_country but for row 2443, read back by get_state.
     */
    public boolean set_state(String value){
        SQLiteDatabase db = this.getWritableDatabase();
        try{
        ContentValues cv = new ContentValues(); // this is like HashMap
        cv.put("vote", value);
        db.update(TABLE_SHORT_CONVERSATION, cv, "row_id" + " = '" + "2443" + "'", null);
        }
        catch (Exception e) {
        	return false;
			}
        return true;
    	}
	
	// get state, "xxx" if not set
	public String get_state(){
				String state;
		    	SQLiteDatabase db = this.getWritableDatabase();
		        String query = "select vote " + " from " + TABLE_SHORT_CONVERSATION  
		        		+ " where row_id = '2443'"; 

		        // Same "xxx" fallback as get_country, here for row 2443 when it is missing or its
		        // vote comes back null.
		        state = "xxx";

		        Cursor cursor = db.rawQuery(query, null);
		        if (cursor.moveToFirst()) {
		        	state = cursor.getString(0);
		        	}
		        	if(state == null){
		        		state = "xxx";
		        	}
		        	cursor.close();
		        	return state;
	    	}
}
