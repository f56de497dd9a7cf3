/*
 * Runs rides on MainActivity's timers screen with Robolectric's clock and checks what is shown and
 * stored. Button visibility follows the state, each stretch is timed and priced, and TimerService
 * is started and stopped. Stop saves a Ride with one Tappa per stretch and logs Analytics events.
 * Deep sleep counts as elapsed time, and Stop before Start does nothing.
 */
package com.galvilix.carsharingcounter.ui;

import static com.galvilix.carsharingcounter.ui.Driver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.galvilix.carsharingcounter.R;
import com.galvilix.carsharingcounter.database.model.Ride;
import com.galvilix.carsharingcounter.database.model.Tappa;
import com.galvilix.carsharingcounter.services.TimerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RideTimingTest {

    @Test
    public void startParkStartStopTimesPricesAndStoresTheRide() throws Exception {
        // VerdeAuto: riding 0.25 a minute, parked 0.10 a minute
        MainActivity main = choose(startList(), 1);
        // Before a start only Start shows; while riding, Park and Stop; while parked, Start and
        // Stop.
        assertShown(main, true, false, false);

        press(main, R.id.startButton);
        assertShown(main, false, true, true);
        assertEquals(TimerService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
        waitSeconds(120);
        assertEquals("0:2:00", text(main, R.id.rideTimer));
        // 2 minutes riding at 0.25 a minute give 0.50.
        assertEquals("0.50", text(main, R.id.expense_riding));

        press(main, R.id.parkButton);
        assertShown(main, true, false, true);
        waitSeconds(180);
        assertEquals("0:3:00", text(main, R.id.parkingTimer));
        // 3 minutes parked at 0.10 a minute give 0.30.
        assertEquals("0.30", text(main, R.id.expense_parking));

        press(main, R.id.startButton);
        waitSeconds(60);
        // The riding timer adds the new minute to the earlier two, and the global timer sums
        // riding and parking: 3 + 3 = 6 minutes.
        assertEquals("0:3:00", text(main, R.id.rideTimer));
        assertEquals("0:6:00", text(main, R.id.globalTimer));
        // 3 riding minutes × 0.25 = 0.75, plus 0.30 parked, gives 1.05.
        assertEquals("1.05", text(main, R.id.expense));

        press(main, R.id.stopButton);
        assertTrue(main.isFinishing());
        assertEquals(TimerService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
        // The ride is stored under the company kept in ApplicationContext.carSharingInfo.
        List<Ride> rides = app().database.getRidesByCarsharing(app().carSharingInfo.id);
        assertEquals(1, rides.size());
        Ride ride = rides.get(0);
        assertEquals(1.05f, ride.getTotalExpense(), 0.001f);
        assertFalse(ride.getEndTime().before(ride.getStartTime()));
        // One Tappa for each stretch, in running order, each tied to the ride's row id and
        // carrying dates and a price.
        List<Tappa> stretches = app().database.getStopsOfRide(ride.getRowId());
        String[] states = {"INRIDING", "INPARKING", "INRIDING"};
        for (int i = 0; i < states.length; i++) {
            Tappa stretch = stretches.get(i);
            assertEquals(states[i], stretch.getName());
            assertEquals((long) ride.getRowId(), stretch.getCorsaId());
            assertNotNull(stretch.getStartDate());
            assertNotNull(stretch.getEndDate());
            assertNotNull(stretch.getPrice());
        }
        assertEquals(3, stretches.size());

        for (String action : new String[] {"StartCorsa", "Parcheggio", "FineCorsa"}) {
            assertTrue(action, sentHit("t=event", "ec=Timer", "ea=" + action));
        }
    }

    @Test
    public void timeTheDeviceSleepsCountsForRidingAndParking() {
        MainActivity main = choose(startList(), 1);
        press(main, R.id.startButton);
        // Deep sleep moves elapsedRealtime on without running the looper; waitSeconds(0) then lets
        // one refresh run, and the timer shows the two minutes.
        ShadowSystemClock.simulateDeepSleep(Duration.ofMinutes(2));
        waitSeconds(0);
        assertEquals("0:2:00", text(main, R.id.rideTimer));

        press(main, R.id.parkButton);
        ShadowSystemClock.simulateDeepSleep(Duration.ofMinutes(1));
        waitSeconds(0);
        assertEquals("0:1:00", text(main, R.id.parkingTimer));
        // The launcher's status fragment shows the same parking time.
        assertEquals("0:1:00", text(startList(), R.id.parking_timer_status_fragment));
    }

    @Test
    public void stopBeforeStartDoesNothing() {
        MainActivity main = choose(startList(), 0);

        // In NOT_STARTED state, Stop must not finish the screen, change the state or save a ride.
        press(main, R.id.stopButton);

        assertFalse(main.isFinishing());
        assertEquals("NOT_STARTED", app().timerValues.state);
        assertTrue(app().database.getRidesByCarsharing(app().carSharingInfo.id).isEmpty());
    }

    /**
     * Any visibility other than VISIBLE counts as hidden.
     */
    private static void assertShown(MainActivity main, boolean start, boolean park, boolean stop) {
        assertEquals(start, main.findViewById(R.id.startButton).getVisibility() == View.VISIBLE);
        assertEquals(park, main.findViewById(R.id.parkButton).getVisibility() == View.VISIBLE);
        assertEquals(stop, main.findViewById(R.id.stopButton).getVisibility() == View.VISIBLE);
    }
}
