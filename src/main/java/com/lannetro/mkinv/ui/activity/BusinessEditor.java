/*
 * Collects a business profile (name, number, GSTIN, address, state, UPI id, bank details and a
 * logo) and saves it through BusinessViewModel. onCreate inflates the data-bound layout, init
 * loads any stored Business, setEvents wires the listeners, and then the MREC banner and
 * interstitial ads start loading. Saving requires a non-empty name and number, builds a new
 * Business, stores it, covers the screen with an overlay for 500 ms, then opens MainActivity and
 * tries to show the interstitial. The logo comes from a two-step result chain: the image picker
 * (request 24) feeds CropActivity (request 21), whose returned path becomes the icon. Typing a
 * GSTIN can fill in the state field and lock it.
 */
package com.lannetro.mkinv.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdkUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.signature.ObjectKey;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.lannetro.mkinv.R;
import com.lannetro.mkinv.databinding.ActivityBusinessEditorBinding;
import com.lannetro.mkinv.repository.data.BankDetails;
import com.lannetro.mkinv.repository.data.Business;
import com.lannetro.mkinv.ui.base.BaseActivity;
import com.lannetro.mkinv.ui.dialog.BankDetailsDialog;
import com.lannetro.mkinv.ui.viewmodels.BusinessViewModel;
import com.lannetro.mkinv.util.CommonUtil;
import com.lannetro.mkinv.util.GSTUtil;

import java.util.concurrent.TimeUnit;

public class BusinessEditor extends BaseActivity {

    ActivityBusinessEditorBinding binding;
    BusinessViewModel viewModel;
    Business business;
    /**
     * Path of the logo image. It starts from the stored business, is replaced after each
     * successful crop, and is passed into the Business created on save.
     */
    String icon;
    /**
     * Read from the launching intent. When the extra is absent it stays false and the back button
     * is hidden.
     */
    boolean showBack;

    private MaxAdView adView;

    private LinearLayout adViewNativeBanner;
    private NativeBannerAd nativeBannerAd;
    private NativeAdLayout nativeAdLayoutBanner;

    TextView tv_navads;

    private MaxInterstitialAd interstitialAd;
    /**
     * Number of interstitial load failures in a row. It resets to 0 on a successful load and sets
     * the retry delay in onAdLoadFailed.
     */
    private int retryAttempt;

    String TAG = "FBADS";


    /**
     * Builds a 300x250 dp AppLovin MREC inside fl_adplaceholder. The placeholder stays hidden
     * unless the ad actually loads.
     */
    void createMrecAd() {
        ViewGroup rootView = findViewById(R.id.fl_adplaceholder);

        adView = new MaxAdView(getString(R.string.mrec_applovin),
                MaxAdFormat.MREC,
                BusinessEditor.this);

        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(MaxAd ad) {

            }

            @Override
            public void onAdCollapsed(MaxAd ad) {

            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {

            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                // The placeholder is shown only once an ad has arrived.
                rootView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                // On a failed load the placeholder stays collapsed, so the layout has no empty
                // 300x250 gap.
                rootView.setVisibility(View.GONE);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

            }
        });

