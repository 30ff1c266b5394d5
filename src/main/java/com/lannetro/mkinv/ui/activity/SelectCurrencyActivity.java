/*
 * Lets the user pick a currency from a searchable list loaded from the currencies.json asset.
 * initRecycler must run before setEvents, which preselects Indian Rupee in the adapter and scrolls
 * to it. The search box filters the adapter on every change, and an observer swaps the list for an
 * empty view when the adapter reports zero items. Saving stores the selected symbol through
 * StorageUtil, starts BusinessEditor and finishes this screen.
 */
package com.lannetro.mkinv.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.lannetro.mkinv.R;
import com.lannetro.mkinv.databinding.ActivitySelectCurrencyBinding;
import com.lannetro.mkinv.repository.data.Currency;
import com.lannetro.mkinv.ui.adapter.CurrencyAdapter;
import com.lannetro.mkinv.ui.base.BaseActivity;
import com.lannetro.mkinv.util.CommonUtil;
import com.lannetro.mkinv.util.StorageUtil;

import java.util.ArrayList;

public class SelectCurrencyActivity extends BaseActivity {

    ActivitySelectCurrencyBinding binding;
    ArrayList<Currency> currencies = new ArrayList<>();
    CurrencyAdapter adapter;
    private MaxAdView adViewApplovin;

    /**
     * The null check covers an activity destroyed before loadBannerApplovin ran.
     */
    public void onDestroybannerAds() {
        if (adViewApplovin != null) {
            adViewApplovin.destroy();
        }
    }

    /**
     * Creates a full-width banner of banner_height from the bannerApplovin unit, appends it to
     * ad_view_container and loads it; every listener callback does nothing.
     */
    public void loadBannerApplovin() {

        adViewApplovin = new MaxAdView(getResources().getString(R.string.bannerApplovin), this);

        adViewApplovin.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(MaxAd ad) {}

            @Override
            public void onAdCollapsed(MaxAd ad) {}

            @Override
            public void onAdLoaded(MaxAd ad) {
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {}

            @Override
            public void onAdHidden(MaxAd ad) {}

            @Override
            public void onAdClicked(MaxAd ad) {}

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {}
        });

        int heightPx = getResources().getDimensionPixelSize(R.dimen.banner_height);
        adViewApplovin.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx));

        ViewGroup rootView = findViewById(R.id.ad_view_container);
        rootView.addView(adViewApplovin);
        adViewApplovin.loadAd();
    }



    @Override
    protected void onDestroy() {
        onDestroybannerAds();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelectCurrencyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initRecycler comes first because setEvents reads adapter and currencies, and
        // loadBannerApplovin follows setContentView, which its findViewById needs.
        initRecycler();
        setEvents();
        loadBannerApplovin();
    }

    private void setEvents() {
        Currency currency = new Currency("INR", "Indian Rupee", "₹");
        // indexOf matches through Currency.equals; when nothing matches it returns -1, which goes
        // straight to changeSelection and scrollToPosition.
        int pos = currencies.indexOf(currency);
        adapter.changeSelection(pos);
        binding.recyclerView.scrollToPosition(pos);
        // Because this activity finishes, back from the editor does not return here.
        binding.save.setOnClickListener(v -> {
            StorageUtil.getInstance().setCurrencySybmol(adapter.getSelected().getSybmol());
            Intent intent = new Intent(SelectCurrencyActivity.this, BusinessEditor.class);
            startActivity(intent);
            finish();
        });
        binding.search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change re-filters the adapter with the whole current search text.
                if(adapter != null)
                    adapter.filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The search key filters again and hides the keyboard; returning false leaves the event
        // unconsumed, so the IME's default handling still runs.
        binding.search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                adapter.filter(binding.search.getText().toString());
                CommonUtil.getInstance().hideKeyboardFrom(binding.search);
            }
            return false;
        });
    }

    @Override
    public void onBackPressed() {
        // With an empty search box, finishAffinity closes every activity of this task below.
        // Otherwise the search is cleared and the screen stays open.
        if (TextUtils.isEmpty(binding.search.getText()))
            finishAffinity();
        else {
            binding.search.setText("");
            CommonUtil.getInstance().hideKeyboardFrom(binding.search);
            return;
        }
        // Reached only after finishAffinity, in the empty-search branch.
        super.onBackPressed();
    }

    /**
     * The empty initial list is replaced by the deserialized one before the adapter is built. The
     * observer's onChanged reacts only to whole-set changes such as notifyDataSetChanged, not to
     * item-range notifications, and shows the empty view in place of the list when the adapter
     * holds zero items.
     */
    private void initRecycler() {
        String json = CommonUtil.getInstance().loadJSONFromAssets("currencies.json");
        currencies = StorageUtil.getInstance().deserializeList(json, Currency.class);

        adapter = new CurrencyAdapter(this, currencies);
        binding.recyclerView.setAdapter(adapter);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {

            @Override
            public void onChanged() {
                super.onChanged();
                binding.recyclerView.setVisibility(adapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
                binding.emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void onResume() {
        // setFullScreen(window, false) is applied again on every resume.
        super.onResume();
        // Resuming the activity
        CommonUtil.getInstance().setFullScreen(getWindow(), false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Applied again each time the window regains focus, such as when a dialog over it
            // closes.
            CommonUtil.getInstance().setFullScreen(getWindow(), false);
        }
    }
}
