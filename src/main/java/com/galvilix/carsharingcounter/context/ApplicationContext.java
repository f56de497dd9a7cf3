package com.galvilix.carsharingcounter.context;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.google.android.gms.b.c;
import com.google.android.gms.b.e;
import com.google.android.gms.b.f;
import com.google.android.gms.b.k;
import com.galvilix.carsharingcounter.database.CarsharingDatabase;
import com.galvilix.carsharingcounter.model.CarSharingInfoVO;
import com.galvilix.carsharingcounter.model.Rental;
import com.galvilix.carsharingcounter.model.TimerValues;

/**
 * Holds the shared models and the database. The static instance is set in onCreate and is null
 * before that.
 */
public class ApplicationContext extends Application {

    public Rental counterState;
    public TimerValues timerValues;
    public CarSharingInfoVO carSharingInfo;
    public CarsharingDatabase database;

    private k tracker;

    private static ApplicationContext instance;

    /**
     * Writes through the static instance, so it must run after onCreate assigns it. It also opens
     * the database synchronously.
     */
    private void initModels(){

        instance.counterState = new Rental();
        instance.timerValues = new TimerValues();
        instance.carSharingInfo = new CarSharingInfoVO();
        instance.database = new CarsharingDatabase(this);

    }

    /**
     * Synchronized so that concurrent first calls create only one tracker. Only the first call
     * installs a default uncaught exception handler, built from the tracker and the handler
     * already in place.
     */
    public synchronized k getTracker(Context context) {
        if (tracker == null) {
            tracker = c.a(context).a("UA-00000000-0");
            Thread.setDefaultUncaughtExceptionHandler(new com.google.android.gms.b.b(tracker, Thread.getDefaultUncaughtExceptionHandler(), context));
        }
        return tracker;
    }

    /**
     * Returns null until onCreate has run.
     */
    public ApplicationContext getInstance(){
        return  instance;
    }

    public void sendScreenView(Context context, String screenName) {

        k t = getTracker(context);
        t.a(screenName);
        t.a(new e().a());
    }

    public void sendEvent(Context context, String category, String action) {

        // Passing null for both leaves label and value unset on the event.
        sendEvent(context, category, action, null, null);

    }

    public void sendEvent(Context context, String category, String action, String label, Long value) {

        k t = getTracker(context);
        f  b = new f();
        b.a(category);
        b.b(action);
        if (label != null) b.c(label);
        if (value != null) b.a(value.longValue());
        t.a(b.a());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before initModels, which reads instance.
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
