/*
 * Tracks one rental as a list of timed segments, each one riding or parking. startSegment closes
 * and prices the open segment before it opens the next one. updateEnd prices the open segment up
 * to a given time, and finish closes the last segment and sets the end time, duration and total.
 * save stores the rental as a Ride row, then stores each segment under that row's id.
 */
package com.galvilix.carsharingcounter.model;

import com.galvilix.carsharingcounter.database.CarsharingDatabase;
import com.galvilix.carsharingcounter.database.model.Ride;
import com.galvilix.carsharingcounter.utils.FareCalculator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

////////////////////////////////////////////////////////////////////////////////////////////////////

public class Rental
{
////////////////////////////////////////////////////////////////////////////////////////////////////

	public long id;
	public long carId;
	public Date startTime;
	public Date endTime;
	public float price;
	/**
	 * Milliseconds from startTime to endTime; only finish sets it.
	 */
	public long duration;

	public float extraPrice = 0.0f;
	public long parkingElapsed = 0;

	/**
	 * Raw list holding Segment objects in start order. The last one is the segment still open.
	 */
	public List segments = new ArrayList();

	private Ride entity;

////////////////////////////////////////////////////////////////////////////////////////////////////

	public Rental() {}

	public Rental(long carId)
	{
		this.carId = carId;
	}

	public Rental(Ride entity)
	{
		this.entity = entity;
		fromEntity(this.entity);
	}

	public float computePrice(Segment s,CarSharingInfoVO car)
	{
		// Segment length in milliseconds. For example, 10:00:00 to 10:05:30 gives 330000.
		long elapsed = s.endTime.getTimeInMillis() - s.startTime.getTimeInMillis();

		float fee = 0.0f;
		// Only INPARKING uses the parking rates. Any other state, including INRIDING, is priced at
		// the riding rates.
		if(s.state.equals("INPARKING"))
		{
			fee = FareCalculator.computeTimeCost(FareCalculator.splitDuration(elapsed),car.parkingRate,car.parkingBasePrice);
			// The fee is stored on the segment too, so each later call with a moved end time
			// overwrites it.
			s.price = fee;
		}
		else
		{
			fee = FareCalculator.computeTimeCost(FareCalculator.splitDuration(elapsed),car.ridingRate,car.ridingBasePrice);
			s.price = fee;
		}

		return fee;
	}

	public long save(CarsharingDatabase db)
	{
		// The Ride row is inserted first, so its id exists before the segments reference it.
		id = db.insertRide(toEntity());

		for(Object o : segments)
		{
			Segment seg = (Segment)o;
			seg.rentalId = id;

			seg.toEntity();
			seg.save(db);
		}

		return id;
	}

	public Ride toEntity()
	{
		entity = new Ride();

		entity.setCarsharingId(carId);
		entity.setStartTime(startTime);
		entity.setEndTime(endTime);
		entity.setTotalExpense(price);

		return entity;
	}

	public void fromEntity(Ride data)
	{
		id = data.getRowId();
		carId = data.getCarsharingId();
		startTime = data.getStartTime();
		endTime = data.getEndTime();
		price = data.getTotalExpense();
	}

	public void startSegment(String state,Calendar time,CarSharingInfoVO carSharingInfo)
	{
		Segment s = new Segment();
		s.startTime = time;
		s.state = state;

		// Closes the previous segment at the same instant the new one starts, so the segments
		// leave no gaps. On the first call there is no previous segment, and the rental's
		// startTime is set instead.
		updateEnd(time,carSharingInfo);

		segments.add(s);
	}

	public void updateEnd(Calendar time,CarSharingInfoVO carSharingInfo)
	{
		if(!segments.isEmpty())
		{
			int index = segments.size() - 1;
			Segment s = (Segment) segments.get(index);

			s.endTime = time;
			computePrice(s,carSharingInfo);
		}
		else
		{
			// Reached only before the first startSegment adds a segment.
			startTime = time.getTime();
		}
	}

	public void finish(Calendar time,CarSharingInfoVO car,float ridingPrice,float parkingPrice)
	{
		// Prices the last segment up to time. The total stored below does not come from that
		// price.
		updateEnd(time,car);

		endTime = time.getTime();
		// startTime was set by the first updateEnd. For example, 10:00 to 10:45 gives 2700000 ms.
		duration = endTime.getTime() - startTime.getTime();
		// The total comes from the caller's two amounts, not from the segment prices: riding 3.20
		// plus parking 0.80 gives 4.00.
		price = parkingPrice + ridingPrice;
	}
};


////////////////////////////////////////////////////////////////////////////////////////////////////
