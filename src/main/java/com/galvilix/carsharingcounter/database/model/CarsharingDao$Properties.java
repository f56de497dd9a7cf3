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
		    public final static a.a.a.g rowId = new a.a.a.g(0, Long.class, "id", true, "_id");
		    public final static a.a.a.g carsharingName = new a.a.a.g(1, String.class, "carsharingName", false, "CARSHARING_NAME");
		    public final static a.a.a.g cities = new a.a.a.g(2, String.class, "cities", false, "CITIES");
		    public final static a.a.a.g iconId = new a.a.a.g(3, Integer.class, "iconId", false, "ICON_ID");
		    public final static a.a.a.g pricePerHour = new a.a.a.g(4, Float.class, "price_per_hour", false, "PRICE_PER_HOUR");
		    public final static a.a.a.g pricePerMinute = new a.a.a.g(5, Float.class, "price_per_minute", false, "PRICE_PER_MINUTE");
		    public final static a.a.a.g pricePerHourParked = new a.a.a.g(6, Float.class, "price_per_hour_parked", false, "PRICE_PER_HOUR_PARKED");
		    public final static a.a.a.g pricePerMinuteParked = new a.a.a.g(7, Float.class, "price_per_minute_parked", false, "PRICE_PER_MINUTE_PARKED");
		    public final static a.a.a.g pricePerDay = new a.a.a.g(8, Float.class, "price_per_day", false, "PRICE_PER_DAY");
		    public final static a.a.a.g kmBuond = new a.a.a.g(9, Integer.class, "km_buond", false, "KM_BUOND");
		    public final static a.a.a.g pricePerKm = new a.a.a.g(10, Float.class, "price_per_km", false, "PRICE_PER_KM");
		    public final static a.a.a.g tipoCalcolo = new a.a.a.g(11, Integer.class, "tipo_calcolo", false, "TIPO_CALCOLO");
}
