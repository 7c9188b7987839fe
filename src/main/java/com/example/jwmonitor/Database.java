/*
 * Caches a check code and data per key in an SQLite table, checkinfo, inside a jwmonitor folder on
 * external storage. OpenDbase must run and return true before any read or write, because every
 * other method uses the handle it opens. Both reads go through getColumn, and a key with no row
 * reads as null.
 */
package com.example.jwmonitor;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import com.example.jwdataform.JWCheckInfo;

import java.io.File;

/**
 * 校验码缓存: one row per key with the check code and the data the center last sent for it.
 */
public class Database {
	private static final String TAG = "Database";

	/**
	 * Null until OpenDbase succeeds, and set back to null when opening fails.
	 */
	private SQLiteDatabase dbMonitor = null;

	// 打开数据库(外部存储 jwmonitor/jwmonitor.db)
	public boolean OpenDbase() {
		try {
			File fDir = new File(Environment.getExternalStorageDirectory(), "jwmonitor");
			// Creates the folder on first use and does nothing when it already exists.
			fDir.mkdirs();
			dbMonitor = SQLiteDatabase.openOrCreateDatabase(new File(fDir, "jwmonitor.db"), null);
			// IF NOT EXISTS lets every open run this while keeping rows from earlier opens.
			dbMonitor.execSQL("CREATE TABLE IF NOT EXISTS checkinfo (key TEXT PRIMARY KEY, chck TEXT, data TEXT)");
		} catch (Exception e) {
			Log.e(TAG, "OpenDbase 例外！");
			e.printStackTrace();
			dbMonitor = null;
		}
		return null != dbMonitor;
	}

	// 取校验码,无此键则返回null
	public String getCheckInfoChck(String strKey) {
		return getColumn(strKey, "chck");
	}

	// 取缓存数据,无此键则返回null
	public String getCheckInfoData(String strKey) {
		return getColumn(strKey, "data");
	}

	public boolean insertCheckInfo(JWCheckInfo checkInfo) {
		ContentValues values = new ContentValues();
		values.put("key", checkInfo.getKey());
		values.put("chck", checkInfo.getChck());
		values.put("data", checkInfo.getData());
		// CONFLICT_REPLACE makes an insert for an existing key replace the whole row; -1 is the
		// failure result.
		return -1 != dbMonitor.insertWithOnConflict("checkinfo", null, values, SQLiteDatabase.CONFLICT_REPLACE);
	}

	public boolean updateCheckInfo(String strKey, JWCheckInfo checkInfo) {
		ContentValues values = new ContentValues();
		values.put("chck", checkInfo.getChck());
		values.put("data", checkInfo.getData());
		// Returns true only when a row with that key existed; an unknown key changes nothing and
		// returns false rather than inserting.
		return 0 < dbMonitor.update("checkinfo", values, "key = ?", new String[] { strKey });
	}

	private String getColumn(String strKey, String strColumn) {
		String strValue = null;
		// The key is bound as a selection argument, so any quotes in it are matched literally.
		Cursor cursor = dbMonitor.query("checkinfo", new String[] { strColumn }, "key = ?",
				new String[] { strKey }, null, null, null);
		// Only the first row is read; key is the primary key, so there is at most one.
		if (cursor.moveToFirst()) {
			strValue = cursor.getString(0);
		}
		cursor.close();
		return strValue;
	}
}
