package com.galvilix.carsharingcounter.model;

import android.os.Parcel;

////////////////////////////////////////////////////////////////////////////////////////////////////

public class TimerValues implements android.os.Parcelable
{
////////////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * How often, in milliseconds, the screens recompute and redraw the timers.
	 */
	public static final long REFRESH_INTERVAL = 100;

	/**
	 * One of NOT_STARTED, INRIDING, INPARKING and STOPPED.
	 */
	public String state = "NOT_STARTED";
	public float ridingPrice;
	public float parkingPrice;

	/**
	 * Times in milliseconds: elapsed is the running stretch, accumulated the closed stretches and
	 * total their sum. Start times are SystemClock.elapsedRealtime values.
	 */
	public long ridingElapsed;
	public long ridingAccumulated;
	public long ridingTotal;
	public long ridingStartTime;
	public long parkingElapsed;
	public long parkingAccumulated;
	public long parkingTotal;
	public long parkingStartTime;

////////////////////////////////////////////////////////////////////////////////////////////////////

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel outgoing,int flags)
	{
		// The write order must match the read order in TimerValuesCreator.
		outgoing.writeString(state);
		outgoing.writeFloat(ridingPrice);
		outgoing.writeFloat(parkingPrice);
		outgoing.writeLong(ridingElapsed);
		outgoing.writeLong(ridingAccumulated);
		outgoing.writeLong(ridingTotal);
		outgoing.writeLong(ridingStartTime);
		outgoing.writeLong(parkingElapsed);
		outgoing.writeLong(parkingAccumulated);
		outgoing.writeLong(parkingTotal);
		outgoing.writeLong(parkingStartTime);
	}

	public static final android.os.Parcelable.Creator CREATOR = new TimerValuesCreator();
};


////////////////////////////////////////////////////////////////////////////////////////////////////
