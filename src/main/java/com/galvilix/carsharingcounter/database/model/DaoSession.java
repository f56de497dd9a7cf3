/*
 * Holds one DAO per table for a single session. The constructor clones each DaoConfig from the
 * master's map before setting its identity scope, so every cache belongs to this session alone. It
 * then builds the DAOs on those clones and registers each one against the entity class it stores.
 * Callers reach the DAOs through the three getters.
 */
package com.galvilix.carsharingcounter.database.model;

import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

////////////////////////////////////////////////////////////////////////////////////////////////////

public class DaoSession extends AbstractDaoSession
{
////////////////////////////////////////////////////////////////////////////////////////////////////

	private final CarsharingDao carsharingDao;
	private final CorsaDao corsaDao;
	private final TappaDao tappaDao;

	private final DaoConfig carsharingIdentityScope;
	private final DaoConfig corsaIdentityScope;
	private final DaoConfig tappaIdentityScope;


////////////////////////////////////////////////////////////////////////////////////////////////////

	public DaoSession(SQLiteDatabase db, IdentityScopeType identityScopeType, Map daoConfigMap)
	{
		super(db);

		// The config is cloned so that initIdentityScope does not change the shared config that
		// later sessions copy from.
		carsharingIdentityScope = ((DaoConfig) daoConfigMap.get(CarsharingDao.class)).clone();
		carsharingIdentityScope.initIdentityScope(identityScopeType);

		corsaIdentityScope = ((DaoConfig) daoConfigMap.get(CorsaDao.class)).clone();
		corsaIdentityScope.initIdentityScope(identityScopeType);

		tappaIdentityScope = ((DaoConfig) daoConfigMap.get(TappaDao.class)).clone();
		tappaIdentityScope.initIdentityScope(identityScopeType);

		// Each DAO is built on this session's cloned config, so its entity cache lives only as
		// long as this session.
		carsharingDao = new CarsharingDao(carsharingIdentityScope, this);
		corsaDao = new CorsaDao(corsaIdentityScope, this);
		tappaDao = new TappaDao(tappaIdentityScope, this);

		registerDao(Carsharing.class, carsharingDao);
		// CorsaDao is registered for Ride, so generic session calls made with a Ride object go to
		// the Corsa table.
		registerDao(Ride.class, corsaDao);
		registerDao(Tappa.class, tappaDao);
	}

	public CarsharingDao getCarsharingDao()
	{
		return carsharingDao;
	}

	public CorsaDao getCorsaDao()
	{
		return corsaDao;
	}

	public TappaDao getTappaDao()
	{
		return tappaDao;
	}
};


////////////////////////////////////////////////////////////////////////////////////////////////////
