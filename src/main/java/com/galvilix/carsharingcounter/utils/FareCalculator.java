/*
 * Turns timer durations and distances into prices. splitDuration breaks milliseconds into hours,
 * minutes, seconds and a display string, computeTimeCost prices that breakdown, and the driving
 * and parked helpers pass it the matching total and rates. Arithmetic goes through BigDecimal, and
 * results come back as float.
 */
package com.galvilix.carsharingcounter.utils;

import com.galvilix.carsharingcounter.model.CarSharingInfoVO;
import com.galvilix.carsharingcounter.model.TimerValues;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class FareCalculator {

	/**
	 * These are the keys of the map that splitDuration returns and computeTimeCost reads.
	 */
	public static String HOUR_KEY =   "hour", MINUTES_KEY = "minutes" ,
			         SECONDS_KEY =  "seconds", MILLISECONDS_KEY = "milliseconds",
					TIMER_STRING_KEY = "timer_string";

	/**
	 * Returns 0 when km does not exceed carsharing.kmBuond. Otherwise it charges penaltyRate
	 * times the excess; for example km 12, kmBuond 10 and penaltyRate 0.5 give 1.0.
	 */
	public static float getExtraKmCost(CarSharingInfoVO carsharing, float km){

		if(km > carsharing.kmBuond){

			BigDecimal price = new BigDecimal(carsharing.penaltyRate).multiply(
					                     new BigDecimal(km).subtract(new BigDecimal(carsharing.kmBuond)));
			return price.floatValue();

		}

		return  0f;

	}

	/**
	 * splitDuration reads values.parkingTotal as milliseconds.
	 */
	public static float getParkedCost(TimerValues values, CarSharingInfoVO carsharingInfoVO){

		Map ld = splitDuration(values.parkingTotal);
		// parkingRate goes in as the hourly rate and parkingBasePrice as the per-minute rate.
		return  computeTimeCost(ld, carsharingInfoVO.parkingRate, carsharingInfoVO.parkingBasePrice);

	}

	public static float computeTimeCost(Map duration, float hourRate, float minuteRate){

		// The map must hold Integer values under these keys, as splitDuration puts them; a missing
		// key throws NullPointerException on unboxing.
		int mins = (int)duration.get(MINUTES_KEY);
		int hours = (int)duration.get(HOUR_KEY);
		int seconds = (int)duration.get(SECONDS_KEY);

		BigDecimal perHou =  new BigDecimal(hourRate);
		BigDecimal perMin = new BigDecimal(minuteRate);
		// a started minute is charged in full
		BigDecimal perSec = (seconds>0)? new BigDecimal(minuteRate): new BigDecimal(0);
		// For 1 h 2 min 5 s with hourRate 10 and minuteRate 0.25, the cost is 10 + 0.50 + 0.25 for
		// the started minute, giving 10.75.
		BigDecimal totHours = perHou.multiply(new BigDecimal(hours));
		BigDecimal totMins  = perMin.multiply(new BigDecimal(mins));
		BigDecimal totSecs = perSec;

		BigDecimal cost = new BigDecimal(0);
		cost = cost.add(totHours);
		cost = cost.add(totMins);
		cost = cost.add(totSecs);

		return  cost.floatValue();
	}

	public static String  formatPrice(float price){
		// Uses the default locale, so 10.75 may print as 10.75 or 10,75.
		return String.format("%.2f", price);
	}

	public static Map splitDuration(long diff){

		int diffSeconds = (int) (diff / 1000);
		// diffHours is the whole-hour count of diffSeconds. For diff 3,725,500 ms this gives 3725
		// s, 1 h, 62 - 60 = 2 min, 5 s, 500 ms and the string 1:2:05.
		int diffHours = (int) java.lang.Math.ceil(diffSeconds / 3600);
		int diffMinutes = (diffSeconds / 60 - (diffHours * 60)) ;
		int diffSecs =  diffSeconds% 60 ;
		int millis = (int) (diff % 1000);


		String tString = diffHours + ":"+ diffMinutes + ":" +String.format("%02d", diffSecs);
		HashMap<String, Object> time_map = new HashMap<>();
		time_map.put(TIMER_STRING_KEY, tString);
		time_map.put(HOUR_KEY,    diffHours );
		time_map.put(MINUTES_KEY, diffMinutes);
		time_map.put(SECONDS_KEY, diffSecs);
		time_map.put(MILLISECONDS_KEY, millis);
		return time_map;

	}

	/**
	 * values.ridingTotal is read as milliseconds, like parkingTotal.
	 */
	public static float getDrivingCost(TimerValues values, CarSharingInfoVO carsharingInfoVO){
		Map ld = splitDuration(values.ridingTotal);
		// ridingRate goes in as the hourly rate and ridingBasePrice as the per-minute rate.
		return  computeTimeCost(ld, carsharingInfoVO.ridingRate, carsharingInfoVO.ridingBasePrice);
	}


}
