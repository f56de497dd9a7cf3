/*
 * Completes BaseOpenHelper with a destructive upgrade. When the schema version rises, it drops all
 * three tables and recreates them empty, so every stored ride, stop and car-sharing profile is
 * lost.
 */
package com.galvilix.carsharingcounter.database.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

////////////////////////////////////////////////////////////////////////////////////////////////////

public class UpgradeOpenHelper extends BaseOpenHelper
{
////////////////////////////////////////////////////////////////////////////////////////////////////

	public UpgradeOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory)
	{
		super(context, name, factory);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to "+newVersion+" by dropping all tables");
		// true adds IF EXISTS, so a table missing from the old schema does not stop the drop.
		DaoMaster.dropAllTables(db, true);
		// This must follow the drop, because onCreate creates the tables without IF NOT EXISTS.
		onCreate(db);
	}
};


////////////////////////////////////////////////////////////////////////////////////////////////////
