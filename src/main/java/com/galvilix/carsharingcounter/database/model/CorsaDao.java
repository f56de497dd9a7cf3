/*
 * Maps Ride objects to the CORSE table in the same shape as the other DAOs: it creates and drops
 * the table, binds fields into statements and reads cursor rows back. Start and end times are
 * stored as INTEGER milliseconds from Date.getTime and rebuilt with new Date. The carsharing id is
 * a primitive, so it is always written, and a Ride that never had it set stores 0.
 */
package com.galvilix.carsharingcounter.database.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Date;

/**
 * DAO for table "CORSE".
*/
public class CorsaDao extends AbstractDao {

    public static final String TABLENAME = "CORSE";

    /**
     * Properties of entity Ride.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {

        /**
         * Positions 0 to 4 match the CREATE TABLE columns. CarsharingDatabase sorts rides on
         * startTime and filters them by carsharingId.
         */
        public final static Property rowId = new Property(0, Long.class, "id", true, "_id");
        public final static Property totalExpense = new Property(1, Float.class, "totalExpense", false, "TOTAL_EXPENSE");
        public final static Property startTime = new Property(2, Date.class, "startTime", false, "START_TIME");
        public final static Property endTime = new Property(3, Date.class, "endTime", false, "END_TIME");
        public final static Property carsharingId = new Property(4, long.class, "carsharingId", false, "CARSHARING_ID");
    }

    /**
     * Passed to each Ride in attachEntity so that getStops can reach the stops DAO.
     */
    private DaoSession session;

    public CorsaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.session = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order fixes readRow offsets 0-4, bind indexes 1-5 and the positions in
        // Properties.
        db.execSQL("CREATE TABLE " + constraint + "'CORSE' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: rowId
                "'TOTAL_EXPENSE' REAL," + // 1: totalExpense
                "'START_TIME' INTEGER," + // 2: startTime
                "'END_TIME' INTEGER," + // 3: endTime
                "'CARSHARING_ID' INTEGER NOT NULL );"); // 4: carsharingId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CORSE'";
        db.execSQL(sql);
    }

    public Long readKeyAt(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Writes the id SQLite assigned back into the Ride, so a later getStops call has a key to
     * query with.
     */
    protected Long updateKeyAfterInsert(Ride entity, long rowId) {
        entity.setRowId(rowId);
        return rowId;
    }
    
    @Override
    protected Object updateKeyAfterInsert(Object entity, long rowId) {
        return updateKeyAfterInsert((Ride) entity , rowId);
    }     

    @Override
    public Object readKey(Cursor cursor, int offset) {
        return readKeyAt(cursor, offset);
    }

    @Override
    public Object readEntity(Cursor cursor, int offset) {
        return readRow(cursor, offset);
    }

    protected void bindValues(SQLiteStatement stmt, Ride entity) {
        // Clears old bindings so that a null totalExpense, startTime or endTime is stored as NULL
        // rather than as the previous row's value.
        stmt.clearBindings();
 
        Long rowId = entity.getRowId();
        if (rowId != null) {
            stmt.bindLong(1, rowId);
        }
 
        Float totalExpense = entity.getTotalExpense();
        if (totalExpense != null) {
            stmt.bindDouble(2, totalExpense);
        }
 
        Date startTime = entity.getStartTime();
        if (startTime != null) {
            // A Date is stored as its millisecond count. For example, a Date 90,000 ms after the
            // epoch is stored as 90000 and read back as the same instant.
            stmt.bindLong(3, startTime.getTime());
        }
 
        Date endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindLong(4, endTime.getTime());
        }
        // Always bound, because the column is NOT NULL and the field is a primitive that cannot be
        // null.
        stmt.bindLong(5, entity.getCarsharingId());
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (Ride) entity);
    }

    /**
     * Builds a Ride from the columns at offset to offset + 4. Every column except CARSHARING_ID
     * may be NULL and then becomes a null field.
     */
    public Ride readRow(Cursor cursor, int offset) {
        Ride entity = new Ride( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // rowId
            cursor.isNull(offset + 1) ? null : cursor.getFloat(offset + 1), // totalExpense
            cursor.isNull(offset + 2) ? null : new Date(cursor.getLong(offset + 2)), // startTime
            cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)), // endTime
            cursor.getLong(offset + 4) // carsharingId
        );
        return entity;
    }
    
    @Override
    protected void readEntity(Cursor cursor, Object object, int offset) {
        // Overwrites all five fields of an existing Ride from the same offsets readRow uses and
        // leaves its cached stops list untouched.
        Ride entity = (Ride) object;
        entity.setRowId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTotalExpense(cursor.isNull(offset + 1) ? null : cursor.getFloat(offset + 1));
        entity.setStartTime(cursor.isNull(offset + 2) ? null : new Date(cursor.getLong(offset + 2)));
        entity.setEndTime(cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)));
        entity.setCarsharingId(cursor.getLong(offset + 4));
    }

    @Override
    protected Object getKey(Object entity) {
        return entity != null ? ((Ride) entity).getRowId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    /** @inheritdoc */
    @Override
    protected void attachEntity(Object entity) {
        // The session given here is what lets the Ride resolve its stops later; without it
        // getStops throws.
        super.attachEntity(entity);
        ((Ride) entity).attachSession(session);
    }

}
