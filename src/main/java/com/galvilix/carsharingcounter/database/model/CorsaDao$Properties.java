package com.galvilix.carsharingcounter.database.model;

import java.util.Date;

/**
 * Properties of entity Ride.<br/>
 * Can be used for QueryBuilder and for referencing column names.
*/
public  class CorsaDao$Properties {

		    /**
		     * Positions 0-4 follow the CORSE column order. CarsharingDatabase orders rides on
		     * startTime and filters on carsharingId.
		     */
		    public final static a.a.a.g rowId = new a.a.a.g(0, Long.class, "id", true, "_id");
		    public final static a.a.a.g totalExpense = new a.a.a.g(1, Float.class, "totalExpense", false, "TOTAL_EXPENSE");
		    public final static a.a.a.g startTime = new a.a.a.g(2, Date.class, "startTime", false, "START_TIME");
		    public final static a.a.a.g endTime = new a.a.a.g(3, Date.class, "endTime", false, "END_TIME");
		    public final static a.a.a.g carsharingId = new a.a.a.g(4, long.class, "carsharingId", false, "CARSHARING_ID");
}
