/*
 * In-memory form of one car-sharing tariff profile. toEntity and fromEntity convert it to and from
 * the Carsharing database entity, and save inserts a freshly built entity and keeps the returned
 * row id. Only the name and cities travel through a Parcel, because writeToParcel leaves out every
 * numeric field. Rental.computePrice reads the riding and parking rates from it to price segments.
 */
package com.galvilix.carsharingcounter.model;

import com.galvilix.carsharingcounter.database.CarsharingDatabase;
import com.galvilix.carsharingcounter.database.model.Carsharing;

import android.os.Parcel;

////////////////////////////////////////////////////////////////////////////////////////////////////

public class CarSharingInfoVO implements android.os.Parcelable
{
////////////////////////////////////////////////////////////////////////////////////////////////////

	public long id;
	public String carsharingName;
	public String cities;

	public int carType;
	/**
	 * Stored in the pricePerDay column.
	 */
	public float fixedRate;
	/**
	 * Per-hour riding rate. Rental.computePrice passes it together with ridingBasePrice to
	 * FareCalculator.computeTimeCost for every segment whose state is not INPARKING.
	 */
	public float ridingRate;
	public int kmBuond;
	public float penaltyRate;
	/**
	 * parkingRate and parkingBasePrice price the INPARKING segments in Rental.computePrice.
	 */
	public float parkingRate;
	public float ridingBasePrice;
	public float parkingBasePrice;
	public int maxMinutes;

	/**
	 * The last entity built by toEntity; fromEntity reads its argument without keeping it here.
	 */
	private Carsharing entity;


////////////////////////////////////////////////////////////////////////////////////////////////////

	public CarSharingInfoVO(){}

	public CarSharingInfoVO(Carsharing entity)
	{
		fromEntity(entity);
	}

	public long save(CarsharingDatabase db)
	{
		toEntity();
		// Keeps the row id that the database returns for the newly built entity.
		id = db.insertCarsharing(entity);
		return id;
	}

	/**
	 * Builds a new entity on each call, and id is not copied into it. Fields map to columns by
	 * position, not by name: maxMinutes goes to tipoCalcolo and penaltyRate to pricePerKm.
	 */
	public Carsharing toEntity()
	{
		entity = new Carsharing();

		entity.setCarsharingName(carsharingName);
		entity.setCities(cities);
		entity.setPricePerDay(fixedRate);
		entity.setPricePerHour(ridingRate);
		entity.setPricePerHourParked(parkingRate);
		entity.setPricePerMinute(ridingBasePrice);
		entity.setPricePerMinuteParked(parkingBasePrice);
		entity.setIconId(carType);
		entity.setKmBuond(kmBuond);
		entity.setPricePerKm(penaltyRate);
		entity.setTipoCalcolo(maxMinutes);

		return entity;
	}

	public void fromEntity(Carsharing entity)
	{
		// Applies the same column mapping as toEntity in reverse, plus the row id, which toEntity
		// does not write.
		id = entity.getRowId();
		carsharingName = entity.getCarsharingName();
		cities = entity.getCities();
		fixedRate = entity.getPricePerDay();
		ridingRate = entity.getPricePerHour();
		parkingRate = entity.getPricePerHourParked();
		ridingBasePrice = entity.getPricePerMinute();
		parkingBasePrice = entity.getPricePerMinuteParked();
		carType = entity.getIconId();
		kmBuond = entity.getKmBuond();
		penaltyRate = entity.getPricePerKm();
		maxMinutes = entity.getTipoCalcolo();
	}

	/**
	 * Reads only carsharingName and cities, in writeToParcel's order. The id, carType and every
	 * rate and limit come back as zero.
	 */
	public CarSharingInfoVO(Parcel incoming)
	{
		carsharingName = incoming.readString();
		cities = incoming.readString();
	}

////////////////////////////////////////////////////////////////////////////////////////////////////

	public void setCarsharingName(String s)
	{
		carsharingName = s;
	}

	public String getCarsharingName()
	{
		return carsharingName;
	}

	public void setCities(String s)
	{
		cities = s;
	}

////////////////////////////////////////////////////////////////////////////////////////////////////

	@Override
	public int describeContents()
	{
		// Returns 0 because the parcel holds only two strings and no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel outgoing,int flags)
	{
		// The Parcel constructor reads these in this same order, name first and then cities.
		outgoing.writeString(carsharingName);
		outgoing.writeString(cities);
	}

	/**
	 * Android looks up this static field by name when unparcelling, so it has to stay public,
	 * static and named CREATOR.
	 */
	public static final android.os.Parcelable.Creator CREATOR = new CarSharingInfoCreator();
};


////////////////////////////////////////////////////////////////////////////////////////////////////
