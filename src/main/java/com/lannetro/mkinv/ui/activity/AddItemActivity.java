/*
 * Screen for adding a new inventory item, or editing one passed in as a serialized "item" intent
 * extra. onCreate picks add or edit mode, attaches and loads a banner ad, gets the view model and
 * registers this activity as its save callback, then setEvents wires the controls. The save button
 * validates name and price, then builds a new Item or changes the bound one and hands it to the
 * view model. onItemSaved, called through that callback, returns RESULT_OK and closes the screen.
 * Tax can be typed as a percentage or an amount, and two toggles convert the field's value between
 * them.
 */
package com.lannetro.mkinv.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.lannetro.mkinv.R;
import com.lannetro.mkinv.databinding.ActivityAddItemBinding;
import com.lannetro.mkinv.repository.data.Item;
import com.lannetro.mkinv.ui.callbacks.OnItemSaved;
import com.lannetro.mkinv.ui.viewmodels.AddItemViewModel;
import com.lannetro.mkinv.util.CommonUtil;
import com.lannetro.mkinv.util.DefaultSpinnerAdapter;
import com.lannetro.mkinv.util.StorageUtil;

import java.util.Arrays;

public class AddItemActivity extends AppCompatActivity implements OnItemSaved {

    ActivityAddItemBinding binding;
    AddItemViewModel viewModel;
    String[] units;
    /**
     * True only when the intent carried a non-empty "item" extra. It decides whether save updates
     * the bound item or creates a new one, and whether a default unit is preselected.
     */
    boolean isEdit;

    TextView tv_navads;

    private MaxAdView adViewApplovin;


    /**
     * Builds the ad view from the unit id in resources, sizes it to full width and banner_height,
     * adds it to ad_view_container and starts loading. It must run after setContentView, because
     * it looks up the container in the inflated layout. All listener callbacks are empty, so ad
     * events have no effect on the screen.
     */
    public void loadBannerApplovin() {
        adViewApplovin = new MaxAdView( getResources().getString(R.string.bannerApplovin), this );
        adViewApplovin.setListener(new MaxAdViewAdListener() {
            @Override public void onAdExpanded(final MaxAd ad) { }
            @Override public void onAdCollapsed(final MaxAd ad) { }
            @Override public void onAdLoaded(final MaxAd ad) { }
            @Override public void onAdDisplayed(final MaxAd ad) { }
            @Override public void onAdHidden(final MaxAd ad) { }
            @Override public void onAdClicked(final MaxAd ad) { }
            @Override public void onAdLoadFailed(final String adUnitId, final MaxError error) { }
            @Override public void onAdDisplayFailed(final MaxAd ad, final MaxError error) { }
        });

        int heightPx = getResources().getDimensionPixelSize( R.dimen.banner_height);

        adViewApplovin.setLayoutParams( new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT, heightPx ) );

        ViewGroup rootView = findViewById( R.id.ad_view_container );
        rootView.addView( adViewApplovin );

        adViewApplovin.loadAd();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStatusBarColor exists only from API 21, so the transparent status bar is applied only
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        binding = ActivityAddItemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // TextUtils.isEmpty is also true for null, so a missing extra and an empty one both mean
        // add mode.
        if (TextUtils.isEmpty(getIntent().getStringExtra("item"))) {
            binding.setTitle("Add Item");
            isEdit = false;
        } else {
            binding.setTitle("Edit Item");
            // The deserialized item is bound to the layout so the fields start filled in. The same
            // instance is changed in place later when the edit is saved.
            binding.setItem(StorageUtil.getInstance().deserializeObject(getIntent().getStringExtra("item"), Item.class));
            isEdit = true;
        }


        tv_navads = findViewById(R.id.tv_navads);

        loadBannerApplovin();

        // The activity is passed to setCallback so the view model can report a finished save
        // through onItemSaved.
        viewModel = new ViewModelProvider(this).get(AddItemViewModel.class);
        viewModel.setCallback(this);

        // Must be loaded before setEvents, which fills the spinner from this array and later
        // indexes into it when saving.
        units = getResources().getStringArray(R.array.units);

