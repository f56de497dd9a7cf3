/*
 * Wraps a greenDAO session over the app's SQLite file. The constructor opens the database at once
 * and caches one DAO per table, and every insert and query method goes through those DAOs. Ride
 * queries sort on start time, newest first.
 */
package com.galvilix.carsharingcounter.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.galvilix.carsharingcounter.database.model.Carsharing;
import com.galvilix.carsharingcounter.database.model.CarsharingDao;
import com.galvilix.carsharingcounter.database.model.CorsaDao;
import com.galvilix.carsharingcounter.database.model.DaoMaster;
import com.galvilix.carsharingcounter.database.model.DaoSession;
import com.galvilix.carsharingcounter.database.model.Ride;
import com.galvilix.carsharingcounter.database.model.Tappa;
import com.galvilix.carsharingcounter.database.model.TappaDao;
import com.galvilix.carsharingcounter.database.model.UpgradeOpenHelper;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class CarsharingDatabase {

    Context context;
    public static String databaseName = "carsharing-db";
    UpgradeOpenHelper openHelper;
    DaoSession daoSession;
    DaoMaster daoMaster;
    CarsharingDao carsharingDao;
    CorsaDao corsaDao;
    TappaDao   tappaDao;


    public CarsharingDatabase(Context context){

        this.context = context;
        openDatabase(this.context);

    }

    /**
     * The DAO returns the new row id and also writes it back into the entity's rowId.
     */
    public long insertCarsharing(Carsharing carsharing){
         return carsharingDao.insert(carsharing);
    }

    public long insertRide(Ride ride){
        return  corsaDao.insert(ride);
    }

    public long insertStop(Tappa stop){
        return  tappaDao.insert(stop);
    }

    public Carsharing getCarsharing(long id){

        // load returns null when no row has this id.
        return (Carsharing) carsharingDao.load(id);

    }

    public List getAllCarsharings(){

        return carsharingDao.loadAll();

    }


    public void openDatabase(Context context) {

        // getWritableDatabase runs the helper's create or upgrade callbacks when needed, before
        // the DAOs are built. No DAO field is usable until this method has run.
        openHelper = new UpgradeOpenHelper(
                context, databaseName, null);
        SQLiteDatabase db = openHelper.getWritableDatabase();
        daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
        carsharingDao = daoSession.getCarsharingDao();
        corsaDao = daoSession.getCorsaDao();
        tappaDao = daoSession.getTappaDao();
    }

    /**
     * Returns the newest ride, on startTime descending, or null when there are no rides.
     */
    public Ride getLastRide(){
        QueryBuilder qb = corsaDao.queryBuilder();
        // SQLite sorts NULL below every value, so in a descending sort a ride with no start time
        // comes last.
        qb.orderDesc(CorsaDao.Properties.startTime);
        List rides = qb.list();
        if((rides != null) && (rides.size()>0)) {
            return (Ride) rides.get(0);
        }else{
            return  null;
        }
    }


    public List getRidesByCarsharing(long id){

        QueryBuilder qb = corsaDao.queryBuilder();
        qb.where(CorsaDao.Properties.carsharingId.eq(id));
        qb.orderDesc(CorsaDao.Properties.startTime);
        List rides = qb.list();
        return  (rides == null)? new ArrayList():rides;

    }

    public Ride getFirstRideByCarsharing(long id){

        // The list is sorted newest first, so this returns the ride with the latest start time for
        // that carsharing id, or null if there is none.
        List lista = getRidesByCarsharing(id);
        return  ((lista != null) && (lista.size()>0))? (Ride) lista.get(0): null;

    }

    public Ride getRide(long rideId){

        return  (Ride) corsaDao.load(rideId);

    }

    public List getStopsOfRide(long rideId){

        // getStops queries the stops on its first call and then caches them on this Ride object.
        Ride corsa = getRide(rideId);
        return corsa.getStops();

    }

}
