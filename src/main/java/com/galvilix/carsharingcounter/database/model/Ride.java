/*
 * Holds one row of the CORSE table plus a lazily loaded list of its stops. CorsaDao creates and
 * fills each Ride and attaches the session that getStops later uses to ask TappaDao for the stops
 * whose ride id equals this rowId.
 */
package com.galvilix.carsharingcounter.database.model;

import de.greenrobot.dao.DaoException;

import java.util.Date;
import java.util.List;

/**
 * Entity mapped to table "CORSE".
 */
public class Ride {

    private Long rowId;
    private Float totalExpense;
    private Date startTime;
    private Date endTime;
    /**
     * A primitive, so it is 0 until set and is never null.
     */
    private long carsharingId;
    /**
     * Null until getStops first runs. After that the same list is returned on every call, so stops
     * added to the database later are not seen through this object.
     */
    private List stops;

    /** Used to resolve relations */
    private transient DaoSession session;

    private transient CorsaDao corsaDao;

    public Ride() {
    }

    public Ride(Long rowId, Float totalExpense, Date startTime, Date endTime, long carsharingId) {
        this.rowId = rowId;
        this.totalExpense = totalExpense;
        this.startTime = startTime;
        this.endTime = endTime;
        this.carsharingId = carsharingId;
    }

    public Long getRowId() {
        return rowId;
    }

    public void setCarsharingId(long carsharingId) {
        this.carsharingId = carsharingId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void attachSession(DaoSession daoSession) {
        this.session = daoSession;
        corsaDao = daoSession != null ? daoSession.getCorsaDao() : null;
    }

    public void setTotalExpense(Float totalExpense) {
        this.totalExpense = totalExpense;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Float getTotalExpense() {
        return totalExpense;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public Date getStartTime() {
        return startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public long getCarsharingId() {
        return carsharingId;
    }

    /** To-many relationship, resolved on first access. */
    public List getStops() {
        // The query runs outside the lock, so two threads may both run it, but the recheck inside
        // the lock stores only the first list. rowId must be set, or longValue throws
        // NullPointerException.
        if (stops == null) {
            if (session == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TappaDao targetDao = session.getTappaDao();
            List stopsNew = targetDao._queryStopsByRide(rowId.longValue());
            synchronized (this) {
                if(stops == null) {
                    stops = stopsNew;
                }
            }
        }
        return stops;
    }

}
