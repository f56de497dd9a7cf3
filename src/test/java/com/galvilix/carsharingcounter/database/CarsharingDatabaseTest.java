/*
 * Checks the ride queries of the CarsharingDatabase that ApplicationContext holds: on an empty
 * database they give null, and with rides inserted out of time order the last ride and each
 * company's list go by start time, newest first.
 */
package com.galvilix.carsharingcounter.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.galvilix.carsharingcounter.context.ApplicationContext;
import com.galvilix.carsharingcounter.database.model.Ride;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class CarsharingDatabaseTest {

    /**
     * Inserts a one-minute ride (end = start + 60000 ms) for carId and returns the row id that
     * insertRide gives back.
     */
    private static long insert(CarsharingDatabase db, long carId, long start) {
        return db.insertRide(new Ride(null, 1f, new Date(start), new Date(start + 60000), carId));
    }

    @Test
    public void theNewestRideComesFirstWhateverTheOrderOfInsertion() {
        CarsharingDatabase db = ((ApplicationContext) RuntimeEnvironment.getApplication()).database;
        assertNull(db.getLastRide());
        assertNull(db.getFirstRideByCarsharing(1));

        // Insertion order middle, newest, oldest makes row-id order differ from start-time order;
        // company 1 holds starts 2000000 and 1000000, so its first ride is the middle one and its
        // second the oldest.
        long middle = insert(db, 1, 2000000);
        long newestOfAll = insert(db, 2, 3000000);
        long oldest = insert(db, 1, 1000000);

        assertEquals(newestOfAll, (long) db.getLastRide().getRowId());
        assertEquals(middle, (long) db.getFirstRideByCarsharing(1).getRowId());
        assertEquals(oldest, (long) ((Ride) db.getRidesByCarsharing(1).get(1)).getRowId());
    }
}
