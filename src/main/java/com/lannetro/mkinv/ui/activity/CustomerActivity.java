/*
 * Shows the client list and sends each tap either to the client editor or, when picking, back to
 * the caller as a result. The view model is given this activity as its callback and hands the list
 * over as LiveData through onItemLoaded. Each emission refills the one items list the adapter was
 * built with, and the full data-set change that follows shows or hides the empty view. The adapter
 * must exist before viewModel.getList runs, so setEvents builds it first. The screen's back button
 * and system back both go through onBackPressed, which finishes after a short pause.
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
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.lannetro.mkinv.R;
import com.lannetro.mkinv.databinding.ActivityCustomerBinding;
import com.lannetro.mkinv.repository.data.Customer;
import com.lannetro.mkinv.ui.adapter.CustomerAdapter;
import com.lannetro.mkinv.ui.callbacks.ItemCallbacks;
import com.lannetro.mkinv.ui.callbacks.OnItemClicked;
import com.lannetro.mkinv.ui.view.CustomEdgeEffect;
import com.lannetro.mkinv.ui.viewmodels.CustomerViewModel;
import com.lannetro.mkinv.util.CommonUtil;
import com.lannetro.mkinv.util.StorageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists all clients. Tapping one opens AddCustomerActivity with that client and delete asks for
 * confirmation first. Started with the boolean extra "select" set to true, the screen picks a
 * client instead: delete is hidden, and a tap returns the client as JSON in the "item" extra with
 * RESULT_OK and finishes.
 */
public class CustomerActivity extends AppCompatActivity implements ItemCallbacks<Customer>, OnItemClicked<Customer> {
    /**
     * Built in setEvents over items, with delete offered only when not picking; updateList
     * notifies it after each refill.
     */
    CustomerAdapter adapter;
    /**
     * One list object for the screen's lifetime, handed to the adapter when it is built;
     * updateList clears and refills it rather than assigning a new list, because the adapter was
     * given this object.
     */
    ArrayList<Customer> items = new ArrayList<>();
    ActivityCustomerBinding binding;
    CustomerViewModel viewModel;
    /**
     * Read once from the "select" extra in onCreate; it decides the title, whether rows offer
     * delete, and what a tap does.
     */
    boolean isSelect;
    /**
     * Null until loadBannerApplovin runs; onDestroy checks this before destroying the banner.
     */
    private MaxAdView adViewApplovin = null;

    /**
     * Puts a full-width banner, banner_height tall, into ad_view_container and starts loading it.
     * Every listener method is empty, so loads, clicks and failures change nothing on the screen.
     * It looks up ad_view_container, so it must run after setContentView, as onCreate does.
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
        // On API 21 and up the status bar is drawn transparent; the translucent flag is cleared so
        // the colour set next takes effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        binding = ActivityCustomerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A missing extra counts as false, so a plain start gives the editing list.
        isSelect = getIntent().getBooleanExtra("select", false);
        if (isSelect) {
            binding.title.setText("Select Client");
        }
        // The callback is set before setEvents calls getList, so the list has a receiver when it
        // is handed over.
        viewModel = new ViewModelProvider(this).get(CustomerViewModel.class);
        viewModel.setCallback(this);
        loadBannerApplovin();
        setEvents();
    }

    private void setEvents() {
        // Picking a client hides the delete button on every row.
        adapter = new CustomerAdapter(this, items, !isSelect, this);
        // Runs on the full refreshes sent by updateList; with no clients the empty view replaces
        // the list.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                binding.emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });
        binding.recyclerView.setAdapter(adapter);
        // Called only after the adapter exists, since updateList calls notifyDataSetChanged on it.
        viewModel.getList();
        // Overscroll at either end of the list uses CustomEdgeEffect.
        binding.recyclerView.setEdgeEffectFactory(new RecyclerView.EdgeEffectFactory() {
            @NonNull
            @Override
            protected EdgeEffect createEdgeEffect(@NonNull RecyclerView view, int direction) {
                return new CustomEdgeEffect(CustomerActivity.this);
            }
        });
        binding.createNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 24 is used both here and when a tapped client is opened for
                // editing.
                startActivityForResult(new Intent(CustomerActivity.this, AddCustomerActivity.class), 24);
            }
        });
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed so this button gets the same delayed close as system
                // back.
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // A full-screen dialog from layout_remove_border that cannot be cancelled covers the
        // screen for 500 ms, then the activity finishes. No result is set on this path, so a
        // caller that asked for a client gets RESULT_CANCELED.
        Dialog dialog = new Dialog(CustomerActivity.this, android.R.style.Theme_Black);
        View dialogView = LayoutInflater.from(CustomerActivity.this).inflate(R.layout.layout_remove_border, null);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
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
    public void onItemLoaded(LiveData<List<Customer>> items) {
        // getValue can be null before the first load, and updateList treats null as an empty list.
        // observe then delivers later emissions and may deliver the current value again, which
        // only refills the same rows.
        updateList(items.getValue());
        items.observe(this, new Observer<List<Customer>>() {
            @Override
            public void onChanged(List<Customer> items) {
                updateList(items);
            }
        });
    }

    private void updateList(List<Customer> items) {
        if (items == null)
            items = new ArrayList<>();
        this.items.clear();
        this.items.addAll(items);
        // A full refresh; the data observer above sets the empty view.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClicked(Customer item) {
        if (isSelect) {
            Intent data = new Intent();
            // The client goes back in the same JSON form StorageUtil.serialize produces, so the
            // caller must read the "item" extra with the matching StorageUtil call.
            data.putExtra("item", StorageUtil.getInstance().serialize(item));
            setResult(RESULT_OK, data);
            finish();
            return;
        }
        // Outside picking, the same JSON form goes to AddCustomerActivity in its "item" extra,
        // with request code 24.
        Intent intent = new Intent(this, AddCustomerActivity.class);
        intent.putExtra("item", StorageUtil.getInstance().serialize(item));
        startActivityForResult(intent, 24);
    }

    @Override
    public void onItemDelete(Customer item) {
        // The client is deleted only after the user answers Yes. No just closes the dialog.
        new AlertDialog.Builder(this, R.style.AlertDialogCustom)
                .setMessage("Do you want to delete this client?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // items is not edited here; the row leaves the screen when the observed
                        // list emits again without it.
                        viewModel.deleteItem(item);
                    }
                }).setNegativeButton("No", null)
                .show();
    }
}
