/*
 * Holds process-wide state for the Android app: onCreate stores the instance in a static field and
 * builds the shared model objects and the database wrapper, which other code reads through the
 * public fields. Screen views and events go through one analytics tracker that is created on first
 * use, and that same first use installs the crash reporter. The other lifecycle overrides only
 * call the superclass.
 */
package com.galvilix.carsharingcounter.context;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.google.android.gms.analytics.ExceptionReporter;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.galvilix.carsharingcounter.database.CarsharingDatabase;
import com.galvilix.carsharingcounter.model.CarSharingInfoVO;
import com.galvilix.carsharingcounter.model.Rental;
import com.galvilix.carsharingcounter.model.TimerValues;

public class ApplicationContext extends Application {

    public Rental counterState;
    public TimerValues timerValues;
    public CarSharingInfoVO carSharingInfo;
    public CarsharingDatabase database;

    private Tracker tracker;

    private static ApplicationContext instance;

    /**
     * Writes through the static instance, so this must run after onCreate has set instance to
     * this; called earlier it throws NullPointerException.
     */
    private void initModels(){

        instance.counterState = new Rental();
        instance.timerValues = new TimerValues();
        instance.carSharingInfo = new CarSharingInfoVO();
        instance.database = new CarsharingDatabase(this);

    }

    /**
     * Synchronized so that concurrent first calls create only one tracker and wrap the
     * uncaught-exception handler only once. Later calls return the cached tracker, and the context
     * from the first call is the one kept.
     */
    public synchronized Tracker getTracker(Context context) {
        if (tracker == null) {
            tracker = GoogleAnalytics.getInstance(context).newTracker("UA-00000000-0");
            // The reporter wraps the handler installed before it, so a crash is sent as a hit and
            // then still reaches the previous handler.
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionReporter(tracker, Thread.getDefaultUncaughtExceptionHandler(), context));
        }
        return tracker;
    }

    /**
     * Returns the static instance, which is null until onCreate has run.
     */
    public ApplicationContext getInstance(){
        return  instance;
    }

    public void sendScreenView(Context context, String screenName) {

        Tracker t = getTracker(context);
        t.setScreenName(screenName);
        t.send(new HitBuilders.ScreenViewBuilder().build());
    }

    public void sendEvent(Context context, String category, String action) {

        sendEvent(context, category, action, null, null);

    }

    public void sendEvent(Context context, String category, String action, String label, Long value) {

        Tracker t = getTracker(context);
        HitBuilders.EventBuilder b = new HitBuilders.EventBuilder();
        b.setCategory(category);
        b.setAction(action);
        // A null label or value is left off the hit; the three-argument sendEvent relies on this
        // by passing both as null.
        if (label != null) b.setLabel(label);
        if (value != null) b.setValue(value.longValue());
        t.send(b.build());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initModels();

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
