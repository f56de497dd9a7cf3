/*
 * Parcelable creator for TimerValues. readValues rebuilds the state string, then the two prices,
 * then for riding and then parking the elapsed, accumulated, total and start times. It reads them
 * in one fixed order that has to match the order TimerValues writes them, because a Parcel has no
 * field names and a mismatch shifts every later field.
 */
package com.galvilix.carsharingcounter.model;

import android.os.Parcel;

////////////////////////////////////////////////////////////////////////////////////////////////////

final class TimerValuesCreator implements android.os.Parcelable.Creator
{
////////////////////////////////////////////////////////////////////////////////////////////////////

	public TimerValues readValues(Parcel incoming)
	{
		TimerValues o = new TimerValues();

		// State is read first. TimerTickRunnable compares it with NOT_STARTED, INRIDING and
		// INPARKING.
		o.state = incoming.readString();
		o.ridingPrice = incoming.readFloat();
		o.parkingPrice = incoming.readFloat();
		o.ridingElapsed = incoming.readLong();
		o.ridingAccumulated = incoming.readLong();
		o.ridingTotal = incoming.readLong();
		// TimerTickRunnable subtracts start times from SystemClock.elapsedRealtime, so they only hold
		// meaning within the same boot.
		o.ridingStartTime = incoming.readLong();
		// The parking fields mirror the riding ones in the same four-value order.
		o.parkingElapsed = incoming.readLong();
		o.parkingAccumulated = incoming.readLong();
		o.parkingTotal = incoming.readLong();
		o.parkingStartTime = incoming.readLong();

		return o;
	}

	public TimerValues[] newValuesArray(int size)
	{
		// Every element starts as null and is filled as each item is read.
		return new TimerValues[size];
	}


	@Override
	public Object createFromParcel(Parcel incoming)
	{
		return readValues(incoming);
	}

	@Override
	public Object[] newArray(int size)
	{
		return newValuesArray(size);
	}
};


////////////////////////////////////////////////////////////////////////////////////////////////////
