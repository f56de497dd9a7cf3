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
		    public final static a.a.a.g rowId = new a.a.a.g(0, Long.class, "id", true, "_id");
		    public final static a.a.a.g tipo = new a.a.a.g(1, String.class, "tipo", false, "TIPO");
		    public final static a.a.a.g startTime = new a.a.a.g(2, Date.class, "startTime", false, "START_TIME");
		    public final static a.a.a.g endTime = new a.a.a.g(3, Date.class, "endTime", false, "END_TIME");
		    public final static a.a.a.g expense = new a.a.a.g(4, Float.class, "expense", false, "EXPENSE");
		    public final static a.a.a.g corsaId = new a.a.a.g(5, long.class, "corsaId", false, "CORSA_ID");
}
