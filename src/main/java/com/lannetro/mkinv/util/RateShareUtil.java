/*
 * Shows a bottom-sheet prompt asking the user to rate the app, gated by counters kept in a private
 * SharedPreferences file, and opens the store listing or a share chooser. showRateDialog asks
 * canShowRateDialog, which bumps a trigger counter on the first three calls and afterwards blocks
 * the prompt once the user chose never, rated twice, postponed three times, or postponed less than
 * a day ago. rateApp builds the dialog, and its buttons record the choice in preferences unless
 * the dialog is forced. The rate button then calls redirectToStore.
 */
package com.lannetro.mkinv.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ShareCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lannetro.mkinv.R;

public class RateShareUtil {
    private static RateShareUtil rateDialogUtil;
    /**
     * One day in milliseconds: 24 * 60 * 60 * 1000.
     */
    private final long DAY_IN_MILLI = 86400000;
    private SharedPreferences sharedPreferences;
    /**
     * Name of the preferences file; the constants below are keys inside it.
     */
    private final String PREF_MASTER = "PREF_MASTER";
    private final String TRIGGER_RATE_APP = "TRIGGER_RATE_APP";
    private final String NEVER_ENABLED = "NEVER_ENABLED";
    private final String LATER_COUNT = "LATER_COUNT";
    private final String LATER_COUNT_CLOCK = "LATER_COUNT_CLOCK";
    private final String RATE_CLICK = "RATE_CLICK";
    private int rateLayID = R.layout.dialog_rate;
    private int rateButton = R.id.rate;
    private int laterButton = R.id.later;
    private int neverButton = R.id.never;
    private int neverDivider = R.id.never_divider;

    private Activity activity;

    private RateShareUtil(Activity activity) {
        this.activity = activity;
        sharedPreferences = this.activity.getSharedPreferences(PREF_MASTER, Context.MODE_PRIVATE);
    }


    /**
     * Builds a fresh instance on every call, replacing the static field, so nothing is cached
     * between activities.
     */
    public static RateShareUtil getInstance(Activity activity) {
        rateDialogUtil = new RateShareUtil(activity);
        return rateDialogUtil;
    }

    /**
     * Returns whether the prompt was shown, so callers can tell a suppressed call from a shown
     * one.
     */
    public boolean showRateDialog() {
        if (canShowRateDialog()) {
            rateApp(false);
            return true;
        }
        return false;
    }

    /**
     * Skips all gating, and the buttons of the resulting dialog leave every counter untouched.
     */
    public void showRateDialogForced() {
        rateApp(true);
    }

