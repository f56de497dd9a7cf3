/*
 * Opens the app's SQLite database at DaoMaster.SCHEMA_VERSION. When the database has no tables
 * yet, it builds all three through DaoMaster.createAllTables. It is abstract and leaves onUpgrade
 * to subclasses such as UpgradeOpenHelper.
 */
package com.galvilix.carsharingcounter.database.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

////////////////////////////////////////////////////////////////////////////////////////////////////

public abstract class BaseOpenHelper extends SQLiteOpenHelper
{
////////////////////////////////////////////////////////////////////////////////////////////////////

	public BaseOpenHelper(Context context,String name,SQLiteDatabase.CursorFactory factory)
	{
		super(context, name, factory, DaoMaster.SCHEMA_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		Log.i("greenDAO", "Creating tables for schema version " + DaoMaster.SCHEMA_VERSION);
		// false means the tables must not already exist. UpgradeOpenHelper drops them before it
		// calls this method again.
		DaoMaster.createAllTables(db, false);
	}
};


////////////////////////////////////////////////////////////////////////////////////////////////////
