package com.galvilix.carsharingcounter.model;

import com.galvilix.carsharingcounter.database.CarsharingDatabase;
import com.galvilix.carsharingcounter.database.model.Carsharing;

import android.os.Parcel;

////////////////////////////////////////////////////////////////////////////////////////////////////

public class CarSharingInfoVO implements android.os.Parcelable
{
////////////////////////////////////////////////////////////////////////////////////////////////////

	public long id;
	public String plate;
	public String note;

	public int carType;
	public float fixedRate;
	public float ridingRate;
	public int freeMinutes;
	public float penaltyRate;
	public float parkingRate;
	public float ridingBasePrice;
	public float parkingBasePrice;
	public int maxMinutes;

	private Carsharing entity;


////////////////////////////////////////////////////////////////////////////////////////////////////

	public CarSharingInfoVO(){}

	public CarSharingInfoVO(Carsharing entity)
	{
		fromEntity(entity);
	}

	/**
	 * Each call converts again and calls insertCarsharing again. The returned row id replaces id.
	 */
	public long save(CarsharingDatabase db)
	{
		toEntity();
		id = db.insertCarsharing(entity);
		return id;
	}

	/**
	 * Builds a new entity on each call, and id is not copied into it. Fields map to columns by
	 * position, not by name: freeMinutes goes to kmBuond and maxMinutes to tipoCalcolo.
	 */
	public Carsharing toEntity()
	{
		entity = new Carsharing();

		entity.setCarsharingName(plate);
		entity.setCities(note);
		entity.setPricePerDay(fixedRate);
		entity.setPricePerHour(ridingRate);
		entity.setPricePerHourParked(parkingRate);
		entity.setPricePerMinute(ridingBasePrice);
		entity.setPricePerMinuteParked(parkingBasePrice);
		entity.setIconId(carType);
		entity.setKmBuond(freeMinutes);
		entity.setPricePerKm(penaltyRate);
		entity.setTipoCalcolo(maxMinutes);

		return entity;
	}

	/**
	 * Must mirror toEntity field for field. Otherwise settings shift between columns after a save
	 * and reload.
	 */
	public void fromEntity(Carsharing entity)
	{
		id = entity.getRowId();
		plate = entity.getCarsharingName();
		note = entity.getCities();
		fixedRate = entity.getPricePerDay();
		ridingRate = entity.getPricePerHour();
		parkingRate = entity.getPricePerHourParked();
		ridingBasePrice = entity.getPricePerMinute();
		parkingBasePrice = entity.getPricePerMinuteParked();
		carType = entity.getIconId();
		freeMinutes = entity.getKmBuond();
		penaltyRate = entity.getPricePerKm();
		maxMinutes = entity.getTipoCalcolo();
	}

	/**
	 * Reads only plate and note, in the order writeToParcel writes them. The id, carType and every
	 * rate and limit come back as zero.
	 */
	public CarSharingInfoVO(Parcel incoming)
	{
		plate = incoming.readString();
		note = incoming.readString();
	}

////////////////////////////////////////////////////////////////////////////////////////////////////

	public void setPlate(String s)
	{
		plate = s;
	}

	public String getPlate()
	{
		return plate;
	}

	public void setNote(String s)
	{
		note = s;
	}

////////////////////////////////////////////////////////////////////////////////////////////////////

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel outgoing,int flags)
	{
		// The write order must match the read order in the Parcel constructor.
		outgoing.writeString(plate);
		outgoing.writeString(note);
	}

	/**
	 * Android looks up this public static CREATOR field to rebuild the object from a Parcel.
	 */
	public static final android.os.Parcelable.Creator CREATOR = new CarSharingInfoCreator();
};


////////////////////////////////////////////////////////////////////////////////////////////////////
