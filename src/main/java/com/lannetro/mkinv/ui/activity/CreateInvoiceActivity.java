/*
 * Lets the user build or edit an invoice on one screen, covering the client, number, dates, lines
 * and round-off choice. The view model supplies the details, client and line list, and reports
 * back through onInvoiceLoaded and onItemLoaded. This activity mirrors the lines into its own list
 * for the adapter and recomputes the subtotal and total on every change. Line edits and deletions
 * go to the invoice item DAO on a background thread, and the draft's LiveData then refreshes the
 * list. Saving hands an Invoice to the view model; its reply with the saved lines builds a
 * PrintModel, starts the preview and finishes this screen.
 */
package com.lannetro.mkinv.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EdgeEffect;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.lannetro.mkinv.databinding.ActivityCreateInvoiceBinding;
import com.lannetro.mkinv.repository.data.Customer;
import com.lannetro.mkinv.repository.data.Invoice;
import com.lannetro.mkinv.repository.data.InvoiceDetail;
import com.lannetro.mkinv.repository.data.InvoiceItem;
import com.lannetro.mkinv.repository.data.forPdf.PrintModel;
import com.lannetro.mkinv.ui.adapter.InvoiceItemAdapter;
import com.lannetro.mkinv.ui.callbacks.InvoiceItemCallbacks;
import com.lannetro.mkinv.ui.callbacks.OnItemClicked;
import com.lannetro.mkinv.ui.dialog.InvoiceDetailsDialog;
import com.lannetro.mkinv.ui.dialog.InvoiceItemDialog;
import com.lannetro.mkinv.ui.view.CustomEdgeEffect;
import com.lannetro.mkinv.ui.viewmodels.CreateInvoiceViewModel;
import com.lannetro.mkinv.util.CommonUtil;
import com.lannetro.mkinv.util.Constant;
import com.lannetro.mkinv.util.CreatePrintModel;
import com.lannetro.mkinv.util.InvoiceItemDiffUtil;
import com.lannetro.mkinv.util.StorageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates a new invoice or edits a stored one (extra "invoice", its id). The lines are edited in
 * the draft invoice Integer.MAX_VALUE, which is cleared when the screen closes. Done saves the
 * invoice and opens its preview.
 */
public class CreateInvoiceActivity extends AppCompatActivity implements InvoiceItemCallbacks<InvoiceItem>, OnItemClicked<InvoiceItem> {
    /**
     * The adapter is created in setEvents around the items list, and updateList sends its diffs to
     * it.
     */
    InvoiceItemAdapter adapter;
    /**
     * The adapter holds this same list instance, and updateList refills it in place, so the field
     * must never be reassigned.
     */
    ArrayList<InvoiceItem> items = new ArrayList<>();
    ActivityCreateInvoiceBinding binding;
    CreateInvoiceViewModel viewModel;
    /**
     * This stays null until loadBannerApplovin runs, which is why onDestroybannerAds checks it
     * first.
     */
    private MaxAdView adViewApplovin = null;

