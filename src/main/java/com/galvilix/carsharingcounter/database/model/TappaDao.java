/*
 * Maps Tappa objects to the TAPPE table for greenDAO in the same shape as the other DAOs, and also
 * serves the stop lookup that Ride.getStops uses. That lookup builds one query on first use,
 * caches it in stopsQuery and reruns it with a different ride id on each call. The Properties
 * names tipo and expense differ from the entity accessors getName and getPrice, but they name the
 * same columns.
 */
package com.galvilix.carsharingcounter.database.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.Date;
import java.util.List;

/**
 * DAO for table "TAPPE".
*/
public class TappaDao extends AbstractDao {

    public static final String TABLENAME = "TAPPE";

    /**
     * Properties of entity Tappa.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {

        public final static Property rowId = new Property(0, Long.class, "id", true, "_id");
        public final static Property tipo = new Property(1, String.class, "tipo", false, "TIPO");
        public final static Property startTime = new Property(2, Date.class, "startTime", false, "START_TIME");
        public final static Property endTime = new Property(3, Date.class, "endTime", false, "END_TIME");
        public final static Property expense = new Property(4, Float.class, "expense", false, "EXPENSE");
        /**
         * Holds the rowId of the Ride the stop belongs to; the stops query filters on it.
         */
        public final static Property corsaId = new Property(5, long.class, "corsaId", false, "CORSA_ID");
    }

    /**
     * Built once under this DAO's lock and then shared; each call works on a per-thread copy of
     * it.
     */
    private Query stopsQuery;

    public TappaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order fixes readRow offsets 0-5, bind indexes 1-6 and the positions in
        // Properties. TIPO holds the entity's name and EXPENSE holds its price.
        db.execSQL("CREATE TABLE " + constraint + "'TAPPE' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: rowId
                "'TIPO' TEXT," + // 1: name
                "'START_TIME' INTEGER," + // 2: startTime
                "'END_TIME' INTEGER," + // 3: endTime
                "'EXPENSE' REAL," + // 4: price
                "'CORSA_ID' INTEGER NOT NULL );"); // 5: corsaId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TAPPE'";
        db.execSQL(sql);
    }

    public Long readKeyAt(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    protected Long updateKeyAfterInsert(Tappa entity, long rowId) {
        // Writes the assigned id back through setId, the Tappa key setter.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    protected Object updateKeyAfterInsert(Object entity, long rowId) {
        return updateKeyAfterInsert((Tappa) entity , rowId);
    }

    public List _queryStopsByRide(long corsaId) {
        // The lock guards only the building of the cached query, so concurrent first calls do not
        // build it twice.
        synchronized (this) {
            if (stopsQuery == null) {
                QueryBuilder queryBuilder = queryBuilder();
                queryBuilder.where(Properties.corsaId.eq(null));
                stopsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns the copy of the query owned by the calling thread, so setting
        // parameter 0 here cannot change what another thread is using. For example, corsaId 7
        // lists the TAPPE rows whose CORSA_ID is 7.
        Query query = stopsQuery.forCurrentThread();
        query.setParameter(0, corsaId);
        return query.list();
    }

    protected void bindValues(SQLiteStatement stmt, Tappa entity) {
        // Clears earlier bindings so that a null name, start, end or price is stored as NULL.
        stmt.clearBindings();
 
        Long rowId = entity.getId();
        if (rowId != null) {
            stmt.bindLong(1, rowId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        Date startTime = entity.getStartDate();
        if (startTime != null) {
            stmt.bindLong(3, startTime.getTime());
        }
 
        Date endTime = entity.getEndDate();
        if (endTime != null) {
            stmt.bindLong(4, endTime.getTime());
        }
 
        Float price = entity.getPrice();
        if (price != null) {
            stmt.bindDouble(5, price);
        }
        // Always bound, as the column is NOT NULL.
        stmt.bindLong(6, entity.getCorsaId());
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (Tappa) entity);
    }

    /**
     * Reads six columns from offset. Only CORSA_ID is read without a null check, matching its NOT
     * NULL column.
     */
    public Tappa readRow(Cursor cursor, int offset) {
        Tappa entity = new Tappa( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : new Date(cursor.getLong(offset + 2)), // startTime
            cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)), // endTime
            cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4), // price
            cursor.getLong(offset + 5) // corsaId
        );
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, Object object, int offset) {
        // Refreshes an existing Tappa in place using the same offsets as readRow.
        Tappa entity = (Tappa) object;
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStartDate(cursor.isNull(offset + 2) ? null : new Date(cursor.getLong(offset + 2)));
        entity.setEndDate(cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)));
        entity.setPrice(cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4));
        entity.setCorsaId(cursor.getLong(offset + 5));
    }

    @Override
    protected Object getKey(Object entity) {
        // Null for a null entity or for one without an id yet.
        return entity != null ? ((Tappa) entity).getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public Object readKey(Cursor cursor, int offset) {
        return readKeyAt(cursor, offset);
    }

    @Override
    public Object readEntity(Cursor cursor, int offset) {
        return readRow(cursor, offset);
    }

}