        // Set the MREC width and height.
        int widthPx = AppLovinSdkUtils.dpToPx(this, 300);
        int heightPx = AppLovinSdkUtils.dpToPx(this, 250);
        adView.setLayoutParams(new FrameLayout.LayoutParams(widthPx, heightPx));
        rootView.addView(adView);
        // Hidden before loading so nothing is visible while the request is pending; onAdLoaded
        // makes it visible.
        rootView.setVisibility(View.GONE);
        // Load the ad.
        adView.loadAd();
    }

    /**
     * Creates the interstitial and starts loading it. The listener reloads after every failure,
     * display failure or dismissal, so an ad is usually ready before showInterstitialAd is called.
     */
    public void loadFullScreenApplovin() {
        interstitialAd = new MaxInterstitialAd(getString(R.string.fullScrennApplovin), BusinessEditor.this);
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(final MaxAd maxAd) {
                retryAttempt = 0;
            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) {

                retryAttempt++;
                // Exponential backoff capped at 2^6. For example, attempt 1 waits 2 s, attempt 3
                // waits 8 s, and attempt 6 or any later attempt waits 64 s.
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        interstitialAd.loadAd();
                    }
                }, delayMillis);

            }

            @Override
            public void onAdDisplayFailed(final MaxAd maxAd, final MaxError error) {
                // A failed display uses up the ad, so a new one is requested straight away.
                interstitialAd.loadAd();
            }

            @Override
            public void onAdDisplayed(final MaxAd maxAd) {

            }

            @Override
            public void onAdClicked(final MaxAd maxAd) {

            }

            @Override
            public void onAdHidden(final MaxAd maxAd) {
                // After the user closes the ad, the next one is preloaded.
                interstitialAd.loadAd();
            }
        });
        interstitialAd.loadAd();
    }

    /**
     * Does nothing if no ad has loaded yet. It needs interstitialAd to exist, which
     * loadFullScreenApplovin in onCreate guarantees.
     */
    private void showInterstitialAd() {
        if (interstitialAd.isReady()) {
            interstitialAd.showAd();
        }
    }

    /**
     * Releases both ad objects. Each is null-checked because creation may not have happened before
     * destruction.
     */
    public void onDestroyInterstitialAds() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    protected void onDestroy() {
        onDestroyInterstitialAds();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On API 21 and above the status bar is made transparent instead of translucent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        binding = ActivityBusinessEditorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        showBack = getIntent().getBooleanExtra("showBack", false);
        // The back button shows only when the caller passed showBack as true.
        binding.back.setVisibility(showBack ? View.VISIBLE : View.GONE);
        tv_navads = findViewById(R.id.tv_navads);
        // init must run before setEvents so that viewModel is set before any listener that reads
        // it can fire.
        init();
        setEvents();

        createMrecAd();
        loadFullScreenApplovin();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the window mode through CommonUtil on every resume.
        CommonUtil.getInstance().setFullScreen(getWindow(), false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Reapplied whenever the window regains focus, for example after a dialog closes.
            CommonUtil.getInstance().setFullScreen(getWindow(), false);
        }
    }

    private void init() {
        setSupportActionBar(binding.toolbar);
        viewModel = new ViewModelProvider(this).get(BusinessViewModel.class);
        business = viewModel.getBusiness();
        // Seeding icon from the stored business means a save without picking a new image keeps the
        // old logo. With no stored business, icon stays null.
        if (business != null) icon = business.getIcon();
        // Binds the layout to the view model so stored values appear in the fields.
        binding.setModel(viewModel);
    }

    /**
     * Replaces the default back behaviour. A non-cancelable transparent overlay blocks input for
     * 500 ms, then the activity finishes and an interstitial is shown if one is ready.
     */
    @Override
    public void onBackPressed() {
        final Dialog dialogTransparent = new Dialog(BusinessEditor.this, android.R.style.Theme_Black);
        View overlayView = LayoutInflater.from(BusinessEditor.this).inflate(R.layout.layout_remove_border, null);
        dialogTransparent.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogTransparent.getWindow().setBackgroundDrawableResource(R.color.transparent1);
        dialogTransparent.setContentView(overlayView);
        dialogTransparent.setCancelable(false);
        dialogTransparent.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialogTransparent.dismiss();
                finish();
                // Called after finish, so the ad appears over whatever screen comes next.
                showInterstitialAd();
            }
        }, 500);
    }

    private void setEvents() {
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar back button uses the same delayed-exit path as the system back key.
                onBackPressed();
            }
        });
        binding.done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the name and number are required. Each check shows an error on its field
                // and stops the save; the other fields may be empty.
                if (TextUtils.isEmpty(binding.businessName.getText())) {
                    binding.businessName.setError("Please enter valid name!");
                    return;
                }
                if (TextUtils.isEmpty(binding.businessNumber.getText())) {
                    binding.businessNumber.setError("Please enter valid number!");
                    return;
                }
                String name = binding.businessName.getText().toString();
                String number = binding.businessNumber.getText().toString();
                String gstin = binding.gstinNumber.getText().toString();
                String address = binding.addressFull.getText().toString();
                String state = binding.addressState.getText().toString();
                String upiId = binding.upiId.getText().toString();
                // Bank details live in the view model, set by the bank dialog, rather than in a
                // view.
                BankDetails bankDetails = viewModel.getBankDetails();
                // A new Business is built from the current field values instead of editing the
                // loaded one. The icon carries over from the field.
                Business business = new Business(name,
                        number,
                        gstin,
                        address,
                        state,
                        upiId,
                        bankDetails,
                        icon);
                viewModel.storeBusiness(business);
                // Same overlay and 500 ms delay as onBackPressed, but this path opens MainActivity
                // before finishing.
                final Dialog dialogTransparent = new Dialog(BusinessEditor.this, android.R.style.Theme_Black);
                View overlayView = LayoutInflater.from(BusinessEditor.this).inflate(R.layout.layout_remove_border, null);
                dialogTransparent.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogTransparent.getWindow().setBackgroundDrawableResource(R.color.transparent1);
                dialogTransparent.setContentView(overlayView);
                dialogTransparent.setCancelable(false);
                dialogTransparent.show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialogTransparent.dismiss();
                        startActivity(new Intent(BusinessEditor.this, MainActivity.class));
                        finish();
                        showInterstitialAd();
                    }
                }, 500);
            }
        });

        binding.userImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // Request code 24 starts the pick-then-crop chain handled in onActivityResult.
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), 24);
            }
        });
        binding.editUserImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // The edit icon opens the same picker as tapping the image.
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), 24);
            }
        });

        // Opens the dialog pre-filled with the current bank details. Save updates the view model
        // and the summary text; cancel leaves both unchanged.
        binding.bankDetails.setOnClickListener(v -> new BankDetailsDialog(this,
                viewModel.getBankDetails(),
                new BankDetailsDialog.BankDetailsListener() {
                    @Override
                    public void onSaveClicked(BankDetails bankDetails) {
                        viewModel.setBankDetails(bankDetails);
                        binding.bankText.setText(viewModel.getBankText());
                    }

                    @Override
                    public void onCancelClicked() {
                    }
                }).show());
        binding.gstinNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // On each edit, an invalid GSTIN keeps the state field editable without clearing
                // it. A valid GSTIN with a known state fills the field and locks it; a valid GSTIN
                // whose state lookup is empty leaves the field editable.
                if (!GSTUtil.getInstance().testGstin(binding.gstinNumber.getText())) {
                    binding.addressState.setEnabled(true);
                } else {
                    if (TextUtils.isEmpty(GSTUtil.getInstance().
                            getState(binding.gstinNumber.getText().toString()))) {
                        binding.addressState.setEnabled(true);
                    } else {
                        binding.addressState.setText(GSTUtil.getInstance().
                                getState(binding.gstinNumber.getText().toString()));
                        binding.addressState.setEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.gstinNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs the same state logic when focus leaves the GSTIN field, and also flags an
                // invalid value with an error there. The text watcher shows no error, so the user
                // is not interrupted while typing.
                if (!hasFocus) {
                    if (!GSTUtil.getInstance().testGstin(binding.gstinNumber.getText())) {
                        binding.gstinNumber.setError("Please enter a valid GST Number!");
                        binding.addressState.setEnabled(true);
                    } else {
                        if (TextUtils.isEmpty(GSTUtil.getInstance().
                                getState(binding.gstinNumber.getText().toString()))) {
                            binding.addressState.setEnabled(true);
                        } else {
                            binding.addressState.setText(GSTUtil.getInstance().
                                    getState(binding.gstinNumber.getText().toString()));
                            binding.addressState.setEnabled(false);
                        }
                    }
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pick or crop results are ignored, so the current icon is kept.
        if (resultCode == RESULT_OK) {
            if (requestCode == 24) {
                // The picked URI goes to CropActivity as the string extra uri, and the crop result
                // comes back under request code 21.
                Uri selectedImage = data.getData();
                Intent intent = new Intent(BusinessEditor.this, CropActivity.class);
                intent.putExtra("uri", selectedImage.toString());
                startActivityForResult(intent, 21);
            } else if (requestCode == 21) {
                // CropActivity returns the cropped file location in the path extra, and that
                // becomes the icon saved with the business.
                icon = data.getStringExtra("path");
                // The signature is the current time, so Glide skips its cache and a new crop
                // stored under a previously used path is still shown.
                Glide.with(this).load(icon)
                        .transform(new CircleCrop())
                        .thumbnail(0.4f)
                        .signature(new ObjectKey(System.currentTimeMillis()))
                        .into(binding.userImg);
            }
        }
    }
}
