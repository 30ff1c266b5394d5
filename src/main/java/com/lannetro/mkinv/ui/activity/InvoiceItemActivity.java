/*
 * Shows the line items of one invoice, chosen by the "invoice" int extra, and lets the user edit
 * each one's count, discount and price. The view model gets this activity as its callback and is
 * then asked for the invoice's list. onItemLoaded observes the LiveData it receives, and each
 * emission goes through updateList, which diffs it against the items list the adapter was built
 * with and refills that same list. Saving in the item dialog writes to the database on a
 * background thread. A banner ad is added to a container and released in onDestroy.
 */
package com.lannetro.mkinv.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.lannetro.mkinv.App;
import com.lannetro.mkinv.R;
import com.lannetro.mkinv.databinding.ActivityInvoiceItemBinding;
import com.lannetro.mkinv.repository.data.InvoiceItem;
import com.lannetro.mkinv.repository.data.InvoiceItemDetails;
import com.lannetro.mkinv.ui.adapter.AddInvoiceItemAdapter;
import com.lannetro.mkinv.ui.callbacks.ItemCallbacks;
import com.lannetro.mkinv.ui.callbacks.OnItemClicked;
import com.lannetro.mkinv.ui.dialog.InvoiceItemDialog;
import com.lannetro.mkinv.ui.view.CustomEdgeEffect;
import com.lannetro.mkinv.ui.viewmodels.InvoiceItemViewModel;
import com.lannetro.mkinv.util.CommonUtil;
import com.lannetro.mkinv.util.InvoiceItemDiffUtil;

import java.util.ArrayList;
import java.util.List;

public class InvoiceItemActivity extends AppCompatActivity implements ItemCallbacks<InvoiceItem>, OnItemClicked<InvoiceItem> {
    /**
     * Built in setEvents from the items list below, so updateList refills that one list object
     * instead of assigning a new one.
     */
    AddInvoiceItemAdapter adapter;
    ArrayList<InvoiceItem> items = new ArrayList<>();
    /**
     * Invoice id from the intent, or Integer.MAX_VALUE (2147483647) when the extra is absent; it
     * is used for the adapter, the list query and every inserted row.
     */
    int invoice;
    ActivityInvoiceItemBinding binding;
    InvoiceItemViewModel viewModel;
    /**
     * Stays null until loadBannerApplovin runs, which is why onDestroybannerAds checks it.
     */
    private MaxAdView adViewApplovin = null;

