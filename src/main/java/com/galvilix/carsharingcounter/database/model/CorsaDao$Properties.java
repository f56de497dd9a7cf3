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
		    public final static de.greenrobot.dao.Property rowId = new de.greenrobot.dao.Property(0, Long.class, "id", true, "_id");
		    public final static de.greenrobot.dao.Property totalExpense = new de.greenrobot.dao.Property(1, Float.class, "totalExpense", false, "TOTAL_EXPENSE");
		    public final static de.greenrobot.dao.Property startTime = new de.greenrobot.dao.Property(2, Date.class, "startTime", false, "START_TIME");
		    public final static de.greenrobot.dao.Property endTime = new de.greenrobot.dao.Property(3, Date.class, "endTime", false, "END_TIME");
		    public final static de.greenrobot.dao.Property carsharingId = new de.greenrobot.dao.Property(4, long.class, "carsharingId", false, "CARSHARING_ID");
}
