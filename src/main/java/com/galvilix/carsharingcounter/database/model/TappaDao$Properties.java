package com.galvilix.carsharingcounter.database.model;

import java.util.Date;

/**
 * Properties of entity Tappa.<br/>
 * Can be used for QueryBuilder and for referencing column names.
*/
public  class TappaDao$Properties {

		    /**
		     * Positions 0-5 follow the TAPPE column order. _queryStopsByRide filters on corsaId at
		     * position 5.
		     */
		    public final static de.greenrobot.dao.Property rowId = new de.greenrobot.dao.Property(0, Long.class, "id", true, "_id");
		    public final static de.greenrobot.dao.Property tipo = new de.greenrobot.dao.Property(1, String.class, "tipo", false, "TIPO");
		    public final static de.greenrobot.dao.Property startTime = new de.greenrobot.dao.Property(2, Date.class, "startTime", false, "START_TIME");
		    public final static de.greenrobot.dao.Property endTime = new de.greenrobot.dao.Property(3, Date.class, "endTime", false, "END_TIME");
		    public final static de.greenrobot.dao.Property expense = new de.greenrobot.dao.Property(4, Float.class, "expense", false, "EXPENSE");
		    public final static de.greenrobot.dao.Property corsaId = new de.greenrobot.dao.Property(5, long.class, "corsaId", false, "CORSA_ID");
}
