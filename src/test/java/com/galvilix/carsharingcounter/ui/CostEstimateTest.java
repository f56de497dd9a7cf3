/*
 * Fills in the cost estimate screen for a chosen company through Driver and checks the outcome.
 * Riding, parked and extra-km costs are summed into a dialog, and a long ride is capped at the day
 * price. Empty, non-numeric or negative input shows a toast and no dialog.
 */
package com.galvilix.carsharingcounter.ui;

import static com.galvilix.carsharingcounter.ui.Driver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.galvilix.carsharingcounter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CostEstimateTest {

    /** Opens "Calcolo Spesa" for the company in that row, enters the values and presses the button. */
    private static View estimate(int row, String km, String ridingMinutes, String parkedMinutes) {
        // Each call starts a fresh launcher and MainActivity, so every estimate runs on a screen
        // of its own.
        MainActivity main = choose(startList(), row);
        // Drawer entry 1 is the cost estimate screen.
        View screen = open(main, 1).getView();
        ((EditText) screen.findViewById(R.id.input_km_percorsi)).setText(km);
        ((EditText) screen.findViewById(R.id.input_minuti_corsa)).setText(ridingMinutes);
        ((EditText) screen.findViewById(R.id.input_minuti_parcheggio)).setText(parkedMinutes);
        screen.findViewById(R.id.calcolaSpesaButton).performClick();
        return screen;
    }

    @Test
    public void anEstimateAddsRidingParkedAndExtraKm() {
        // VerdeAuto: 0.25 a minute riding, 0.10 parked, 0.20 a km beyond 50
        estimate(1, "60", "10", "5");

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Spesa Calcolata", shadowOf(dialog).getTitle());
        // 10 min × 0.25 = 2.50, 5 min × 0.10 = 0.50, and the 10 km beyond 50 × 0.20 = 2.00; the
        // sum is 5.00.
        assertEquals("5.00", shadowOf(dialog).getMessage());
    }

    @Test
    public void anEstimateIsCappedAtTheDayPrice() {
        // GiroBreve: 15.00 an hour riding, a day at 60.00
        estimate(2, "0", "300", "0");

        // 300 minutes at 15.00 an hour would cost 75.00, which is more than the 60.00 day price.
        assertEquals("60.00", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void refusedValuesShowAToastAndNoDialog() {
        estimate(0, "", "10", "5");
        assertEquals("valori non ammessi", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        estimate(0, "dieci", "10", "5");
        assertEquals("valori non ammessi", ShadowToast.getTextOfLatestToast());

        // Negative minutes get a toast text of their own, different from the one for unparsable
        // input, and still no dialog.
        estimate(0, "10", "-3", "5");
        assertEquals("valori negativi ammessi", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
