/*
 * Keeps scores in one SQLite table. open builds the helper and a writable handle, saveScore
 * inserts rows, the query methods return cursors ordered by score, and closeclose releases the
 * helper. open must run before any other method, since each of them reads mDbHelper or mDb.
 */
package com.SydeRio;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DbAdapter {
	public static final String KEY_SCORE = "score";
	public static final String KEY_PLAYER = "player";
	public static final String KEY_TIME = "time";
	public static final String KEY_ROWID = "_id";

	private static final String DATABASE_NAME = "dbForNinjaCat.db";
	private static final int DATABASE_VERSION = 1;
	private static final String TABLE_NAME = "ninjaCatScore";


	/**
	 * Holds only the cursor from the latest query; each query overwrites it.
	 */
	private Cursor mCursor;
	private final Context mCtx;

	private static class DatabaseHelper extends SQLiteOpenHelper {

		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			String createDB = "CREATE TABLE " + TABLE_NAME + " (" + KEY_ROWID
					+ " integer primary key autoincrement," + KEY_SCORE
					+ " int not null, " + KEY_PLAYER + " text not null,"
					+ KEY_TIME + " text not null" + ");";
			Log.i("zy:createDB=", createDB);
			db.execSQL(createDB);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

			// Raising DATABASE_VERSION wipes all saved scores, because the table is dropped and
			// recreated rather than migrated.
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
			onCreate(db);
		}
	}

	private DatabaseHelper mDbHelper;
	private SQLiteDatabase mDb;

	public DbAdapter(Context ctx) {
		this.mCtx = ctx;
	}

	public DbAdapter open() throws SQLException {
		mDbHelper = new DatabaseHelper(mCtx);
		mDb = mDbHelper.getWritableDatabase();
		return this;
	}

	public void closeclose() {
		mDbHelper.close();
	}


	public boolean deleteDiary(long rowId) {
		// True when at least one row with that _id was removed.
		return mDb.delete(TABLE_NAME, KEY_ROWID + "=" + rowId, null) > 0;
	}

	/**
	 * onCreate runs only when the database file is first made, so after this drop the table stays
	 * gone for later queries and inserts.
	 */
	public void deleteTable() {
		mDb.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);

	}

	public Cursor getAllNotes(SQLiteDatabase mDb) {

		SQLiteDatabase db = mDbHelper.getWritableDatabase();
		String createDB = "" + "select t.* from("
				+ "select _id,score,player,time " + " from " + TABLE_NAME
				+ " order by score " + " desc " + ")t ";
		Log.i("zy:createDB=", createDB);
		mCursor = db.rawQuery(createDB, null);
		return mCursor;

	}

	/**
	 * Returns the same rows as getAllNotes, highest score first, but with columns in the order
	 * _id, player, time, score. Callers reading by index must follow that order.
	 */
	public Cursor getAllUser(SQLiteDatabase mDb) {

		SQLiteDatabase db = mDbHelper.getWritableDatabase();
		String createDB = "" + "select t.* from("
				+ "select  _id, player,time,score " + " from " + TABLE_NAME
				+ " order by score " + " desc " + ")t ";
		Log.i("zy:createDB=", createDB);
		mCursor = db.rawQuery(createDB, null);
		return mCursor;

	}

	public Cursor getUserDate(SQLiteDatabase mDb, String player) {

		SQLiteDatabase db = mDbHelper.getWritableDatabase();
		// the player name is bound as an argument instead of being concatenated
		String createDB = "" + "select t.* from("
				+ "select  _id, max(time) " + " from " + TABLE_NAME
				+ " where " + "player= " + "?"
				+ " order by score " + " desc " + ")t ";
		Log.i("zy:createDB=", createDB);
		// max makes this an aggregate query, so the cursor holds one row with an _id and the
		// greatest time text for the player. The row is there even when no row matches, holding
		// nulls.
		mCursor = db.rawQuery(createDB, new String[] { player });
		return mCursor;

	}

	public boolean saveScore(int score, String player, String time) {

		ContentValues initialValues = new ContentValues();
		initialValues.put(KEY_SCORE, score);
		initialValues.put(KEY_PLAYER, player);
		initialValues.put(KEY_TIME, time);

		// The insert result is not checked; true is returned in every case.
		mDb.insert(TABLE_NAME, null, initialValues);
		return true;
	}

}
