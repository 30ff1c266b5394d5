/*
 * Builds the dashboard from two view models. DashboardViewModel supplies the counts and business
 * name through data binding. InvoiceViewModel hands the invoice list to this activity through
 * onItemLoaded. Each list emission is diffed against the rows the adapter already shows, the same
 * list object is refilled, and only the changed rows are notified; an insertion at the top scrolls
 * the list back up. The business is read from storage again on every resume, so edits made in
 * BusinessEditor appear when the user returns.
 */
package com.lannetro.mkinv.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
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
import com.lannetro.mkinv.R;
import com.lannetro.mkinv.databinding.ActivityMainBinding;
import com.lannetro.mkinv.repository.data.Business;
import com.lannetro.mkinv.repository.data.Invoice;
import com.lannetro.mkinv.ui.adapter.InvoiceAdapter;
import com.lannetro.mkinv.ui.callbacks.ItemCallbacks;
import com.lannetro.mkinv.ui.callbacks.OnItemClicked;
import com.lannetro.mkinv.ui.view.CustomEdgeEffect;
import com.lannetro.mkinv.ui.viewmodels.DashboardViewModel;
import com.lannetro.mkinv.ui.viewmodels.InvoiceViewModel;
import com.lannetro.mkinv.util.CommonUtil;
import com.lannetro.mkinv.util.Constant;
import com.lannetro.mkinv.util.InvoiceDiffUtil;
import com.lannetro.mkinv.util.RateShareUtil;
import com.lannetro.mkinv.util.StorageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Dashboard: the business name, the item, client and invoice counts, and the invoice list.
 * Tapping an invoice opens it in CreateInvoiceActivity, delete asks for confirmation first, and
 * preview is handled by InvoiceAdapter.
 */
public class MainActivity extends AppCompatActivity implements ItemCallbacks<Invoice>, OnItemClicked<Invoice> {
    /**
     * Built in setEvents over invoices; updateList sends it diff results rather than full
     * refreshes.
     */
    InvoiceAdapter adapter;
    /**
     * The adapter's backing list. updateList diffs against its current rows before clearing and
     * refilling it, so it must stay the same object.
     */
    ArrayList<Invoice> invoices = new ArrayList<>();
    ActivityMainBinding binding;
    /**
     * Holds the counts and the business for the layout; it is bound with setModel and given a
     * fresh business in onResume.
     */
    DashboardViewModel model;
    /**
     * Supplies the invoice list and performs deletes; the list comes back through onItemLoaded.
     */
    InvoiceViewModel viewModel;
    /**
     * Null until loadBannerApplovin runs; onDestroy checks this before destroying the banner.
     */
    private MaxAdView adViewApplovin = null;

    /**
     * Puts a full-width banner, banner_height tall, into ad_view_container and starts loading it.
     * Every listener method is empty, so ad events change nothing here. It looks up
     * ad_view_container, so it must run after setContentView.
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
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The counts are LiveData, which the binding follows only with a lifecycle owner.
        binding.setLifecycleOwner(this);
        model = new ViewModelProvider(this).get(DashboardViewModel.class);
        // The observer must be set before getData, whose task observes the counts with it.
        model.setObserver(this);
        binding.setModel(model);
        model.getData();
        // The callback is set before setEvents calls getList, so the list has a receiver when it
        // is handed over.
        viewModel = new ViewModelProvider(this).get(InvoiceViewModel.class);
        viewModel.setCallback(this);
        loadBannerApplovin();
        setEvents();
    }

    private void setEvents() {
        adapter = new InvoiceAdapter(this, invoices, this);
        // onChanged fires only on full data-set changes, which updateList never sends; updateList
        // sets the empty view itself.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                binding.emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                // A new invoice comes first: show it rather than keep the old first row on top.
                if (positionStart == 0) binding.recyclerView.scrollToPosition(0);
            }
        });
        binding.recyclerView.setAdapter(adapter);
        // Called only after the adapter is built, since updateList dispatches diff results to it.
        viewModel.getList();
        binding.recyclerView.setEdgeEffectFactory(new RecyclerView.EdgeEffectFactory() {
            @NonNull
            @Override
            protected EdgeEffect createEdgeEffect(@NonNull RecyclerView view, int direction) {
                return new CustomEdgeEffect(MainActivity.this);
            }
        });
        binding.newInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new invoice is started without the "invoice" extra that onItemClicked passes.
                startActivity(new Intent(MainActivity.this, CreateInvoiceActivity.class));
            }
        });
        binding.items.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, ItemActivity.class));
            }
        });
        binding.clients.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, CustomerActivity.class));
            }
        });
        binding.business.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, BusinessEditor.class);
                // Opened from here the editor shows its back button.
                intent.putExtra("showBack", true);
                startActivity(intent);
            }
        });
        binding.privacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, PrivacyPolicy.class));
            }
        });
        binding.shareApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RateShareUtil.getInstance(MainActivity.this).shareApp();
            }
        });
        binding.rateApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RateShareUtil.getInstance(MainActivity.this).showRateDialogForced();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The business may have been edited in BusinessEditor, so the name is read again.
        model.setBusiness(StorageUtil.getInstance().getObject(Constant.BUSINESS_DETAIL, Business.class));
        // invalidateAll makes the binding evaluate every expression again, so the business set
        // just above shows at once.
        binding.invalidateAll();
        CommonUtil.getInstance().setFullScreen(getWindow(), false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Focus returns after dialogs such as the delete prompt close, so full screen is set
            // again then.
            CommonUtil.getInstance().setFullScreen(getWindow(), false);
        }
    }

    @Override
    public void onItemLoaded(LiveData<List<Invoice>> items) {
        // getValue can be null before the first load, and updateList treats null as an empty list.
        // observe then delivers later emissions; if it delivers the current value again, the diff
        // finds no change.
        updateList(items.getValue());
        items.observe(this, new Observer<List<Invoice>>() {
            @Override
            public void onChanged(List<Invoice> items) {
                updateList(items);
            }
        });
    }

    private void updateList(List<Invoice> items) {
        if (items == null)
            items = new ArrayList<>();
        // The diff must be computed while invoices still holds the old rows, before the clear
        // below removes them.
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new InvoiceDiffUtil(items, this.invoices));
        this.invoices.clear();
        this.invoices.addAll(items);
        // Sends only range notifications, so the adapter's onChanged observer does not run. For
        // example, old rows [A, B] and new rows [C, A, B] give one insertion at position 0 when
        // InvoiceDiffUtil matches A and B, and the observer then scrolls to the top.
        diffResult.dispatchUpdatesTo(adapter);
        binding.emptyView.setVisibility(this.invoices.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClicked(Invoice invoice) {
        Intent intent = new Intent(this, CreateInvoiceActivity.class);
        // The extra is the invoice id, a long.
        intent.putExtra("invoice", invoice.getId());
        startActivity(intent);
    }

    @Override
    public void onItemDelete(Invoice invoice) {
        // The invoice is deleted only after the user answers Yes. No just closes the dialog.
        new AlertDialog.Builder(this, R.style.AlertDialogCustom)
                .setMessage("Do you want to delete this invoice?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // invoices is not edited here; the row leaves the screen when the observed
                        // list emits again without it.
                        viewModel.deleteItem(invoice);
                    }
                }).setNegativeButton("No", null)
                .show();
    }
}
