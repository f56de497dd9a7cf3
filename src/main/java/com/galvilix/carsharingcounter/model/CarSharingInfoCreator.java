/*
 * Parcelable creator behind CarSharingInfoVO.CREATOR. The untyped Creator methods that Android
 * calls forward to typed helpers. One helper builds a VO from a parcel, and the other allocates an
 * empty array of VOs.
 */
package com.galvilix.carsharingcounter.model;

import android.os.Parcel;

////////////////////////////////////////////////////////////////////////////////////////////////////

final class CarSharingInfoCreator implements android.os.Parcelable.Creator
{
////////////////////////////////////////////////////////////////////////////////////////////////////

	public CarSharingInfoVO parseVO(Parcel incoming)
	{
		return new CarSharingInfoVO(incoming);
	}

	public CarSharingInfoVO[] newVOArray(int size)
	{
		// Every element starts as null and is filled as each item is read.
		return new CarSharingInfoVO[size];
	}

	@Override
	public Object createFromParcel(Parcel incoming)
	{
		// Android calls this when unparcelling. It delegates to the constructor, which reads
		// carsharingName and then cities.
		return parseVO(incoming);
	}

	@Override
	public Object[] newArray(int size)
	{
		// Returns a CarSharingInfoVO[] typed as Object[], so callers can cast it back to the VO
		// array type.
		return newVOArray(size);
	}
};


////////////////////////////////////////////////////////////////////////////////////////////////////
