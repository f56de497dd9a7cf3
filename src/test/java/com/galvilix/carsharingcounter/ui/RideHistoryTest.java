/*
 * Checks the two history screens of MainActivity. Drawer entry 2 lists the stretches of the
 * running ride, or else of the company's newest saved ride, or nothing. Entry 3 lists the
 * company's saved rides, newest first, under their totals, and a tap opens a detail activity.
 * Between rides, restart() gives fresh models on the same database, so only saved rides carry
 * over.
 */
package com.galvilix.carsharingcounter.ui;

import static com.galvilix.carsharingcounter.ui.Driver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.galvilix.carsharingcounter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RideHistoryTest {

    /**
     * Laid out, so that getChildAt returns the row views.
     */
    private static ListView list(Fragment screen) {
        return laidOut((ListView) screen.getView().findViewById(android.R.id.list));
    }

    /**
     * The assertions below expect StatusSummaryFragment here while a ride runs and SummaryFragment
     * for a saved ride.
     */
    private static Fragment banner(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.banner_status_frame);
    }

    @Test
    public void lastRideShowsTheRunningStretchesOrTheNewestSavedRideOrNone() {
        MainActivity main = choose(startList(), 1);
        // Before any ride, the stretch screen has no rows and its title says VerdeAuto has no
        // rides.
        ListView stretches = list(open(main, 2));
        assertEquals("NON CI SONO CORSE EFFETTUATE CON VerdeAuto ", text(main, R.id.titolo));
        assertEquals(0, stretches.getCount());

        open(main, 0);
        press(main, R.id.startButton);
        waitSeconds(5);
        press(main, R.id.parkButton);
        stretches = list(open(main, 2));
        assertTrue(banner(main) instanceof StatusSummaryFragment);
        // The closed riding stretch and the open parking stretch, which shows as "In Corso ".
        assertEquals(2, stretches.getCount());
        assertTrue(text(stretches.getChildAt(0), R.id.main_line_left_dettaglio_corsa_list_item).startsWith("durata: "));
        assertEquals("In Corso ", text(stretches.getChildAt(1), R.id.main_line_left_dettaglio_corsa_list_item));

        open(main, 0);
        press(main, R.id.stopButton);
        // The AutoCitta ride saved after this one is newer overall, yet the VerdeAuto screen below
        // must still show VerdeAuto's own last ride.
        restart();
        ride(0, 60, 0);
        restart();
        main = choose(startList(), 1);
        stretches = list(open(main, 2));
        assertTrue(banner(main) instanceof SummaryFragment);
        assertEquals("ultima corsa VerdeAuto", text(main, R.id.titolo));
        // The 5 s riding stretch is charged as one started minute at 0.25; no time passed while
        // parked.
        assertEquals("0.25", text(main, R.id.expense_fragment));
        assertEquals(2, stretches.getCount());
    }

    @Test
    public void theCompanyRidesComeNewestFirstUnderTheirTotals() {
        ride(1, 60, 0);
        ride(1, 120, 0);
        ride(0, 60, 0);

        MainActivity main = choose(startList(), 1);
        ListView rides = list(open(main, 3));

        // Only the two VerdeAuto rides appear: 120 s and 60 s at 0.25 a minute give 0.50 and 0.25,
        // and the later ride comes first.
        assertEquals(2, rides.getCount());
        assertEquals("0.50", text(rides.getChildAt(0), R.id.expense_riga_2));
        assertEquals("0.25", text(rides.getChildAt(1), R.id.expense_riga_2));
        assertTrue(text(rides.getChildAt(0), R.id.riga_3).matches("dalle \\d\\d:\\d\\d alle \\d\\d:\\d\\d "));
        assertEquals("VerdeAuto", text(main, R.id.titolo));
        assertEquals("Totale: 0.75", text(main, R.id.expense_fragment));
        assertEquals("Utilizzato  2 volte ", text(main, R.id.riga2_colonna1));
    }

    @Test
    public void tappingARideShowsItsStretchesAndUpClosesIt() throws Exception {
        ride(1, 60, 30);
        MainActivity main = choose(startList(), 1);
        ListView rides = list(open(main, 3));

        // The tap only asks to start the detail activity; it is built here from that intent.
        shadowOf(rides).performItemClick(0);
        DettaglioCorsaDaCorsaInDBActivity detail = Robolectric.buildActivity(DettaglioCorsaDaCorsaInDBActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();

        assertTrue(detail.getSupportActionBar().getTitle().toString().matches("Corsa del \\d{1,2}/\\d\\d/\\d{4} "));
        assertEquals(2, ((ListView) detail.findViewById(R.id.dettaglio_corsa_list_view)).getCount());
        assertEquals(detail.getSupportActionBar().getTitle(), text(detail, R.id.titolo));
        assertTrue(sentHit("cd=DettaglioCorsaDaCorsaInDBActivity", "t=screenview"));
        // The action bar's Up item finishes the detail activity.
        shadowOf(detail).clickMenuItem(android.R.id.home);
        assertTrue(detail.isFinishing());
    }
}
