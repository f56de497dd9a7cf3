package com.galvilix.carsharingcounter.database.model;

/**
 * Properties of entity Carsharing.<br/>
 * Can be used for QueryBuilder and for referencing column names.
*/
public  class CarsharingDao$Properties {

		    /**
		     * In each line the first argument equals the column's position in createTable and
		     * readRow, and the last is the SQL column name. Keep both in step with the table;
		     * rowId maps to _id.
		     */
		    public final static de.greenrobot.dao.Property rowId = new de.greenrobot.dao.Property(0, Long.class, "id", true, "_id");
		    public final static de.greenrobot.dao.Property carsharingName = new de.greenrobot.dao.Property(1, String.class, "carsharingName", false, "CARSHARING_NAME");
		    public final static de.greenrobot.dao.Property cities = new de.greenrobot.dao.Property(2, String.class, "cities", false, "CITIES");
		    public final static de.greenrobot.dao.Property iconId = new de.greenrobot.dao.Property(3, Integer.class, "iconId", false, "ICON_ID");
		    public final static de.greenrobot.dao.Property pricePerHour = new de.greenrobot.dao.Property(4, Float.class, "price_per_hour", false, "PRICE_PER_HOUR");
		    public final static de.greenrobot.dao.Property pricePerMinute = new de.greenrobot.dao.Property(5, Float.class, "price_per_minute", false, "PRICE_PER_MINUTE");
		    public final static de.greenrobot.dao.Property pricePerHourParked = new de.greenrobot.dao.Property(6, Float.class, "price_per_hour_parked", false, "PRICE_PER_HOUR_PARKED");
		    public final static de.greenrobot.dao.Property pricePerMinuteParked = new de.greenrobot.dao.Property(7, Float.class, "price_per_minute_parked", false, "PRICE_PER_MINUTE_PARKED");
		    public final static de.greenrobot.dao.Property pricePerDay = new de.greenrobot.dao.Property(8, Float.class, "price_per_day", false, "PRICE_PER_DAY");
		    public final static de.greenrobot.dao.Property kmBuond = new de.greenrobot.dao.Property(9, Integer.class, "km_buond", false, "KM_BUOND");
		    public final static de.greenrobot.dao.Property pricePerKm = new de.greenrobot.dao.Property(10, Float.class, "price_per_km", false, "PRICE_PER_KM");
		    public final static de.greenrobot.dao.Property tipoCalcolo = new de.greenrobot.dao.Property(11, Integer.class, "tipo_calcolo", false, "TIPO_CALCOLO");
}
