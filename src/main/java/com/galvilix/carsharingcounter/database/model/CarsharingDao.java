/*
 * Maps Carsharing objects to the CARSHARING table for greenDAO's AbstractDao. It creates and drops
 * the table, binds an entity's twelve fields into a statement for insert and update, and turns a
 * cursor row back into an entity. The Properties positions, the CREATE TABLE columns, the 1-based
 * bind indexes and the 0-based cursor offsets all follow the same column order. Any nullable field
 * that is null becomes SQL NULL, while the name column is required. Each entity it attaches
 * receives this DAO's session.
 */
package com.galvilix.carsharingcounter.database.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "CARSHARING".
*/
public class CarsharingDao extends AbstractDao {

    public static final String TABLENAME = "CARSHARING";

    /**
     * Properties of entity Carsharing.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {

        /**
         * The first argument is the column position, the third is the property name and the last
         * is the column. The key property is named id and stored in column _id, even though the
         * entity field is rowId.
         */
        public final static Property rowId = new Property(0, Long.class, "id", true, "_id");
        public final static Property carsharingName = new Property(1, String.class, "carsharingName", false, "CARSHARING_NAME");
        public final static Property cities = new Property(2, String.class, "cities", false, "CITIES");
        public final static Property iconId = new Property(3, Integer.class, "iconId", false, "ICON_ID");
        public final static Property pricePerHour = new Property(4, Float.class, "price_per_hour", false, "PRICE_PER_HOUR");
        public final static Property pricePerMinute = new Property(5, Float.class, "price_per_minute", false, "PRICE_PER_MINUTE");
        public final static Property pricePerHourParked = new Property(6, Float.class, "price_per_hour_parked", false, "PRICE_PER_HOUR_PARKED");
        public final static Property pricePerMinuteParked = new Property(7, Float.class, "price_per_minute_parked", false, "PRICE_PER_MINUTE_PARKED");
        public final static Property pricePerDay = new Property(8, Float.class, "price_per_day", false, "PRICE_PER_DAY");
        public final static Property kmBuond = new Property(9, Integer.class, "km_buond", false, "KM_BUOND");
        public final static Property pricePerKm = new Property(10, Float.class, "price_per_km", false, "PRICE_PER_KM");
        public final static Property tipoCalcolo = new Property(11, Integer.class, "tipo_calcolo", false, "TIPO_CALCOLO");
    }

    /**
     * Kept so that attachEntity can hand it to each Carsharing.
     */
    private DaoSession session;

    public CarsharingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.session = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order fixes the readRow offsets (offset + 0..11), the 1-based indexes in
        // bindValues and the positions in Properties. Change all of them together.
        db.execSQL("CREATE TABLE " + constraint + "'CARSHARING' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: rowId
                "'CARSHARING_NAME' TEXT NOT NULL ," + // 1: carsharingName
                "'CITIES' TEXT," + // 2: cities
                "'ICON_ID' INTEGER," + // 3: iconId
                "'PRICE_PER_HOUR' REAL," + // 4: pricePerHour
                "'PRICE_PER_MINUTE' REAL," + // 5: pricePerMinute
                "'PRICE_PER_HOUR_PARKED' REAL," + // 6: pricePerHourParked
                "'PRICE_PER_MINUTE_PARKED' REAL," + // 7: pricePerMinuteParked
                "'PRICE_PER_DAY' REAL," + // 8: pricePerDay
                "'KM_BUOND' INTEGER," + // 9: kmBuond
                "'PRICE_PER_KM' REAL," + // 10: pricePerKm
                "'TIPO_CALCOLO' INTEGER);"); // 11: tipoCalcolo
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CARSHARING'";
        db.execSQL(sql);
    }

    public Long readKeyAt(Cursor cursor, int offset) {
        // The key is the first column of the row at offset; a NULL there reads as a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Called after an insert with the id SQLite assigned, so the inserted object now carries its
     * key.
     */
    protected Long updateKeyAfterInsert(Carsharing entity, long rowId) {
        entity.setRowId(rowId);
        return rowId;
    }
    
    @Override
    protected Object updateKeyAfterInsert(Object entity, long rowId) {
        return updateKeyAfterInsert((Carsharing) entity , rowId);
    }     

    @Override
    public Object readKey(Cursor cursor, int offset) {
        return readKeyAt(cursor, offset);
    }

    @Override
    public Object readEntity(Cursor cursor, int offset) {
        return readRow(cursor, offset);
    }

    protected void bindValues(SQLiteStatement stmt, Carsharing entity) {
        // Clearing first matters because the statement is reused: a parameter skipped below for a
        // null field stays NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long rowId = entity.getRowId();
        // A null rowId leaves parameter 1 NULL, and SQLite then assigns the next id to the INTEGER
        // PRIMARY KEY.
        if (rowId != null) {
            stmt.bindLong(1, rowId);
        }
        // Bound with no null check because the column is NOT NULL; a null name fails here, at
        // binding.
        stmt.bindString(2, entity.getCarsharingName());
 
        String cities = entity.getCities();
        if (cities != null) {
            stmt.bindString(3, cities);
        }
 
        Integer iconId = entity.getIconId();
        if (iconId != null) {
            // Integer and Float fields are widened to long and double, the numeric types the
            // statement binds.
            stmt.bindLong(4, iconId);
        }
 
        Float pricePerHour = entity.getPricePerHour();
        if (pricePerHour != null) {
            stmt.bindDouble(5, pricePerHour);
        }
 
        Float pricePerMinute = entity.getPricePerMinute();
        if (pricePerMinute != null) {
            stmt.bindDouble(6, pricePerMinute);
        }
 
        Float pricePerHourParked = entity.getPricePerHourParked();
        if (pricePerHourParked != null) {
            stmt.bindDouble(7, pricePerHourParked);
        }
 
        Float pricePerMinuteParked = entity.getPricePerMinuteParked();
        if (pricePerMinuteParked != null) {
            stmt.bindDouble(8, pricePerMinuteParked);
        }
 
        Float pricePerDay = entity.getPricePerDay();
        if (pricePerDay != null) {
            stmt.bindDouble(9, pricePerDay);
        }
 
        Integer kmBuond = entity.getKmBuond();
        if (kmBuond != null) {
            stmt.bindLong(10, kmBuond);
        }
 
        Float pricePerKm = entity.getPricePerKm();
        if (pricePerKm != null) {
            stmt.bindDouble(11, pricePerKm);
        }
 
        Integer tipoCalcolo = entity.getTipoCalcolo();
        if (tipoCalcolo != null) {
            stmt.bindLong(12, tipoCalcolo);
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (Carsharing) entity);
    }

    /**
     * Builds a new entity from the twelve columns that start at offset, so the row can be read
     * even when its columns do not begin at 0. Only the name is read without an isNull check,
     * since its column is NOT NULL.
     */
    public Carsharing readRow(Cursor cursor, int offset) {
        Carsharing entity = new Carsharing( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // rowId
            cursor.getString(offset + 1), // carsharingName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cities
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // iconId
            cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4), // pricePerHour
            cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5), // pricePerMinute
            cursor.isNull(offset + 6) ? null : cursor.getFloat(offset + 6), // pricePerHourParked
            cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7), // pricePerMinuteParked
            cursor.isNull(offset + 8) ? null : cursor.getFloat(offset + 8), // pricePerDay
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // kmBuond
            cursor.isNull(offset + 10) ? null : cursor.getFloat(offset + 10), // pricePerKm
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11) // tipoCalcolo
        );
        return entity;
    }
    
    @Override
    protected void readEntity(Cursor cursor, Object object, int offset) {
        // Refreshes an existing object in place instead of creating one. It sets every field,
        // including the key, from the same offsets readRow uses.
        Carsharing entity = (Carsharing) object;
        entity.setRowId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCarsharingName(cursor.getString(offset + 1));
        entity.setCities(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIconId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setPricePerHour(cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4));
        entity.setPricePerMinute(cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5));
        entity.setPricePerHourParked(cursor.isNull(offset + 6) ? null : cursor.getFloat(offset + 6));
        entity.setPricePerMinuteParked(cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7));
        entity.setPricePerDay(cursor.isNull(offset + 8) ? null : cursor.getFloat(offset + 8));
        entity.setKmBuond(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setPricePerKm(cursor.isNull(offset + 10) ? null : cursor.getFloat(offset + 10));
        entity.setTipoCalcolo(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
    }

    @Override
    protected Object getKey(Object entity) {
        // Yields a null key for a null entity or for one not yet inserted.
        return entity != null ? ((Carsharing) entity).getRowId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    /** @inheritdoc */
    @Override
    protected void attachEntity(Object entity) {
        // After the base class registers the entity, the session is passed on so the entity holds
        // both its session and its DAO.
        super.attachEntity(entity);
        ((Carsharing) entity).attachSession(session);
    }

}
