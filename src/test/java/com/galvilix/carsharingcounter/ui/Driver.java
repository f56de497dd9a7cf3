package com.galvilix.carsharingcounter.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galvilix.carsharingcounter.R;
import com.galvilix.carsharingcounter.context.ApplicationContext;
import com.galvilix.carsharingcounter.model.TimerValues;
import com.google.android.gms.analytics.GoogleAnalytics;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Drives the app under Robolectric as a user would: through its screens and buttons. */
final class Driver {

    static ApplicationContext app() {
        return (ApplicationContext) RuntimeEnvironment.getApplication();
    }

    /** The launcher, as Android starts it; Google Analytics only logs the hits it would send. */
    static CarSharingListActivity startList() {
        GoogleAnalytics.getInstance(app()).setDryRun(true);
        CarSharingListActivity list = Robolectric.buildActivity(CarSharingListActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return list;
    }

    /** Whether Google Analytics logs, within 5 s, a hit that holds all these fields. */
    static boolean sentHit(String... fields) throws InterruptedException {
        for (int wait = 0; wait < 100; wait++) {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GAv4")) {
                boolean all = item.msg.contains("Would have sent hit:");
                for (String field : fields) {
                    all &= (item.msg + ",").contains(" " + field + ",");
                }
                if (all) {
                    return true;
                }
            }
            Thread.sleep(50);
        }
        return false;
    }

    static ListView laidOut(ListView view) {
        view.measure(0, 0);
        view.layout(0, 0, 1000, 3000);
        return view;
    }

    static ListView companies(Activity list) {
        return laidOut((ListView) list.findViewById(R.id.carsharing_listView));
    }

    /** Taps a company and starts the screen that the tap asks for. */
    static MainActivity choose(CarSharingListActivity list, int row) {
        shadowOf(companies(list)).performItemClick(row);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** Taps that entry of MainActivity's drawer and gives the screen it shows. */
    static Fragment open(MainActivity main, int entry) {
        shadowOf(laidOut((ListView) main.findViewById(R.id.left_drawer))).performItemClick(entry);
        ShadowLooper.idleMainLooper();
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    static void press(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Lets the seconds pass, and one refresh more, so that the screens have shown them. */
    static void waitSeconds(long seconds) {
        ShadowLooper.idleMainLooper(seconds * 1000 + TimerValues.REFRESH_INTERVAL, TimeUnit.MILLISECONDS);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** A whole ride of the company in that row: riding, then parked, then Stop. */
    static void ride(int row, long ridingSeconds, long parkedSeconds) {
        MainActivity main = choose(startList(), row);
        press(main, R.id.startButton);
        waitSeconds(ridingSeconds);
        press(main, R.id.parkButton);
        waitSeconds(parkedSeconds);
        press(main, R.id.stopButton);
    }

    /** What a new process of the app holds: fresh models on the same database. */
    static void restart() {
        app().onCreate();
    }
}
