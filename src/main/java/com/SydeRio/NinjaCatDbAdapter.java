/*
 * Wraps a SQLite table of scores, each row holding an integer score, a player name and a time
 * string. open must run first, because it builds the helper and the writable database that every
 * other method uses; closeclose closes the helper. Queries return cursors sorted from highest to
 * lowest score, and the latest cursor is also kept in mCursor.
 */
package com.SydeRio;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class NinjaCatDbAdapter 
{
	public static final String KEY_PLAYER="player";
	public static final String KEY_TIME="time";
	public static final String KEY_ROWID="_id";
	public static final String KEY_SCORE="score";
	
	private static final String DATABASE_NAME="dbForNinjaCat.db";
	private static final int DATABASE_VERSION=1;
	private static final String TABLE_NAME="NinjaCatScore";
	
	private DatabaseHelper mDbHelper;
	private SQLiteDatabase mDb;
	private final Context mCtx;
	private Cursor mCursor;

	/**
	 * Creates the table on first use. A DATABASE_VERSION bump drops the table and all saved scores
	 * before recreating it.
	 */
	private static class DatabaseHelper extends SQLiteOpenHelper
	{
		DatabaseHelper(Context context)
		{
			super(context,DATABASE_NAME,null,DATABASE_VERSION);
		}
		@Override
		public void onCreate(SQLiteDatabase db)
		{
			String createDB="CREATE TABLE "+TABLE_NAME+" (" +					
					"_id integer primary key autoincrement,"+"score int not null, player text not null,time text not null);";
			Log.i("mingzhi:createDB=",createDB);
			db.execSQL(createDB);
		}
		@Override
		public void onUpgrade(SQLiteDatabase db,int oldVersion,int newVersion)
		{
			db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME);
			onCreate(db);
		}
	}
	
	public NinjaCatDbAdapter(Context ctx)
	{
		mCtx=ctx;
	}
	public NinjaCatDbAdapter open() throws SQLException
	{
		mDbHelper=new DatabaseHelper(mCtx);
		mDb=mDbHelper.getWritableDatabase();
		return this;
	}
	public void closeclose()
	{
		mDbHelper.close();
	}
	public boolean deleteDiary(long rowId)
	{
		// True when at least one row with that _id was removed.
		return mDb.delete("NinjaCatScore", "_id="+rowId,null)>0;	
	}
	public void deleteTable()
	{
		mDb.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME);
	}

	
	/**
	 * Rows come back with the columns score, player and time in that order, highest score first,
	 * so the first row holds the best score.
	 */
	public Cursor getAllNotes(SQLiteDatabase mDb)
	{
		SQLiteDatabase db=mDbHelper.getWritableDatabase();
		String sql="select t.* from(select score,player,time  from NinjaCatScore order by score  desc )t ";
		Log.i("mingzhi:createDB=",sql);
		mCursor=db.rawQuery(sql,null );
		return mCursor;
	}
	
	public Cursor getAllUser(SQLiteDatabase mDb)
	{
		SQLiteDatabase db=mDbHelper.getWritableDatabase();
		String sql="select t.* from(select  _id, player,time,score  from NinjaCatScore order by score  desc )t ";
		Log.i("mingzhi:createDB=",sql);
		mCursor=db.rawQuery(sql,null );
		return mCursor;
	} 
	
	public Cursor getUserDate(SQLiteDatabase mDb,String player)
	{
		SQLiteDatabase db=mDbHelper.getWritableDatabase();
		// max(time) aggregates all of the player's rows into a single row. Because time is a text
		// column, SQLite picks the greatest string; the player name is passed as a bound argument.
		String sql="select t.* from(select  _id, max(time)  from NinjaCatScore where player= ? order by score  desc )t ";
		Log.i("mingzhi:createDB=",sql);
		mCursor=db.rawQuery(sql,new String[]{player} );
		return mCursor;
	} 
	
	/**
	 * Callers always get true, whatever mDb.insert reports.
	 */
	public boolean saveScore(int score,String player,String time)
	{
		ContentValues initialValues=new ContentValues();
		
		initialValues.put(KEY_SCORE, score);
		initialValues.put(KEY_PLAYER, player);
		initialValues.put(KEY_TIME, time);
		
		mDb.insert(TABLE_NAME, null, initialValues);
		
		return true;
	}
	
	
}