        setEvents();
    }

    private void setEvents() {
        // Percentage mode is the starting mode. The percentage and amount toggles are kept
        // mutually exclusive through their selected state.
        binding.percentage.setSelected(true);
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        binding.percentage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The guard stops a second conversion when this mode is already active. Otherwise
                // the current tax is rewritten using the current price, and the cursor moves to
                // the end of the field.
                if (!binding.percentage.isSelected()) {
                    binding.percentage.setSelected(true);
                    binding.amount.setSelected(false);
                    binding.itemTax.setText(viewModel.convertToPercentage(viewModel.getDoubleValue(binding.itemPrice.getText()), viewModel.getDoubleValue(binding.itemTax.getText())));
                    binding.itemTax.setSelection(binding.itemTax.length());
                }
            }
        });
        binding.amount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!binding.amount.isSelected()) {
                    binding.percentage.setSelected(false);
                    binding.amount.setSelected(true);
                    binding.itemTax.setText(viewModel.convertToAmount(viewModel.getDoubleValue(binding.itemPrice.getText()), viewModel.getDoubleValue(binding.itemTax.getText())));
                    binding.itemTax.setSelection(binding.itemTax.length());
                }
            }
        });

        DefaultSpinnerAdapter adapter = new DefaultSpinnerAdapter(binding.itemUnit);
        adapter.setItems(Arrays.asList(units));
        binding.itemUnit.setSpinnerAdapter(adapter);
        // Touching outside the spinner's popup closes it.
        binding.itemUnit.setSpinnerOutsideTouchListener((view, motionEvent) -> binding.itemUnit.dismiss());

        binding.createNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: empty name, then empty price, then a price that parses to
                // zero. The first failure gets focus and an error message.
                if (TextUtils.isEmpty(binding.itemName.getText())) {
                    binding.itemName.requestFocus();
                    binding.itemName.setError("Please enter valid name");
                } else if (TextUtils.isEmpty(binding.itemPrice.getText())) {
                    binding.itemPrice.requestFocus();
                    binding.itemPrice.setError("Please enter valid price");
                } else {
                    String name = binding.itemName.getText().toString();
                    double price = viewModel.getDoubleValue(binding.itemPrice.getText());
                    double tax = viewModel.getDoubleValue(binding.itemTax.getText());

                    // Catches text such as "0" that passes the emptiness check but still gives a
                    // price of zero.
                    if (price == 0) {
                        binding.itemPrice.requestFocus();
                        binding.itemPrice.setSelection(binding.itemPrice.length());
                        binding.itemPrice.setError("Please enter valid price");
                    } else {
                        // When percentText is selected, the stored tax is the amount that
                        // convertToAmount returns for the entered value and price, parsed back
                        // from its string.
                        if (binding.percentText.isSelected()) {
                            tax = Double.parseDouble(viewModel.convertToAmount(viewModel.getDoubleValue(binding.itemPrice.getText()), viewModel.getDoubleValue(binding.itemTax.getText())));
                        }

                        String remark = binding.itemRemark.getText().toString();
                        int selectedIndex = binding.itemUnit.getSelectedIndex();
                        // An index of -1 means no unit was chosen, so "Units" is stored instead.
                        String unitValue = (selectedIndex != -1) ? units[selectedIndex] : "Units";

                        // Editing changes the bound Item in place, so any fields not set here keep
                        // their values.
                        if (isEdit) {
                            Item item = binding.getItem();
                            item.setName(name);
                            item.setPrice(price);
                            item.setRemark(remark);
                            item.setTax(tax);
                            item.setUnit(unitValue);
                            viewModel.updateItem(item);
                        } else {
                            Item item = new Item(name, price, remark, tax, unitValue);
                            viewModel.saveItem(item);
                        }
                    }
                }
            }
        });

        // New items start with the unit at index 31 of units preselected. Edit mode skips this
        // step.
        if (!isEdit) binding.itemUnit.selectItemByIndex(31);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Full-screen settings are applied again on resume and whenever the window regains focus.
        CommonUtil.getInstance().setFullScreen(getWindow(), false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            CommonUtil.getInstance().setFullScreen(getWindow(), false);
        }
    }

    /**
     * Finishes with RESULT_OK after the view model has saved or updated the item.
     */
    @Override
    public void onItemSaved() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Both the system back action and the back control end here, returning RESULT_CANCELED without
     * saving.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

}
