/*
 * Starts the launcher activity under Robolectric and checks that its list has one row for each of
 * the four entries of carsharing_companies, and that the application object is ApplicationContext.
 */
package com.galvilix.carsharingcounter;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.galvilix.carsharingcounter.context.ApplicationContext;
import com.galvilix.carsharingcounter.ui.CarSharingListActivity;
import com.google.android.gms.analytics.GoogleAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherListsOneRowPerCompany() {
        // Dry run makes Google Analytics skip dispatching the hits the activity reports.
        GoogleAnalytics.getInstance(RuntimeEnvironment.getApplication()).setDryRun(true);
        CarSharingListActivity activity = Robolectric.buildActivity(CarSharingListActivity.class).setup().get();
        // Runs the tasks the activity posted to the main looper before the list is read.
        ShadowLooper.idleMainLooper();
        ListView list = (ListView) activity.findViewById(R.id.carsharing_listView);
        assertEquals(4, activity.getResources().getStringArray(R.array.carsharing_companies).length);
        assertEquals(4, list.getAdapter().getCount());
        assertEquals(ApplicationContext.class, RuntimeEnvironment.getApplication().getClass());
    }
}
