package com.galvilix.carsharingcounter.database.model;

import a.a.a.c_2;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

////////////////////////////////////////////////////////////////////////////////////////////////////

public class DaoSession extends c_2
{
////////////////////////////////////////////////////////////////////////////////////////////////////

	private final CarsharingDao carsharingDao;
	private final CorsaDao corsaDao;
	private final TappaDao tappaDao;

	private final a.a.a.b.a_2 carsharingIdentityScope;
	private final a.a.a.b.a_2 corsaIdentityScope;
	private final a.a.a.b.a_2 tappaIdentityScope;


////////////////////////////////////////////////////////////////////////////////////////////////////

	public DaoSession(SQLiteDatabase db, a.a.a.a.d identityScopeType, Map daoConfigMap)
	{
		super(db);

		// Each DAO's entry is looked up by its DAO class. If the map has no entry, get returns
		// null and the call on it throws.
		carsharingIdentityScope = ((a.a.a.b.a_2) daoConfigMap.get(CarsharingDao.class)).a();
		carsharingIdentityScope.a(identityScopeType);

		corsaIdentityScope = ((a.a.a.b.a_2) daoConfigMap.get(CorsaDao.class)).a();
		corsaIdentityScope.a(identityScopeType);

		tappaIdentityScope = ((a.a.a.b.a_2) daoConfigMap.get(TappaDao.class)).a();
		tappaIdentityScope.a(identityScopeType);

		// The DAOs are built only after all three scopes are set up, and each one receives this
		// session.
		carsharingDao = new CarsharingDao(carsharingIdentityScope, this);
		corsaDao = new CorsaDao(corsaIdentityScope, this);
		tappaDao = new TappaDao(tappaIdentityScope, this);

		a(Carsharing.class, carsharingDao);
		// Ride is paired with CorsaDao; there is no DAO named after it.
		a(Ride.class, corsaDao);
		a(Tappa.class, tappaDao);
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
