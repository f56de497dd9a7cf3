package com.galvilix.carsharingcounter;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.galvilix.carsharingcounter.context.ApplicationContext;
import com.galvilix.carsharingcounter.ui.CarSharingListActivity;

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
        CarSharingListActivity activity = Robolectric.setupActivity(CarSharingListActivity.class);
        ShadowLooper.idleMainLooper();
        ListView list = (ListView) activity.findViewById(R.id.carsharing_listView);
        assertEquals(activity.getResources().getStringArray(R.array.carsharing_companies).length, list.getAdapter().getCount());
        assertEquals(ApplicationContext.class, RuntimeEnvironment.getApplication().getClass());
    }
}
