/*
 * Keeps matches and levels in a local SQLite database through SQLiteOpenHelper, in two tables.
 * TABLE_LEVEL rows point to a TABLE_MATCH row through IDMATCH. Readers turn rows into TypeMatch
 * and LevelObject, reading 0/1 integers as booleans; writers store booleans as 1 or 0. addLevel,
 * addMatch, countLevelResolved, checkMatchIsOpen and getAllMatch close the database when done,
 * while the update methods and getListLevelByMatch leave it open. checkDatabase only tests whether
 * the database file exists on disk.
 */
package com.belmenia.guessthecelebrity.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.belmenia.guessthecelebrity.model.LevelObject;
import com.belmenia.guessthecelebrity.model.TypeMatch;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SQLManagerWhatTheTeam extends SQLiteOpenHelper{
	/**
	 * Raising this makes onUpgrade run, which drops both tables and all stored progress.
	 */
	private static final int SCHEMA_VERSION = 1 ;
	private static final String DATABASE_NAME = "whattheteam.sqlite";
	private final String DB_PATH;
	private static final String TABLE_MATCH = "TABLE_MATCH";
	private static final String ID_MATCH = "ID_MATCH";
	private static final String NAME_MATCH = "NAME_MATCH";
	private static final String PERCENTCOMPLETE = "PERCENTCOMPLETE";
	private static final String ISOPEN = "ISOPEN";
	
	private static final String TABLE_LEVEL = "TABLE_LEVEL";
	private static final String ID_LEVEL = "ID_LEVEL";
	private static final String NAME_LEVEL = "NAME_LEVEL";
	private static final String ISLEVELOPEN = "ISLEVELOPEN";
	private static final String ISLEVELRESOLVED = "ISLEVELRESOLVED";
	private static final String IDMATCH = "IDMATCH";
	
	
	public SQLManagerWhatTheTeam(Context context) {
		super(context, DATABASE_NAME, null, SCHEMA_VERSION);
		// Directory of the database file with a trailing slash, so checkDatabase can append
		// DATABASE_NAME.
		DB_PATH = context.getDatabasePath(DATABASE_NAME).getParent() + "/";
	}
	
	
	@Override
	public void onCreate(SQLiteDatabase db) {
	    // Column order matters: getAllMatch and getListLevelByMatch read columns by position (0
	    // id, 1 name, and so on), so reordering columns here breaks them.
	    db.execSQL("CREATE TABLE IF NOT EXISTS TABLE_MATCH"+
	    	      "(ID_MATCH "+ "INTEGER PRIMARY KEY AUTOINCREMENT,"+ 
	    	      NAME_MATCH + " VARCHAR(100),"+
	    	      PERCENTCOMPLETE + " INTEGER,"+
	    	      ISOPEN + " INTEGER)");
	    db.execSQL("CREATE TABLE IF NOT EXISTS TABLE_LEVEL"+
		    	      "(ID_LEVEL "+ "INTEGER PRIMARY KEY AUTOINCREMENT,"+ 
		    	      NAME_LEVEL + " VARCHAR(50),"+
		    	      ISLEVELOPEN + " INTEGER,"+
		    	      ISLEVELRESOLVED + " INTEGER,"+
		    	      IDMATCH + " INTEGER)");
	  }
	  @Override
	  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		  	// Upgrading rebuilds the schema from empty instead of migrating rows.
		  	db.execSQL("DROP TABLE IF EXISTS "+TABLE_MATCH);
		  	db.execSQL("DROP TABLE IF EXISTS "+TABLE_LEVEL);
		    onCreate(db);
	  }
	  
	  /**
	   * The IDMATCH value stored is the idMatch argument, not level.getIdMatch().
	   */
	  public int addLevel(LevelObject level, int idMatch) {
		    SQLiteDatabase db = this.getWritableDatabase();

		    ContentValues values = new ContentValues();
		    values.put(NAME_LEVEL, level.getNameImage());
		    values.put(ISLEVELOPEN, level.isOpen() ? 1 : 0);
		    values.put(ISLEVELRESOLVED, level.isResolved() ? 1 : 0);
		    values.put(IDMATCH, idMatch);

		    // Inserting Row
		    int idLevel =(int) db.insert(TABLE_LEVEL, ID_LEVEL, values);
		    db.close(); // Closing database connection
		    
		    // The new row id from insert, which is -1 if the insert failed.
		    return idLevel;
	  }
	  
	  
	  /**
	   * Returns how many rows changed, so 0 means no level has that id.
	   */
	  public int updateLevelResolved(int id, boolean isResolved) {
		    SQLiteDatabase db = this.getWritableDatabase();
		    ContentValues values = new ContentValues();
		    if(isResolved){
		    	values.put(ISLEVELRESOLVED, 1);
			}else{
				values.put(ISLEVELRESOLVED, 0);
			}
		    // updating row
		    return db.update(TABLE_LEVEL, values, ID_LEVEL + " = ?",
		   	     new String[]{String.valueOf(id)});
	  }
	  
	  
	  public int updateLevelIsOpen(int id, boolean isOpen) {
		    SQLiteDatabase db = this.getWritableDatabase();
		    ContentValues values = new ContentValues();
		    if(isOpen){
		    	values.put(ISLEVELOPEN, 1);
			}else{
				values.put(ISLEVELOPEN, 0);
			}
		    // updating row
		    return db.update(TABLE_LEVEL, values, ID_LEVEL + " = ?",
		   	     new String[]{String.valueOf(id)});
	  }
	  /**
	   * Rows come back in SQLite's order with no ORDER BY, and index numbers them from 1 in that
	   * order: the first row gets index 1.
	   */
	  public List<LevelObject> getListLevelByMatch (int idMatch){
		  List<LevelObject> levels = new ArrayList<LevelObject>();
		  SQLiteDatabase database = this.getWritableDatabase();
		    // select query
		  int index = 0;
		  String sql = "SELECT  * FROM " + TABLE_LEVEL + " WHERE IDMATCH=?";
		  Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(idMatch)});
		  //looping through all row and adding to list
		  if (cursor.moveToFirst()) {
		      do {
		    	 
		    	  index ++;
		    	  int idLevel = Integer.parseInt(cursor.getString(0)) ;
		    	  String nameLevel = cursor.getString(1) ;
		    	  boolean isOpen = Integer.parseInt(cursor.getString(2)) == 0 ? false : true;
		    	  boolean isResolved = Integer.parseInt(cursor.getString(3)) == 0 ? false : true;
		    	  int idMatchLevel = Integer.parseInt(cursor.getString(4)) ;
		    	  
		    	  // Each LevelObject made here draws a new random, shuffled letter pool, so two
		    	  // calls give different pools for the same level.
		    	  LevelObject level = new LevelObject(idLevel, nameLevel, isOpen, isResolved,idMatchLevel, index);
		    		 
		    	  levels.add(level);
		      } while (cursor.moveToNext());
		   }
		  cursor.close();
		  return levels;
	  }
	  
	  /**
	   * Stores the value as given, with no check that it lies between 0 and 100.
	   */
	  public int updatePercentComplete(int id,int percentComplete) {
		    SQLiteDatabase db = this.getWritableDatabase();

		    ContentValues values = new ContentValues();
		    values.put(PERCENTCOMPLETE, percentComplete);
		    // updating row
		    return db.update(TABLE_MATCH, values, ID_MATCH + " = ?",
		   	     new String[]{String.valueOf(id)});
	  }
	  
	  public int countLevelResolved(int idMatch){
		  // The first placeholder is bound to "1", so only resolved levels of the given match are
		  // counted.
		  String countQuery = "SELECT Count(*) FROM " + TABLE_LEVEL +" WHERE ISLEVELRESOLVED = ? and IDMATCH=?";
		  SQLiteDatabase db = this.getReadableDatabase();
		  
		  
		  Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(1),String.valueOf(idMatch)});
		  String count = "";
		  if(cursor != null) {
			  cursor.moveToFirst();
			  count = cursor.getString(0);
		  }
		 
		  cursor.close();
		  db.close();
		  
		  
		  // An empty or null count falls back to 0.
		  if(count == null || count.equals("")){
			  return 0;
		  }
		  
		  return Integer.valueOf(count);
	  }
	// Adding new match
	  public void addMatch(TypeMatch typeMatch) {
		    // Only title, percent and open flag are written. The id comes from AUTOINCREMENT and
		    // is not returned or set on typeMatch.
		    SQLiteDatabase db = this.getWritableDatabase();
		    ContentValues values = new ContentValues();
		    values.put(NAME_MATCH, typeMatch.getTitle());
		    values.put(PERCENTCOMPLETE, typeMatch.getPercentComplete());
		    values.put(ISOPEN, typeMatch.isOpen() ? 1 : 0);

		    // Inserting Row
		    db.insert(TABLE_MATCH, ID_MATCH, values);
		    db.close(); // Closing database connection
	  }
	  
	 
	  /**
	   * Returns false when no row has that id (isOpen stays "") or when the stored value is 0. Any
	   * other stored number gives true.
	   */
	  public boolean  checkMatchIsOpen (int id){
		  String selectQuery = "SELECT ISOPEN FROM " + TABLE_MATCH +" WHERE ID_MATCH = ?";
		  SQLiteDatabase db = this.getReadableDatabase();
		  
		  
		  Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(id)});
		  String isOpen = "";
		  if(cursor != null && cursor.moveToFirst()) {
			  isOpen = cursor.getString(0);
		  }
		 
		  cursor.close();
		  db.close();
		  
		  
		  if(isOpen == null || isOpen.equals("")){
			  return false;
		  }
		  
		  if( Integer.valueOf(isOpen) == 0){
			  return false;
		  }
		  return true;
		  
		  
	  }
	  
	  /**
	   * Returns the number of rows changed, so 0 means no match has that id.
	   */
	  public int updateMatchIsOpen (int id, boolean isOpen){
		  SQLiteDatabase db = this.getWritableDatabase();
		    ContentValues values = new ContentValues();
		    if(isOpen){
		    	values.put(ISOPEN, 1);
			}else{
				values.put(ISOPEN, 0);
			}
		    // updating row
		    return db.update(TABLE_MATCH, values, ID_MATCH + " = ?",
		   	     new String[]{String.valueOf(id)});
		  
	  }
	  
	  /**
	   * Builds each TypeMatch with the id constructor, so every index in the list is 0.
	   */
	  public List<TypeMatch> getAllMatch() {
		    List<TypeMatch> match = new ArrayList<TypeMatch>();
		    // Select All Query
		    String selectQuery = "SELECT * FROM " + TABLE_MATCH;

		    SQLiteDatabase db = this.getReadableDatabase();
		    Cursor cursor = db.rawQuery(selectQuery, null);

		    // Looping through all rows and adding to list
		    if (cursor.moveToFirst()) {
		      do {
		    	  int idMatch = Integer.parseInt(cursor.getString(0)) ;
		    	  String title = cursor.getString(1) ;
		    	  int percentComplete = Integer.parseInt(cursor.getString(2)) ;
		    	  boolean isOpen = Integer.parseInt(cursor.getString(3)) == 0 ? false : true;
		    		 
		    	  TypeMatch typeMatch = new TypeMatch(idMatch, title, percentComplete, isOpen);
		    		 
		    	  match.add(typeMatch);
		      } while (cursor.moveToNext());
		    }
		    
		    // return match list
		    cursor.close();
		    db.close();
		    return match;
		  }
	  /**
	   * True only if the file exists at DB_PATH plus DATABASE_NAME. The tables inside are not
	   * checked.
	   */
	  public boolean checkDatabase(){
		  boolean checkdb = false;
		  try{
		    String myPath = DB_PATH + DATABASE_NAME;
		    File dbfile = new File(myPath);
		    checkdb = dbfile.exists();
		  }catch(SQLiteException e){
		    System.out.println("Database doesn't exist");
		  }
		  	return checkdb;

	  		
	  }
	  
}