    /**
     * Must run after setContentView, because the banner is attached to ad_view_container found in
     * the inflated layout. Every listener method is empty, so load and display failures are
     * ignored and the container simply stays without a banner.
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

        // Height comes from the banner_height dimension converted to pixels, while the width is
        // MATCH_PARENT.
        int heightPx = getResources().getDimensionPixelSize(R.dimen.banner_height);

        adViewApplovin.setLayoutParams(new FrameLayout.LayoutParams(width, heightPx));

        ViewGroup rootView = findViewById(R.id.ad_view_container);
        rootView.addView(adViewApplovin);

        // Load the ad
        adViewApplovin.loadAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the banner after the activity's own teardown; the null check covers a destroy
        // before the banner was created.
        onDestroybannerAds();

    }


    public void onDestroybannerAds() {
        if (adViewApplovin != null) {
            adViewApplovin.destroy();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor only takes effect once FLAG_TRANSLUCENT_STATUS is cleared, and both
        // calls exist only from API 21 (Lollipop).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        binding = ActivityInvoiceItemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Lets LiveData bound in the layout follow this activity's lifecycle.
        binding.setLifecycleOwner(this);
        invoice = getIntent().getIntExtra("invoice", Integer.MAX_VALUE);
        viewModel = new ViewModelProvider(this).get(InvoiceItemViewModel.class);
        // Set before setEvents, which calls getList, so the callback is in place when the list is
        // requested.
        viewModel.setCallback(this);
        loadBannerApplovin();
        setEvents();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Full screen is applied here and again each time the window regains focus.
        CommonUtil.getInstance().setFullScreen(getWindow(), false);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            CommonUtil.getInstance().setFullScreen(getWindow(), false);
        }
    }


    private void setEvents() {
        // With no animator, the diff updates from updateList apply without change animations.
        binding.recyclerView.setItemAnimator(null);
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        adapter = new AddInvoiceItemAdapter(this, items, invoice, this);
        // onChanged fires only for whole-dataset notifications, not for the granular ones DiffUtil
        // dispatches, so updateList also sets the empty view itself.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                binding.emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });
        binding.recyclerView.setAdapter(adapter);
        // Requested only after the adapter exists, since updateList dispatches to it.
        viewModel.getList(invoice);
        binding.recyclerView.setEdgeEffectFactory(new RecyclerView.EdgeEffectFactory() {
            @NonNull
            @Override
            protected EdgeEffect createEdgeEffect(@NonNull RecyclerView view, int direction) {
                return new CustomEdgeEffect(InvoiceItemActivity.this);
            }
        });
        binding.done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the screen; edits are already written when each dialog is saved.
                finish();
            }
        });
        binding.createNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 24 is also used by ItemActivity for the same screen.
                startActivityForResult(new Intent(InvoiceItemActivity.this, AddItemActivity.class), 24);
            }
        });
    }


    @Override
    public void onItemLoaded(LiveData<List<InvoiceItem>> items) {
        items.observe(this, new Observer<List<InvoiceItem>>() {
            @Override
            public void onChanged(List<InvoiceItem> invoiceItems) {
                updateList(invoiceItems);
            }
        });
    }

    /**
     * A null list is treated as empty. The diff must be computed before this.items is cleared:
     * with current [A, B] and new [B, C] it yields remove A and insert C, but computed after
     * clearing it would compare against an empty list.
     */
    private void updateList(List<InvoiceItem> items) {
        Log.e("data_updated", "here");
        if (items == null)
            items = new ArrayList<>();
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new InvoiceItemDiffUtil(items, this.items));
        this.items.clear();
        this.items.addAll(items);
        diffResult.dispatchUpdatesTo(adapter);
        // Set here because the granular updates above do not reach the adapter observer's
        // onChanged.
        binding.emptyView.setVisibility(this.items.isEmpty() ? View.VISIBLE : View.GONE);
    }


    @Override
    public void onItemClicked(InvoiceItem _item) {
        // The dialog works on a new InvoiceItem built from the clicked one; both are logged after
        // saving.
        InvoiceItem item = new InvoiceItem(_item);
        Log.e("old_value", item.toString());
        InvoiceItemDialog dialog = new InvoiceItemDialog(this, item, new InvoiceItemDialog.InvoiceItemDetailsCallbacks() {
            @Override
            public void onSaveClicked(InvoiceItem details) {
                // The database calls run on AsyncTask's background executor, not on the main
                // thread.
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        // An item_id of 0 is treated as no row yet for this invoice: a non-zero
                        // count inserts one, for example count 3 inserts (id, invoice, discount,
                        // 3, new_price), and a zero count writes nothing. For an existing row, a
                        // count of 0 deletes it and any other count updates it.
                        if (details.getItem_id() == 0L) {
                            if (details.getCount() != 0) {
                                InvoiceItemDetails invoiceItemDetails = new InvoiceItemDetails(details.id, invoice, details.getDiscount(), details.getCount(), details.getNew_price());
                                App.database.invoiceItemsDao().insertInvoiceItem(invoiceItemDetails);
                            }
                        } else {
                            if (details.getCount() == 0) {
                                App.database.invoiceItemsDao().deleteInvoiceItem(details.getInvoiceItemDetail());
                            } else {
                                App.database.invoiceItemsDao().updateInvoiceItem(details.getInvoiceItemDetail());
                            }
                        }
                        Log.e("new_value", details.toString());
                        Log.e("new_old_value", _item.toString());
                    }
                });
            }

            @Override
            public void onCancelClicked() {

            }
        });
        dialog.show();
    }

    /**
     * Left empty, so a delete request from the adapter has no effect on this screen.
     */
    @Override
    public void onItemDelete(InvoiceItem item) {

    }
}
