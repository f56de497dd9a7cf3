/*
 * Checks the launcher CarSharingListActivity and the frame of MainActivity. On first start the
 * four companies are stored once and a toast asks for a choice, and a saved ride is summarised at
 * start. The info menu dialog opens and closes. A running ride ties the list to its company and
 * shows its state until a finished ride frees the choice. The drawer opens each screen, and
 * opening and closing it swaps the title.
 */
package com.galvilix.carsharingcounter.ui;

import static com.galvilix.carsharingcounter.ui.Driver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.galvilix.carsharingcounter.R;
import com.galvilix.carsharingcounter.model.TimerValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    @Test
    public void firstStartStoresTheCompaniesOnceAndAsksForOne() throws Exception {
        CarSharingListActivity list = startList();

        assertEquals("Scegli il tuo Carsharign e inizia nuova Corsa", ShadowToast.getTextOfLatestToast());
        assertEquals("Scegli Carsharing", list.getSupportActionBar().getTitle());
        assertTrue(list.getSupportFragmentManager().findFragmentById(R.id.status_frame_in_select_activity) instanceof StatusSummaryFragment);
        View row = companies(list).getChildAt(0);
        assertEquals("AutoCitta", text(row, R.id.main_line_left_carsharing_list_item));
        assertNotNull(((ImageView) row.findViewById(R.id.icon_carsharing_list_item)).getDrawable());
        assertEquals(4, app().database.getAllCarsharings().size());
        // The launcher reports its screen view to Google Analytics.
        assertTrue(sentHit("cd=CarSharingListActivity", "t=screenview"));

        // A second start finds the companies stored and adds none.
        startList();
        assertEquals(4, app().database.getAllCarsharings().size());
    }

    @Test
    public void aStartAfterASavedRideShowsThatRide() {
        // Robolectric gives Android a clock of its own; set it to the wall clock that Calendar reads.
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // 65 s of riding spans two started minutes, so the expected expense is 2 × 0.25 = 0.50.
        ride(1, 65, 0);
        // restart drops the in-memory models, so the summary must come from the database.
        restart();

        CarSharingListActivity list = startList();

        assertTrue(list.getSupportFragmentManager().findFragmentById(R.id.status_frame_in_select_activity) instanceof SummaryFragment);
        assertEquals("ultima corsa VerdeAuto", text(list, R.id.titolo));
        // Because of the wall clock set above, the saved ride falls on today and is shown in the
        // "Oggi" form.
        assertTrue(text(list, R.id.riga2_colonna1).matches("Oggi alle ore \\d\\d:\\d\\d "));
        assertTrue(text(list, R.id.riga2_colonna2).startsWith("durata: 0:0:"));
        assertEquals("0.50", text(list, R.id.expense_fragment));
    }

    @Test
    public void infoOpensTheDialogAndItsButtonClosesIt() {
        CarSharingListActivity list = startList();

        shadowOf(list).clickMenuItem(R.id.info);
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        android.widget.Button button = ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(View.VISIBLE, button.getVisibility());
        // The positive button's click dismisses the dialog.
        button.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aRunningRideKeepsToItsCompanyAndAFinishedOneFreesTheChoice() {
        // Row 2 is GiroBreve; choosing it sets ApplicationContext.carSharingInfo and the toolbar
        // logo.
        MainActivity main = choose(startList(), 2);
        assertEquals("GiroBreve", app().carSharingInfo.carsharingName);
        android.graphics.drawable.Drawable icon = ((android.support.v7.widget.Toolbar) main.findViewById(R.id.action_bar)).getLogo();
        assertEquals(R.drawable.car_girobreve, shadowOf(icon).getCreatedFromResId());
        press(main, R.id.startButton);
        waitSeconds(5);

        // A launcher started during the ride takes the company name as title and the ride state as
        // subtitle.
        CarSharingListActivity list = startList();
        assertEquals("GiroBreve", list.getSupportActionBar().getTitle());
        assertEquals("In Corsa", list.getSupportActionBar().getSubtitle());
        String shown = text(list, R.id.globalTimer_fragment);
        // Three seconds later the global timer text has changed, so the launcher keeps refreshing
        // it.
        waitSeconds(3);
        assertNotEquals(shown, text(list, R.id.globalTimer_fragment));
        ListView rows = companies(list);
        // While a ride runs, the other companies' rows are disabled and the riding company's row
        // stays enabled and shows its state.
        assertFalse(rows.getAdapter().isEnabled(0));
        assertTrue(rows.getAdapter().isEnabled(2));
        assertEquals("In Corsa", text(rows.getChildAt(2), R.id.status_item));

        press(main, R.id.parkButton);
        list = startList();
        assertEquals("Parcheggiata", list.getSupportActionBar().getSubtitle());
        assertEquals("Parcheggiata", text(companies(list).getChildAt(2), R.id.status_item));

        press(main, R.id.stopButton);
        // a state read back from storage: an equal String, not the same object
        app().timerValues.state = new String("STOPPED");
        // The launcher must match STOPPED by content to show the finished ride, its end icon and
        // enabled rows.
        list = startList();
        assertEquals("Corsa Finita", list.getSupportActionBar().getSubtitle());
        assertTrue(companies(list).getAdapter().isEnabled(0));
        ImageView status = (ImageView) list.findViewById(R.id.status_icon_fragment);
        assertEquals(R.drawable.end_race_icon, shadowOf(status.getDrawable()).getCreatedFromResId());
        // After a finished ride, choosing a company replaces the shared TimerValues with a new
        // NOT_STARTED object.
        TimerValues finished = app().timerValues;
        choose(list, 0);
        assertEquals("AutoCitta", app().carSharingInfo.carsharingName);
        assertNotSame(finished, app().timerValues);
        assertEquals("NOT_STARTED", app().timerValues.state);
    }

    @Test
    public void theDrawerOpensEachScreenAndItsToggleMovesTheTitle() throws Exception {
        MainActivity main = choose(startList(), 1);
        ListView drawer = laidOut((ListView) main.findViewById(R.id.left_drawer));
        assertTrue(sentHit("cd=MainActivity", "t=screenview"));
        // Four entries, and the last one is named after the chosen company.
        assertEquals(4, drawer.getAdapter().getCount());
        assertEquals("Corse VerdeAuto", drawer.getAdapter().getItem(3));
        Class<?>[] screens = {TimersFragment.class, CostEstimateFragment.class, CurrentRideFragment.class, CarSharingRidesFragment.class};
        // Going from the last entry to the first makes each tap replace the shown fragment and set
        // the action bar title to its entry.
        for (int i = screens.length - 1; i >= 0; i--) {
            assertEquals(screens[i], open(main, i).getClass());
            assertEquals(drawer.getAdapter().getItem(i), main.getSupportActionBar().getTitle());
        }

        DrawerLayout drawerLayout = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        // The home item toggles the drawer. While it is open the title is initialTitle, and on
        // closing it returns to the title of the screen last opened, entry 0.
        shadowOf(main).clickMenuItem(android.R.id.home);
        settle(drawerLayout);
        assertTrue(drawerLayout.isDrawerOpen(drawer));
        assertEquals(main.initialTitle, main.getSupportActionBar().getTitle());
        shadowOf(main).clickMenuItem(android.R.id.home);
        settle(drawerLayout);
        assertFalse(drawerLayout.isDrawerOpen(drawer));
        assertEquals("Nuova Corsa", main.getSupportActionBar().getTitle());
    }

    /**
     * Steps the drawer's slide: 60 frames of 16 ms, about one second, each one running the looper
     * and letting computeScroll move the drawer.
     */
    private static void settle(DrawerLayout drawerLayout) {
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
            drawerLayout.computeScroll();
        }
    }
}
