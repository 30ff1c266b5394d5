package com.lannetro.mkinv.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.lannetro.mkinv.R;
import com.lannetro.mkinv.databinding.ActivityCropBinding;
import com.lannetro.mkinv.util.CommonUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

/**
 * Crops the image given as a Uri string in the "uri" extra. The Done action saves the crop as a
 * PNG in app storage and returns its absolute path in the "path" extra with RESULT_OK. Back returns
 * RESULT_CANCELED.
 */
public class CropActivity extends AppCompatActivity {

    private static final int MENU_DONE = 1;

    ActivityCropBinding binding;
    private MaxAdView adViewApplovin = null;

    public void loadBannerApplovin() {
        adViewApplovin = new MaxAdView(getResources().getString(R.string.bannerApplovin), this);
        adViewApplovin.setListener(new MaxAdViewAdListener() {

            @Override
            public void onAdLoaded(MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {

            }

            @Override
            public void onAdExpanded(MaxAd ad) {

            }

            @Override
            public void onAdCollapsed(MaxAd ad) {

            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {

            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

            }
        });

        // Stretch to the width of the screen for banners to be fully functional
        int width = ViewGroup.LayoutParams.MATCH_PARENT;

        // The resource is read in pixels, so no dp conversion follows.
        int heightPx = getResources().getDimensionPixelSize(R.dimen.banner_height);

        adViewApplovin.setLayoutParams(new FrameLayout.LayoutParams(width, heightPx));

        ViewGroup rootView = findViewById(R.id.ad_view_container);
        rootView.addView(adViewApplovin);

        // Load the ad
        adViewApplovin.loadAd();
    }

    @Override
    protected void onDestroy() {
        if (adViewApplovin != null) {
            adViewApplovin.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        binding = ActivityCropBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setTitle("Crop Image");
        // The toolbar carries the Done action through the options menu.
        setSupportActionBar(binding.toolbar);
        binding.cropImageView.setImageUriAsync(Uri.parse(getIntent().getStringExtra("uri")));
        loadBannerApplovin();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_DONE, Menu.NONE, "Done").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_DONE) {
            saveCrop();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Writes the cropped image as a PNG and finishes with its path. Nothing happens while no image
     * is shown.
     */
    private void saveCrop() {
        Bitmap cropped = binding.cropImageView.getCroppedImage();
        if (cropped == null) {
            return;
        }
        // Each crop gets a new file in getFilesDir(), so the stored business keeps its logo file
        // until it is saved with this one.
        File file = new File(getFilesDir(), "icon_" + UUID.randomUUID() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        Intent data = new Intent();
        data.putExtra("path", file.getAbsolutePath());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        CommonUtil.getInstance().setFullScreen(getWindow(), false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            CommonUtil.getInstance().setFullScreen(getWindow(), false);
        }
    }
}