    /**
     * Creates the banner from the unit id in resources and gives it a listener that ignores every
     * event. It then sizes the banner to full width by the banner_height dimension, adds it to
     * ad_view_container and starts loading. It needs the content view in place, so onCreate calls
     * it after setContentView.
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

        // getDimensionPixelSize already returns pixels.
        int heightPx = getResources().getDimensionPixelSize(R.dimen.banner_height);

        adViewApplovin.setLayoutParams(new FrameLayout.LayoutParams(width, heightPx));

        // findViewById returns null if the layout has no ad_view_container, and addView would then
        // throw.
        ViewGroup rootView = findViewById(R.id.ad_view_container);
        rootView.addView(adViewApplovin);

        // Load the ad
        adViewApplovin.loadAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        onDestroybannerAds();
        // The draft lines are dropped when the screen closes, saved or not, but kept through a
        // rotation.
        if (!isChangingConfigurations()) viewModel.clearTempItems();
    }


    /**
     * Does nothing when loadBannerApplovin never ran.
     */
    public void onDestroybannerAds() {
        if (adViewApplovin != null) {
            adViewApplovin.destroy();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor exists only from Lollipop on, so older devices keep the theme's status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        binding = ActivityCreateInvoiceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.setLifecycleOwner(this);
        // The view model is scoped to this activity, so it and its LiveData survive a rotation.
        viewModel = new ViewModelProvider(this).get(CreateInvoiceViewModel.class);
        // setModel hands the view model to the layout's data binding, which needs the lifecycle
        // owner set just above to follow LiveData.
        binding.setModel(viewModel);
        // The callback must be set before setInvoiceId and loadData, which both report back
        // through it.
        viewModel.setCallback(this);
        // Without the extra this is a new invoice: the view model already proposes number
        // INDEX + 1, today and today + 7 days. After a rotation the kept view model has it.
        if (savedInstanceState == null)
            viewModel.setInvoiceId(getIntent().getLongExtra("invoice", Integer.MAX_VALUE));
        loadBannerApplovin();
        setEvents();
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


    private void setEvents() {
        // With no item animator, the diff updates from updateList apply at once.
        binding.recyclerView.setItemAnimator(null);
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        adapter = new InvoiceItemAdapter(this, items, this);
        binding.recyclerView.setAdapter(adapter);
        // The list is requested only after the adapter exists, since updateList sends its diff to
        // the adapter.
        viewModel.loadData();
        binding.recyclerView.setEdgeEffectFactory(new RecyclerView.EdgeEffectFactory() {
            @NonNull
            @Override
            protected EdgeEffect createEdgeEffect(@NonNull RecyclerView view, int direction) {
                // Every overscroll edge of the list uses CustomEdgeEffect, whatever the direction.
                return new CustomEdgeEffect(CreateInvoiceActivity.this);
            }
        });
        binding.invoiceEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog edits a copy, so cancel leaves the screen's details as they were.
                InvoiceDetail current = viewModel.getInvoiceDetail().getValue();
                // This relies on the view model having posted details already; a null value here
                // would throw when the copy is built.
                InvoiceDetail detail = new InvoiceDetail(current.getInvoiceDate(), current.getDueDate(), current.getNumber(), current.getPrefix());
                new InvoiceDetailsDialog(CreateInvoiceActivity.this, getSupportFragmentManager(), detail, new InvoiceDetailsDialog.InvoiceDetailCallbacks() {
                    @Override
                    public void onSaveClicked(InvoiceDetail detail) {
                        // Only the save path hands the edited copy to the view model.
                        viewModel.setInvoiceDetail(detail);
                    }

                    @Override
                    public void onCancelClicked() {

                    }
                }).show();
            }
        });
        binding.addCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CreateInvoiceActivity.this, CustomerActivity.class);
                intent.putExtra("select", true);
                // Request code 25 lets onActivityResult tell that the result is the picked client.
                startActivityForResult(intent, 25);
            }
        });
        binding.addItems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lines are edited in the draft; the list here follows it through LiveData.
                Intent intent = new Intent(CreateInvoiceActivity.this, InvoiceItemActivity.class);
                intent.putExtra("invoice", Integer.MAX_VALUE);
                startActivity(intent);
            }
        });
        binding.roundOff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Toggling round-off only recomputes the label and total here. The choice is
                // stored only when Done builds the Invoice.
                setTotal();
            }
        });
        binding.done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Customer customer = viewModel.getCustomer().getValue();
                // The checks run in order: a missing client is reported before an empty line list,
                // so only one toast shows per tap.
                if (customer == null) {
                    Toast.makeText(CreateInvoiceActivity.this, "Please select a client", Toast.LENGTH_SHORT).show();
                } else if (items.isEmpty()) {
                    Toast.makeText(CreateInvoiceActivity.this, "Please add at least one item", Toast.LENGTH_SHORT).show();
                } else {
                    InvoiceDetail detail = viewModel.getInvoiceDetail().getValue();
                    // The same flag feeds both the stored total and the Invoice's isRoundOff, so
                    // the two agree.
                    boolean roundOff = binding.roundOff.isChecked();
                    // For a stored invoice the view model sets the id and updates it.
                    Invoice invoice = new Invoice(detail.getPrefix(), String.valueOf(detail.getNumber()), customer,
                            new ArrayList<>(items), detail.getInvoiceDate(), detail.getDueDate(),
                            Constant.getTotal(items, roundOff), roundOff);
                    // The preview is not opened here; it follows later from the saved branch of
                    // onItemLoaded.
                    viewModel.insertToInvoice(invoice);
                }
            }
        });
        // Fills the label and total once for the current, possibly empty list, before the first
        // list update arrives.
        setTotal();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code leaves the client unchanged.
        if (resultCode == RESULT_OK && requestCode == 25) {
            // The picker returns the client as a serialized string under "item", which is turned
            // back into a Customer here.
            Customer customer = StorageUtil.getInstance().deserializeObject(data.getStringExtra("item"), Customer.class);
            viewModel.setCustomer(customer);
        }
    }

    @Override
    public void onInvoiceLoaded(Invoice invoice) {
        // The customer and the number and dates are posted by the view model itself.
        binding.roundOff.setChecked(invoice.isRoundOff);
        // setChecked fires the listener, and with it setTotal, only when the state changes. This
        // call covers the case where the state already matched.
        setTotal();
    }

    @Override
    public void onItemLoaded(LiveData<List<InvoiceItem>> list, boolean saved) {
        if (!saved) {
            // The draft lines: the list follows every change of the draft.
            list.observe(this, new Observer<List<InvoiceItem>>() {
                @Override
                public void onChanged(List<InvoiceItem> invoiceItems) {
                    updateList(invoiceItems);
                }
            });
        } else {
            // The lines of the saved invoice: read once, then preview it and close.
            list.observe(this, new Observer<List<InvoiceItem>>() {
                @Override
                public void onChanged(List<InvoiceItem> invoiceItems) {
                    // Removing the observer first keeps a later emission of the same LiveData from
                    // starting a second preview.
                    list.removeObserver(this);
                    // Builds the print data from the view model's current details and client, the
                    // round-off box and a copy of the saved lines.
                    PrintModel printModel = new CreatePrintModel(CreateInvoiceActivity.this,
                            viewModel.getInvoiceDetail().getValue(), new ArrayList<>(invoiceItems),
                            viewModel.getCustomer().getValue(), binding.roundOff.isChecked()).getPrintModel();
                    Intent intent = new Intent(CreateInvoiceActivity.this, PreviewActivity.class);
                    intent.putExtra("model", StorageUtil.getInstance().serialize(printModel));
                    startActivity(intent);
                    // finish leaves only the preview, so going back from it does not return to
                    // this editor. onDestroy then clears the draft.
                    finish();
                }
            });
        }
    }

    private void updateList(List<InvoiceItem> items) {
        // A null emission is treated as an empty list, which empties the screen.
        if (items == null)
            items = new ArrayList<>();
        // The diff is computed before this.items is replaced, because it compares against the
        // current contents.
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new InvoiceItemDiffUtil(items, this.items));
        this.items.clear();
        this.items.addAll(items);
        // The updates are dispatched after the list is refilled, so the adapter reads the new
        // contents when it rebinds.
        diffResult.dispatchUpdatesTo(adapter);
        // The subtotal goes to the view model for the bound layout, while setTotal writes the
        // total straight into its view.
        viewModel.setSubtotal(Constant.getSubTotal(this.items));
        setTotal();
    }

    private void setTotal() {
        boolean roundOff = binding.roundOff.isChecked();
        // A null rounded value leaves the label as plain "Round Off"; any other value is shown in
        // brackets after it.
        String roundedValue = Constant.getRoundedValue(items, roundOff);
        binding.roundOff.setText(roundedValue == null ? "Round Off" : "Round Off (" + roundedValue + ")");
        // This uses the same items and flag as the label, so the shown total and the rounding
        // amount come from one state.
        Constant.setTextWithCurrency(binding.total, Constant.getTotal(items, roundOff));
    }

    @Override
    public void onItemClicked(InvoiceItem _item) {
        // The dialog works on a new InvoiceItem built from the clicked one, not on the list's own
        // object.
        InvoiceItem item = new InvoiceItem(_item);
        InvoiceItemDialog dialog = new InvoiceItemDialog(this, item, new InvoiceItemDialog.InvoiceItemDetailsCallbacks() {
            @Override
            public void onSaveClicked(InvoiceItem details) {
                // The write runs off the main thread on AsyncTask's shared executor, and the list
                // then updates when the draft's LiveData changes.
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        // A count of 0 removes the line; otherwise the draft row is updated.
                        if (details.getCount() == 0) {
                            App.database.invoiceItemsDao().deleteInvoiceItem(details.getInvoiceItemDetail());
                        } else {
                            App.database.invoiceItemsDao().updateInvoiceItem(details.getInvoiceItemDetail());
                        }
                    }
                });
            }

            @Override
            public void onCancelClicked() {

            }
        });
        dialog.show();
    }

    @Override
    public void onItemDelete(InvoiceItem item) {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                // Deletes the draft row in the background. The row leaves the screen through the
                // draft LiveData, not through this method.
                App.database.invoiceItemsDao().deleteInvoiceItem(item.getInvoiceItemDetail());
            }
        });
    }
}
