/*
 * Drives TimerService from a hand-set riding state in ApplicationContext's shared TimerValues,
 * then checks the totals the service writes back into that object and the copy it broadcasts. The
 * broadcast copy goes through a Parcel round trip, so writeToParcel and CREATOR must agree on
 * field order. The expected totals show that riding time counts from SystemClock.elapsedRealtime,
 * deep sleep included.
 */
package com.galvilix.carsharingcounter.services;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Parcel;
import android.os.SystemClock;

import com.galvilix.carsharingcounter.context.ApplicationContext;
import com.galvilix.carsharingcounter.model.TimerValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TimerServiceTest {

    @Test
    public void aStartedServiceBroadcastsTheCurrentValues() {
        Application app = RuntimeEnvironment.getApplication();
        TimerValues values = ((ApplicationContext) app).timerValues;
        values.state = "INRIDING";
        values.ridingAccumulated = 60000;
        // Riding began now; the 60000 ms already accumulated stand for closed stretches before it.
        values.ridingStartTime = SystemClock.elapsedRealtime();
        values.parkingTotal = 30000;
        values.ridingPrice = 1.5f;

        Robolectric.buildService(TimerService.class).create().startCommand(0, 1);
        // Deep sleep moves elapsedRealtime on by 10000 ms and the looper then runs 50 ms more:
        // elapsed 10050, total 60000 + 10050 = 70050.
        ShadowSystemClock.simulateDeepSleep(Duration.ofSeconds(10));
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);

        assertEquals(70050, values.ridingTotal);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent last = sent.get(sent.size() - 1);
        // The action is compared literally, trailing semicolon included.
        assertEquals("com.galvilix.carsharingcounter.services;", last.getAction());
        TimerValues broadcast = (TimerValues) last.getParcelableExtra("timerValue");
        // Writing and then reading back checks field order: if two longs were swapped,
        // ridingElapsed, ridingAccumulated and ridingTotal would come back in the wrong fields.
        Parcel parcel = Parcel.obtain();
        broadcast.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        TimerValues read = (TimerValues) TimerValues.CREATOR.createFromParcel(parcel);
        assertEquals("INRIDING", read.state);
        assertEquals(1.5f, read.ridingPrice, 0f);
        assertEquals(10050, read.ridingElapsed);
        assertEquals(60000, read.ridingAccumulated);
        assertEquals(70050, read.ridingTotal);
        assertEquals(values.ridingStartTime, read.ridingStartTime);
        assertEquals(30000, read.parkingTotal);
    }
}
