/*
 * Shows the bundled privacypolicy.html asset in a WebView with JavaScript enabled; the back button
 * only finishes the activity.
 */
package com.lannetro.mkinv.ui.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.lannetro.mkinv.R;
import com.lannetro.mkinv.databinding.ActivityPrivacyPolicyBinding;

public class PrivacyPolicy extends AppCompatActivity {

    ActivityPrivacyPolicyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrivacyPolicyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The WebView is found by id rather than through binding, so the layout must contain a
        // privacypolicyweb view.
        WebView myWebView = findViewById(R.id.privacypolicyweb);
        WebSettings webSettings = myWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        myWebView.loadUrl("file:///android_asset/privacypolicy.html");
        binding.back.setOnClickListener(v -> finish());

    }
}
