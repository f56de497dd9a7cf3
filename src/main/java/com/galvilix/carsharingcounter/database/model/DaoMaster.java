/*
 * Central greenDAO entry point for the Carsharing, Corsa and Tappa tables. Its static helpers
 * create or drop all three tables in one call. The constructor records each DAO's configuration
 * for the open database, and newSession hands those configurations to a DaoSession, which builds
 * the DAO objects the rest of the app works with.
 */
package com.galvilix.carsharingcounter.database.model;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

import android.database.sqlite.SQLiteDatabase;

////////////////////////////////////////////////////////////////////////////////////////////////////

public class DaoMaster extends AbstractDaoMaster
{
////////////////////////////////////////////////////////////////////////////////////////////////////

	public static final int SCHEMA_VERSION = 1;

////////////////////////////////////////////////////////////////////////////////////////////////////

	public static void createAllTables(SQLiteDatabase db, boolean ifNotExists)
	{
		// The same flag goes to all three DAOs, so one value decides for every table whether an
		// existing table is tolerated.
		CarsharingDao.createTable(db, ifNotExists);
		CorsaDao.createTable(db, ifNotExists);
		TappaDao.createTable(db, ifNotExists);
	}

////////////////////////////////////////////////////////////////////////////////////////////////////

	public static void dropAllTables(SQLiteDatabase db, boolean ifExists)
	{
		CarsharingDao.dropTable(db, ifExists);
		CorsaDao.dropTable(db, ifExists);
		TappaDao.dropTable(db, ifExists);
	}

////////////////////////////////////////////////////////////////////////////////////////////////////

	public DaoMaster(SQLiteDatabase db)
	{
		// This is the same version BaseOpenHelper gives SQLiteOpenHelper, so the master and the
		// helper agree on the schema.
		super(db, SCHEMA_VERSION);

		// Each registered class becomes a key in daoConfigMap. DaoSession looks up these exact
		// three keys, so a DAO added there must also be registered here.
		registerDaoClass((Class) CarsharingDao.class);
		registerDaoClass((Class) CorsaDao.class);
		registerDaoClass((Class) TappaDao.class);
	}

	public DaoSession newSession()
	{
		// Defaults to a session identity scope: within one session, the same row loaded twice
		// yields the same object.
		return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
	}

	public DaoSession newSession(IdentityScopeType type)
	{
		return new DaoSession(db, type, daoConfigMap);
	}
};


////////////////////////////////////////////////////////////////////////////////////////////////////
