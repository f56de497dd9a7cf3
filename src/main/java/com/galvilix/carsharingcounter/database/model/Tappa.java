/*
 * Plain entity for one row of the Tappa table, a timed phase within a ride. Segment.toEntity fills
 * it through the setters and Segment.fromEntity reads it back. corsaId links each row to its
 * parent ride row.
 */
package com.galvilix.carsharingcounter.database.model;

import java.util.Date;

////////////////////////////////////////////////////////////////////////////////////////////////////

public class Tappa
{
////////////////////////////////////////////////////////////////////////////////////////////////////

	private Long  id;
	/**
	 * Holds the segment's state string, such as INRIDING or INPARKING, which Segment writes here
	 * and reads back as its state.
	 */
	private String name;
	/**
	 * startDate and endDate are copied from the segment's Calendars as Date instants.
	 */
	private java.util.Date startDate;
	private java.util.Date endDate;
	/**
	 * Boxed Float, so unlike corsaId it can hold null; Segment.fromEntity unboxes it into a
	 * primitive float.
	 */
	private Float price;
	/**
	 * Row id of the parent ride. Rental.save sets it on every segment after the ride row is
	 * inserted.
	 */
	private long corsaId;

////////////////////////////////////////////////////////////////////////////////////////////////////

	public Tappa() {}

	/**
	 * Sets every column at once. id is boxed and may be null, while corsaId is a primitive and
	 * always holds a value.
	 */
	public Tappa(Long id,String name,java.util.Date startDate,java.util.Date endDate,Float price,long corsaId)
	{
		this.id = id;
		this.name = name;
		this.startDate = startDate;
		this.endDate = endDate;
		this.price = price;
		this.corsaId = corsaId;
	}

////////////////////////////////////////////////////////////////////////////////////////////////////

	public Long getId()
	{
		return id;
	}

	public void setCorsaId(long corsaId){ this.corsaId = corsaId; }

	public void setPrice(Float price){ this.price = price; }

	public void setId(Long id)
	{
		this.id = id;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setStartDate(java.util.Date startDate)
	{
		this.startDate = startDate;
	}

	public String getName()
	{
		return this.name;
	}

	public void setEndDate(Date date){ endDate = date; }

	public java.util.Date getStartDate()
	{
		return this.startDate;
	}

	public java.util.Date getEndDate(){ return this.endDate; }

	public Float getPrice(){ return this.price; }

	public long getCorsaId(){ return this.corsaId; }
};


////////////////////////////////////////////////////////////////////////////////////////////////////
