/*
 * One timed phase of a rental, riding or parking, with its price. Rental creates, prices and
 * closes segments. toEntity copies a segment into a Tappa row under the rental's id, and
 * fromEntity rebuilds Calendars from the stored dates.
 */
package com.galvilix.carsharingcounter.model;

import com.galvilix.carsharingcounter.database.CarsharingDatabase;
import com.galvilix.carsharingcounter.database.model.Tappa;

import java.util.Calendar;
import java.util.Date;

////////////////////////////////////////////////////////////////////////////////////////////////////

public class Segment
{
////////////////////////////////////////////////////////////////////////////////////////////////////

	public long id;
	public long rentalId;
	public Calendar startTime;
	public Calendar endTime;
	public String state;
	public float price;

	/**
	 * The last Tappa built by toEntity, which save passes to insertStop.
	 */
	private Tappa entity;

////////////////////////////////////////////////////////////////////////////////////////////////////

	public long save(CarsharingDatabase db)
	{
		toEntity();
		// Keeps the row id that the database returns for the stop.
		id = db.insertStop(entity);
		return id;
	}

	public Tappa toEntity()
	{
		entity = new Tappa();
		// rentalId must already hold the saved ride's id; Rental.save sets it before calling save.
		entity.setCorsaId(rentalId);
		// Both times must be set here. Rental.updateEnd sets endTime when the next segment starts
		// or when the rental finishes.
		entity.setStartDate(startTime.getTime());
		entity.setEndDate(endTime.getTime());
		entity.setName(state);
		entity.setPrice(price);

		return entity;
	}

	public void fromEntity(Tappa data)
	{
		id = data.getId();
		rentalId = data.getCorsaId();
		state = data.getName();

		// Builds fresh Calendars in the default time zone and sets them to the stored instants.
		startTime = Calendar.getInstance();
		startTime.setTime(new Date(data.getStartDate().getTime()));

		endTime = Calendar.getInstance();
		endTime.setTime(new Date(data.getEndDate().getTime()));

		// Unboxes the stored Float into the primitive price.
		price = data.getPrice();
	}

////////////////////////////////////////////////////////////////////////////////////////////////////
};


////////////////////////////////////////////////////////////////////////////////////////////////////