    /**
     * The counter and its timestamp go through one editor, so a postpone and the start of its
     * one-day quiet period are stored together.
     */
    private void laterClick() {
        int counter = sharedPreferences.getInt(LATER_COUNT, 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(LATER_COUNT, counter + 1);
        editor.putLong(LATER_COUNT_CLOCK, System.currentTimeMillis());
        editor.apply();
    }

    private void rateClick() {
        int counter = sharedPreferences.getInt(RATE_CLICK, 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(RATE_CLICK, counter + 1);
        editor.apply();
    }

    private void neverClick() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(NEVER_ENABLED, true);
        editor.apply();
    }

    private void triggerRateApp() {
        int counter = sharedPreferences.getInt(TRIGGER_RATE_APP, 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(TRIGGER_RATE_APP, counter + 1);
        editor.apply();
    }

    private int getLaterCount() {
        return sharedPreferences.getInt(LATER_COUNT, 0);
    }

    /**
     * Returns the end of the quiet period, not the stored click time; with no stored value it is
     * one day past the epoch, which is already past.
     */
    private long getLaterCountClock() {
        return sharedPreferences.getLong(LATER_COUNT_CLOCK, 0) + DAY_IN_MILLI;
    }

    private int getRaterCount() {
        return sharedPreferences.getInt(RATE_CLICK, 0);
    }

    private int getTriggerCount() {
        return sharedPreferences.getInt(TRIGGER_RATE_APP, 0);
    }

    private boolean isNeverEnabled() {
        return sharedPreferences.getBoolean(NEVER_ENABLED, false);
    }


    /**
     * The first three calls return false while raising the trigger count from 0 to 3; from the
     * fourth call the other rules decide. For example, with trigger count 3, no never, 1 rate
     * click and 1 later click made over a day ago, the result is true.
     */
    private boolean canShowRateDialog() {
        if (getTriggerCount() > 2) {
            if (isNeverEnabled()) return false;
            if (getRaterCount() >= 2) return false;
            if (getLaterCount() >= 3) return false;
            // The comparison uses <=, so a later click at time T blocks the prompt until T +
            // 86400000 inclusive.
            if (System.currentTimeMillis() <= getLaterCountClock()) return false;
            return true;
        } else {
            // The counter is only raised here, so it stops growing at 3.
            triggerRateApp();
            return false;
        }
    }

    private void rateApp(boolean forced) {
        final View rateView = activity.getLayoutInflater().inflate(rateLayID,null);
        final View rateBtn = rateView.findViewById(rateButton);
        final View laterBtn = rateView.findViewById(laterButton);
        final View neverBtn = rateView.findViewById(neverButton);
        final View neverDividerView = rateView.findViewById(neverDivider);

        BottomSheetDialog dialog = new BottomSheetDialog(activity,R.style.DialogStyle);

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(rateView);
        // A transparent window background lets only the inflated layout's own drawing show.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().getAttributes().dimAmount = 0.7f;
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        final CoordinatorLayout coordinatorLayout = dialog.findViewById(R.id.coordinator);
        final FrameLayout frameLayout = dialog.findViewById(R.id.design_bottom_sheet);
        dialog.getBehavior().setFitToContents(true);
        // A near-zero half-expanded ratio with the expanded state and dragging off keeps the sheet
        // fully open, without the user pulling it to a partial height.
        dialog.getBehavior().setHalfExpandedRatio(0.00001f);
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        dialog.getBehavior().setDraggable(false);
        dialog.getWindow().setStatusBarColor(Color.TRANSPARENT);

        // The sheet containers are cleared both before and on show, so they stay transparent
        // whichever way they get styled.
        dialog.setOnShowListener(shownDialog -> {
            coordinatorLayout.setBackgroundColor(Color.TRANSPARENT);
            frameLayout.setBackgroundColor(Color.TRANSPARENT);
        });

        coordinatorLayout.setBackgroundColor(Color.TRANSPARENT);
        frameLayout.setBackgroundColor(Color.TRANSPARENT);


        // The dialog is dismissed before the store opens, so it does not remain when the user
        // returns.
        rateBtn.setOnClickListener(v -> {
            dialog.dismiss();
            if (!forced) {
                rateClick();
            }
            redirectToStore();
        });


        laterBtn.setOnClickListener(v -> {
            if (!forced) {
                laterClick();
            }
            dialog.dismiss();
        });

        // A forced prompt offers no never option, since its choices are not recorded anyway.
        if (forced) {
            neverDividerView.setVisibility(View.GONE);
            neverBtn.setVisibility(View.GONE);
        }


        neverBtn.setOnClickListener(v -> {
            if (!forced) {
                neverClick();
            }
            dialog.dismiss();
        });

        dialog.show();

    }


    /**
     * The market scheme is tried first, and the web listing is used when no app handles it; the
     * fallback start is not wrapped in a try.
     */
    private void redirectToStore() {
        final Uri marketUri = Uri.parse("market://details?id=" + activity.getPackageName());
        final Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            activity.startActivity(marketIntent);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }

    /**
     * The link carries a fixed package id instead of getPackageName, so it points to the same
     * listing whatever build runs it.
     */
    public void shareApp() {
        String subject = "Let me recommend you this application" + "\n\n" + activity.getResources().getString(R.string.app_name) + "\n\n";
        subject = subject + "https://play.google.com/store/apps/details?id=com.lannetro.mkinv" + "\n\n";

        ShareCompat.IntentBuilder.from(activity)
                .setType("text/plain")
                .setChooserTitle(activity.getResources().getString(R.string.app_name))
                .setText(subject)
                .startChooser();
    }



}
