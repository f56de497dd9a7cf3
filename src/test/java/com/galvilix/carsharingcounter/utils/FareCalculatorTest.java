/*
 * Plain unit tests of FareCalculator with no Android runtime: splitting milliseconds into parts
 * and an H:M:SS string, pricing time by hour and started minute, and charging km beyond the free
 * ones.
 */
package com.galvilix.carsharingcounter.utils;

import static org.junit.Assert.assertEquals;

import com.galvilix.carsharingcounter.model.CarSharingInfoVO;

import org.junit.Test;

import java.util.Map;

public class FareCalculatorTest {

    private static Map split(long millis) {
        return FareCalculator.splitDuration(millis);
    }

    @Test
    public void splitDurationGivesHoursMinutesSecondsAndTheTimerString() {
        // 3725500 ms = 1 h (3600000) + 2 min (120000) + 5 s + 500 ms. Hours are not capped at 24,
        // and minutes get no leading zero.
        Map parts = split(3725500);
        assertEquals(1, parts.get(FareCalculator.HOUR_KEY));
        assertEquals(2, parts.get(FareCalculator.MINUTES_KEY));
        assertEquals(5, parts.get(FareCalculator.SECONDS_KEY));
        assertEquals(500, parts.get(FareCalculator.MILLISECONDS_KEY));
        assertEquals("1:2:05", parts.get(FareCalculator.TIMER_STRING_KEY));
        assertEquals("25:0:00", split(25 * 3600000L).get(FareCalculator.TIMER_STRING_KEY));
        assertEquals("0:59:59", split(3599999).get(FareCalculator.TIMER_STRING_KEY));
    }

    @Test
    public void computeTimeCostChargesHoursMinutesAndAStartedMinuteInFull() {
        // 3930000 ms is 1 h 5 min 30 s: 10 + 6 started minutes × 0.2 = 11.2. 61 s pays two
        // minutes, and exactly 60 s pays one.
        assertEquals(11.2f, FareCalculator.computeTimeCost(split(3930000), 10f, 0.2f), 0.0001f);
        assertEquals(0.4f, FareCalculator.computeTimeCost(split(61000), 10f, 0.2f), 0.0001f);
        assertEquals(0.2f, FareCalculator.computeTimeCost(split(60000), 10f, 0.2f), 0.0001f);
        assertEquals(0f, FareCalculator.computeTimeCost(split(0), 10f, 0.2f), 0f);
    }

    @Test
    public void getExtraKmCostChargesOnlyTheKmBeyondTheFreeOnes() {
        CarSharingInfoVO car = new CarSharingInfoVO();
        car.kmBuond = 10;
        car.penaltyRate = 0.5f;
        // 12 km with 10 free leaves 2 × 0.5 = 1.0; at or below 10 km nothing is charged.
        assertEquals(1.0f, FareCalculator.getExtraKmCost(car, 12f), 0.0001f);
        assertEquals(0f, FareCalculator.getExtraKmCost(car, 10f), 0f);
        assertEquals(0f, FareCalculator.getExtraKmCost(car, 3f), 0f);
    }
}
