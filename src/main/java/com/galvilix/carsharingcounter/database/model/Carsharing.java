/*
 * Carries one row of the CARSHARING table: a name, a cities string, an icon id, time, day and
 * distance prices, and two integer settings. All fields are boxed so that a missing value maps to
 * SQL NULL. CarsharingDao builds instances with the full constructor when it reads rows, fills
 * them through the setters when it refreshes, and reads the getters when it binds an insert or
 * update.
 */
package com.galvilix.carsharingcounter.database.model;

/**
 * Entity mapped to table "CARSHARING".
 */
public class Carsharing {

    /**
     * Null until the row is inserted; CarsharingDao then writes the generated id back through
     * setRowId.
     */
    private Long rowId;
    /**
     * Must be non-null before an insert or update, because the DAO binds it without a null check
     * and the column is NOT NULL.
     */
    private String carsharingName;
    private String cities;
    private Integer iconId;
    private Float pricePerHour;
    private Float pricePerMinute;
    private Float pricePerHourParked;
    private Float pricePerMinuteParked;
    private Float pricePerDay;
    private Integer kmBuond;
    private Float pricePerKm;
    private Integer tipoCalcolo;

    /**
     * Both transient fields are set only by attachSession, which CarsharingDao calls when it
     * attaches an entity. They stay null on an instance made with new until it is attached.
     */
    private transient DaoSession session;

    private transient CarsharingDao carsharingDao;

    public Carsharing() {
    }

    /**
     * The argument order matches the column order CarsharingDao.readRow reads, offsets 0 to 11.
     */
    public Carsharing(Long rowId, String carsharingName, String cities, Integer iconId, Float pricePerHour, Float pricePerMinute, Float pricePerHourParked, Float pricePerMinuteParked, Float pricePerDay, Integer kmBuond, Float pricePerKm, Integer tipoCalcolo) {
        this.rowId = rowId;
        this.carsharingName = carsharingName;
        this.cities = cities;
        this.iconId = iconId;
        this.pricePerHour = pricePerHour;
        this.pricePerMinute = pricePerMinute;
        this.pricePerHourParked = pricePerHourParked;
        this.pricePerMinuteParked = pricePerMinuteParked;
        this.pricePerDay = pricePerDay;
        this.kmBuond = kmBuond;
        this.pricePerKm = pricePerKm;
        this.tipoCalcolo = tipoCalcolo;
    }

    public Long getRowId() {
        return rowId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void attachSession(DaoSession daoSession) {
        this.session = daoSession;
        // Passing null detaches the entity and clears both the session and the DAO.
        carsharingDao = daoSession != null ? daoSession.getCarsharingDao() : null;
    }

    public void setPricePerHour(Float pricePerHour) {
        this.pricePerHour = pricePerHour;
    }

    public void setIconId(Integer iconId) {
        this.iconId = iconId;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    public void setCarsharingName(String carsharingName) {
        this.carsharingName = carsharingName;
    }

    public String getCarsharingName() {
        return carsharingName;
    }

    public void setPricePerMinute(Float pricePerMinute) {
        this.pricePerMinute = pricePerMinute;
    }

    public void setKmBuond(Integer kmBuond) {
        this.kmBuond = kmBuond;
    }

    public void setCities(String cities) {
        this.cities = cities;
    }

    public String getCities() {
        return cities;
    }

    public void setPricePerHourParked(Float pricePerHourParked) {
        this.pricePerHourParked = pricePerHourParked;
    }

    public void setTipoCalcolo(Integer tipoCalcolo) {
        this.tipoCalcolo = tipoCalcolo;
    }

    public Integer getIconId() {
        return iconId;
    }

    public void setPricePerMinuteParked(Float pricePerMinuteParked) {
        this.pricePerMinuteParked = pricePerMinuteParked;
    }

    public Float getPricePerHour() {
        return pricePerHour;
    }

    public void setPricePerDay(Float pricePerDay) {
        this.pricePerDay = pricePerDay;
    }

    public Float getPricePerMinute() {
        return pricePerMinute;
    }

    public void setPricePerKm(Float pricePerKm) {
        this.pricePerKm = pricePerKm;
    }

    public Float getPricePerHourParked() {
        return pricePerHourParked;
    }

    public Float getPricePerMinuteParked() {
        return pricePerMinuteParked;
    }

    public Float getPricePerDay() {
        return pricePerDay;
    }

    public Integer getKmBuond() {
        return kmBuond;
    }

    public Float getPricePerKm() {
        return pricePerKm;
    }

    public Integer getTipoCalcolo() {
        return tipoCalcolo;
    }
}
