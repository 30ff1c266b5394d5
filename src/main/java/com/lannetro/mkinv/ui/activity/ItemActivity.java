/*
 * Lists every stored item from ItemViewModel, lets the user open one for editing in
 * AddItemActivity, create a new one, or delete one after a confirmation. The list flow matches the
 * invoice screen: the view model gets this activity as its callback, onItemLoaded applies the
 * current LiveData value and then observes it, and updateList diffs each list against the items
 * list the adapter holds and refills that list. Tapping an item serializes it into the "item"
 * extra. Back navigation goes through a short full-screen dialog that finishes the activity after
 * 500 ms. A banner ad is shown and, together with the interstitial, released in onDestroy.
 */
package com.lannetro.mkinv.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EdgeEffect;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.lannetro.mkinv.R;
import com.lannetro.mkinv.databinding.ActivityItemBinding;
import com.lannetro.mkinv.repository.data.Item;
import com.lannetro.mkinv.ui.adapter.ItemsAdapter;
import com.lannetro.mkinv.ui.callbacks.ItemCallbacks;
import com.lannetro.mkinv.ui.callbacks.OnItemClicked;
import com.lannetro.mkinv.ui.view.CustomEdgeEffect;
import com.lannetro.mkinv.ui.viewmodels.ItemViewModel;
import com.lannetro.mkinv.util.CommonUtil;
import com.lannetro.mkinv.util.ItemDiffUtil;
import com.lannetro.mkinv.util.StorageUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ItemActivity extends AppCompatActivity implements ItemCallbacks<Item>, OnItemClicked<Item> {
    /**
     * Built in setEvents from the items list below, which updateList refills in place.
     */
    ItemsAdapter adapter;
    ArrayList<Item> items = new ArrayList<>();
    ActivityItemBinding binding;
    ItemViewModel viewModel;
    /**
     * Null until loadBannerApplovin runs; onDestroy checks it before destroying.
     */
    private MaxAdView adViewApplovin = null;

    /**
     * Needs the content view set first, because the banner is added to ad_view_container. Every
     * listener method is empty, so failures leave the container without a banner.
     */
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

        // Banner height comes from the banner_height dimension in pixels; width is MATCH_PARENT.
        int heightPx = getResources().getDimensionPixelSize(R.dimen.banner_height);

        adViewApplovin.setLayoutParams(new FrameLayout.LayoutParams(width, heightPx));

        ViewGroup rootView = findViewById(R.id.ad_view_container);
        rootView.addView(adViewApplovin);

        // Load the ad
        adViewApplovin.loadAd();
    }
    /**
     * Created only in loadFullScreenApplovin; onDestroyInterstitialAds checks it for null.
     */
    private MaxInterstitialAd interstitialAd;
    /**
     * Count of consecutive failed interstitial loads; reset to 0 when a load succeeds.
     */
    private int retryAttempt;

    /**
     * Each load failure schedules another load, each hidden or failed display loads the next ad,
     * and the first load starts at the end of this method.
     */
    public void loadFullScreenApplovin() {
        interstitialAd = new MaxInterstitialAd(getString(R.string.fullScrennApplovin), this);
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(final MaxAd maxAd) {
                // Reset retry attempt
                retryAttempt = 0;
            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                // Retry with exponentially higher delays, up to 64 seconds
                retryAttempt++;
                // Delay is 2 to the power of min(6, retryAttempt) seconds: attempt 1 waits 2 s,
                // attempt 3 waits 8 s, and attempt 6 and above wait 64 s.
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

                // A Handler built without arguments posts to the looper of the thread it is
                // created on.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        interstitialAd.loadAd();
                    }
                }, delayMillis);
            }

            @Override
            public void onAdDisplayFailed(final MaxAd maxAd, final MaxError error) {
                // Interstitial ad failed to display; load the next ad
                interstitialAd.loadAd();
            }

            @Override
            public void onAdDisplayed(final MaxAd maxAd) {}

            @Override
            public void onAdClicked(final MaxAd maxAd) {}

            @Override
            public void onAdHidden(final MaxAd maxAd) {
                // Interstitial ad is hidden. Pre-load the next ad
                interstitialAd.loadAd();
            }
        });

        // Load the first ad
        interstitialAd.loadAd();
    }


    /**
     * If no ad is loaded yet, nothing is shown and the call returns quietly.
     */
    private void showInterstitialAd() {
        if (interstitialAd.isReady()) {
            interstitialAd.showAd();
        }
    }

    public void onDestroyInterstitialAds() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }
    @Override
    protected void onDestroy() {
        // Both ads are released before super.onDestroy, unlike the invoice screen, which releases
        // its banner afterwards.
        if (adViewApplovin != null) {
            adViewApplovin.destroy();
        }
        onDestroyInterstitialAds();
        super.onDestroy();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        binding = ActivityItemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The callback is set before setEvents calls getList.
        viewModel = new ViewModelProvider(this).get(ItemViewModel.class);
        viewModel.setCallback(this);
        loadBannerApplovin();
        setEvents();
    }


    private void setEvents() {
        adapter = new ItemsAdapter(this, items, this);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                binding.emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });
        // Attached before getList so that updateList always has an adapter to dispatch to.
        binding.recyclerView.setAdapter(adapter);
        viewModel.getList();
        // Each scroll edge gets a CustomEdgeEffect instead of the default glow.
        binding.recyclerView.setEdgeEffectFactory(new RecyclerView.EdgeEffectFactory() {
            @NonNull
            @Override
            protected EdgeEffect createEdgeEffect(@NonNull RecyclerView view, int direction) {
                return new CustomEdgeEffect(ItemActivity.this);
            }
        });
        binding.createNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(ItemActivity.this, AddItemActivity.class), 24);
            }
        });
        // Routed through the overridden onBackPressed, so the toolbar arrow and the system back
        // key behave the same way.
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
    /**
     * Shows a non-cancelable, full-screen dialog with layout_remove_border on a transparent
     * background, then dismisses it and finishes 500 ms later. Because it is non-cancelable,
     * pressing back again during that time does not close the dialog.
     */
    @Override
    public void onBackPressed() {
        Dialog dialog = new Dialog(ItemActivity.this, android.R.style.Theme_Black);
        View dialogView = LayoutInflater.from(ItemActivity.this).inflate(R.layout.layout_remove_border, null);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // getWindow is called after the dialog is created, so the window exists here.
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent1);
        dialog.setContentView(dialogView);
        dialog.setCancelable(false);
        dialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
                finish();
            }
        }, 500);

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

    @Override
    public void onItemLoaded(LiveData<List<Item>> items) {
        // Applies any value already present at once; the observer below also receives the current
        // value once the activity reaches the started state, so the same list can pass through
        // updateList twice.
        updateList(items.getValue());
        items.observe(this, new Observer<List<Item>>() {
            @Override
            public void onChanged(List<Item> items) {
                updateList(items);
            }
        });
    }

    /**
     * A null list counts as empty. The diff is computed against this.items before it is cleared;
     * for example, current [A, B] and new [A] gives a single removal at position 1.
     */
    private void updateList(List<Item> items) {
        if (items == null)
            items = new ArrayList<>();
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ItemDiffUtil(items, this.items));
        this.items.clear();
        this.items.addAll(items);
        diffResult.dispatchUpdatesTo(adapter);
        // Set directly because DiffUtil's granular notifications do not trigger the adapter
        // observer's onChanged.
        binding.emptyView.setVisibility(this.items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClicked(Item item) {
        Intent intent = new Intent(this, AddItemActivity.class);
        // The item is passed as serialized data under the "item" extra; apart from that extra, the
        // Intent and the request code 24 match the one used to create a new item.
        intent.putExtra("item", StorageUtil.getInstance().serialize(item));
        startActivityForResult(intent, 24);
    }

    @Override
    public void onItemDelete(Item item) {
        // The item is deleted only on "Yes"; "No" has a null listener and just closes the dialog.
        new AlertDialog.Builder(this, R.style.AlertDialogCustom)
                .setMessage("Do you want to delete this item?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        viewModel.deleteItem(item);
                    }
                }).setNegativeButton("No", null)
                .show();

    }
}
