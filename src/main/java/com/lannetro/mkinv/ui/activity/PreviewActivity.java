/*
 * Shows an invoice, drawn by a bundled HTML page in a WebView, and lets the user recolor, print,
 * save or share it. onCreate reads a PrintModel from the "model" intent extra. When the page
 * finishes loading, the model is serialized back and passed to the page's renderInvoice script,
 * and a picked color is written to the model and pushed to the page through setInvoiceColors.
 * Print, save and share all use the WebView's current rendering, and save and share name their PDF
 * from the party name and invoice number.
 */
package com.lannetro.mkinv.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.MimeTypeMap;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;
import androidx.documentfile.provider.DocumentFile;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.lannetro.mkinv.R;
import com.lannetro.mkinv.databinding.ActivityPreviewBinding;
import com.lannetro.mkinv.repository.data.forPdf.ColorModel;
import com.lannetro.mkinv.repository.data.forPdf.PrintModel;
import com.lannetro.mkinv.ui.adapter.ColorAdapter;
import com.lannetro.mkinv.ui.base.BaseActivity;
import com.lannetro.mkinv.ui.callbacks.OnColorChange;
import com.lannetro.mkinv.util.CommonUtil;
import com.lannetro.mkinv.util.RateShareUtil;
import com.lannetro.mkinv.util.StorageUtil;
import com.webtopdf.PdfView;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

public class PreviewActivity extends BaseActivity {
    ActivityPreviewBinding binding;
    /**
     * Read for the print job name, the PDF file names, the preselected color and the JSON passed
     * to renderInvoice; the color picker writes its primary color.
     */
    PrintModel printModel;
    //Ads
    private MaxAdView adViewApplovin;
    /**
     * Shared by save and share: each shows it before writing a PDF and dismisses it in its
     * callback.
     */
    ProgressDialog progressDialog;
    private final int SHARE_PERMISSION = 49;
    private final int SAVE_PERMISSION = 69;
    ArrayList<ColorModel> colorModels = new ArrayList<>();
    ColorAdapter adapter;
    String TAG = "FBADS";

    /**
     * Creates a banner from the bannerApplovin unit id, sizes it to full width and banner_height,
     * appends it to ad_view_container and starts loading. It uses findViewById, so it must run
     * after setContentView, as onCreate does. Every listener callback is empty, so nothing here
     * reacts to load or display results.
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

    public void onDestroyAds() {
        if (adViewApplovin != null) {
            adViewApplovin.destroy();
        }
    }

    @Override
    protected void onDestroy() {
        onDestroyAds();
        super.onDestroy();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor exists only from API 21, hence the check; there the translucent flag
        // is cleared and the status bar is made transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        binding = ActivityPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // printModel must be deserialized before setColors and initWebView, since both read it.
        String model = getIntent().getStringExtra("model");
        printModel = StorageUtil.getInstance().deserializeObject(model, PrintModel.class);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Saving File...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // The layout is already set, which loadBannerApplovin needs for its container, and
        // progressDialog exists before setEvents wires the buttons that show it.
        loadBannerApplovin();
        setColors();
        initWebView();
        setEvents();
    }


    /**
     * Fills the picker with nine preset colors, each kept both as a parsed int and as its hex
     * string. Picking one writes its getColorForPdf value to the invoice's primary color. It also
     * passes that value, in single quotes, to the page's setInvoiceColors through a javascript:
     * URL, so the open preview recolors without a reload.
     */
    private void setColors() {
        colorModels.add(new ColorModel(Color.parseColor("#0B113E"), "#0B113E"));
        colorModels.add(new ColorModel(Color.parseColor("#0B6AA0"), "#0B6AA0"));
        colorModels.add(new ColorModel(Color.parseColor("#840BB2"), "#840BB2"));
        colorModels.add(new ColorModel(Color.parseColor("#000000"), "#000000"));

        colorModels.add(new ColorModel(Color.parseColor("#C11111"), "#C11111"));
        colorModels.add(new ColorModel(Color.parseColor("#5B57AE"), "#5B57AE"));
        colorModels.add(new ColorModel(Color.parseColor("#CD9C23"), "#CD9C23"));
        colorModels.add(new ColorModel(Color.parseColor("#BF6300"), "#BF6300"));
        colorModels.add(new ColorModel(Color.parseColor("#3F7400"), "#3F7400"));

        adapter = new ColorAdapter(this, colorModels, new OnColorChange() {
            @Override
            public void onColorSelected(ColorModel color) {
                printModel.getInvoiceDetails().setPrimaryColor(color.getColorForPdf());
                binding.webView.loadUrl("javascript:setInvoiceColors('" + color.getColorForPdf() + "')");
            }
        });
        ColorModel selected = getSelectedColorModel();
        adapter.setSelected(selected);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Builds a fresh ColorModel from the stored primary color string for the adapter to mark as
     * selected; Color.parseColor throws IllegalArgumentException for a string it does not
     * recognize.
     */
    private ColorModel getSelectedColorModel() {
        String color = printModel.getInvoiceDetails().getPrimaryColor();
        return new ColorModel(Color.parseColor(color), color);
    }

    /**
     * Back calls onBackPressed, so it gets the same rate-dialog and delayed-finish handling as the
     * system back key.
     */
    private void setEvents() {
        binding.back.setOnClickListener(v -> {
            onBackPressed();
        });
        binding.print.setOnClickListener(view -> {
            // The WebView's own print adapter goes to the system print service, so what prints is
            // the page as now rendered, including a color picked since load. Party "Shop" and
            // invoice "7" give the job name "Shop_7". A4 is only the preset media size in the
            // attributes passed.
            PrintManager printManager = (PrintManager) PreviewActivity.this.getSystemService(Context.PRINT_SERVICE);
            String jobName = printModel.getPartyDetails().getName() + "_" + printModel.getInvoiceDetails().getInvoiceNumber();
            PrintDocumentAdapter printAdapter = binding.webView.createPrintDocumentAdapter(jobName);
            PrintAttributes.Builder builder = new PrintAttributes.Builder();
            builder.setMediaSize(PrintAttributes.MediaSize.ISO_A4);
            printManager.print(jobName, printAdapter, builder.build());

        });
        binding.share.setOnClickListener(view -> {
            share();
        });
        binding.save.setOnClickListener(view -> {
            // save runs only once folder access under the app_name folder is granted. When the
            // document can't be opened, the progress dialog goes and the failure is shown.
            requestMainFolderAccess(getResources().getString(R.string.app_name), new StorageCallbacks() {
                @Override
                public void onFolderAccessGranted(DocumentFile folder) {
                    try {
                        save(folder);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                        Toast.makeText(PreviewActivity.this, "Failure", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        });
    }

    /**
     * Writes the current page as a PDF into the granted folder. It reuses a document of the same
     * name if one exists, and otherwise creates one with the pdf MIME type. For example, party
     * "A/B" and invoice "12" give "A_B_12.pdf". The dialog is shown before the document is opened,
     * so a FileNotFoundException from openFileDescriptor reaches the catch in the click handler,
     * which dismisses it.
     */
    private void save(DocumentFile folder) throws FileNotFoundException {
        Log.e("save","save");
        File downloadsFolder = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), getResources().getString(R.string.folder_name));
        if(!downloadsFolder.exists()){
            downloadsFolder.mkdirs();
        }
        // A slash in the party name or number would name a folder, so it becomes "_".
        String fileName = (printModel.getPartyDetails().getName() + "_" + printModel.getInvoiceDetails().getInvoiceNumber()).replace('/', '_');
        File destinationFile = new File(downloadsFolder, fileName + ".pdf");
        progressDialog.show();
        DocumentFile pdfFile = folder.findFile(fileName + ".pdf");
        if(pdfFile == null || !pdfFile.exists()){
            pdfFile = folder.createFile(MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf"), fileName + ".pdf");
        }
        // The descriptor is opened read-write and truncated, so a reused document holds only the
        // new PDF, and PdfView writes the PDF through it. The progress dialog is dismissed only
        // from the callback.
        ParcelFileDescriptor pfd = getContentResolver().
                openFileDescriptor(pdfFile.getUri(), "rwt");
        PdfView.printToPdf(this, binding.webView, pfd, new PdfView.Callback() {
            @Override
            public void success(String path) {
                progressDialog.dismiss();
                Toast.makeText(PreviewActivity.this, "Invoice saved!", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void failure() {
                progressDialog.dismiss();
                Toast.makeText(PreviewActivity.this, "Failure", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Renders the page to a PDF under getFilesDir, named as in save, so "A/B" and "12" give
     * "A_B_12.pdf". On success it offers the file through a chooser as a FileProvider content URI,
     * with read and write grants for the receiving app. On failure only the dialog is dismissed
     * and, unlike save, no message is shown.
     */
    private void share() {
        // As in save, a slash would name a folder, so it becomes "_".
        String fileName = (printModel.getPartyDetails().getName() + "_" + printModel.getInvoiceDetails().getInvoiceNumber()).replace('/', '_');
        File destinationFile = new File(getFilesDir(), fileName + ".pdf");
        progressDialog.show();
        PdfView.printToPdf(this, binding.webView, destinationFile.getAbsolutePath(), new PdfView.Callback() {
            @Override
            public void success(String path) {
                progressDialog.dismiss();
                // getUriForFile throws IllegalArgumentException for a path outside every root
                // configured for the "com.lannetro.mkinv.provider" authority, so the written file
                // must lie under one of them.
                Uri contentUri = FileProvider.getUriForFile(PreviewActivity.this, "com.lannetro.mkinv.provider", new File(path));
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("application/pdf");
                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivity(Intent.createChooser(shareIntent, "Share Invoice"));
            }
            @Override
            public void failure() {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * JavaScript must stay on because renderInvoice and setInvoiceColors are page scripts called
     * from Java. A wide viewport with overview mode lays the page out at its own width and then
     * zooms out to fit the screen. Zoom works by pinch only, since the on-screen controls are
     * hidden.
     */
    private void initWebView() {
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSaveFormData(false);
        webSettings.setSupportZoom(true);
        webSettings.setGeolocationEnabled(true);

        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);


        webSettings.setUserAgentString("Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.9.0.4) Gecko/20100101 Firefox/4.0");
        // Page scripts see WebViewJavaScriptInterface as the global object Android, and can call
        // only its @JavascriptInterface methods.
        binding.webView.addJavascriptInterface(new WebViewJavaScriptInterface(this), "Android");
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        binding.webView.setVerticalScrollBarEnabled(true);
        binding.webView.setWebChromeClient(new WebChromeClient() {
        });


        binding.webView.setWebViewClient(new WebViewClient() {

            // Both overloads load each requested URL into this same WebView and return true, so a
            // link never leaves for another app. The String form serves devices below API 24, and
            // the WebResourceRequest form serves API 24 and up.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("url", url);
                binding.webView.loadUrl(url);
                return true;
            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Log.e("url", request.getUrl().toString());
                binding.webView.loadUrl(request.getUrl().toString());
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.e("visible","hello");
            }

            // Fires after every load in this view, for the asset page and for any page reached
            // through a link alike.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.e("finished","called");
                // The output of serialize(printModel) is pasted in as the argument, so it has to
                // be a valid JavaScript expression such as a JSON object. It is evaluated, not
                // loaded as a URL, so a "%" in the text is not decoded. The call runs while loaded
                // is false.
                if(!loaded)
                    view.evaluateJavascript("renderInvoice("+StorageUtil.getInstance().serialize(printModel)+")", null);
            }

            // A page with a certificate error is not shown, because the handler is cancelled
            // rather than told to proceed.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                handler.cancel();
            }
        });
        // Loading starts only after both clients are set, so onPageFinished for this first load
        // reaches the renderInvoice call.
        binding.webView.loadUrl("file:///android_asset/print.html");
    }

    private boolean loaded = false;

    /**
     * The WebView calls these annotated methods from page scripts as Android.methodName(), on a
     * background thread rather than the main thread.
     */
    @SuppressLint("CheckResult")
    public class WebViewJavaScriptInterface {

        WebViewJavaScriptInterface(Context context) {
        }

        @JavascriptInterface
        public final void logPdfRenderException(String th) {
        }

        @JavascriptInterface
        public final void openAndSaveDeclaration() {
        }

        @JavascriptInterface
        public final void openAndSaveBankDetails() {
        }

        @JavascriptInterface
        public final void openAndSaveSignature() {
        }

        @JavascriptInterface
        public final void openNameAddressAndSave() {
        }

        @JavascriptInterface
        public final void openLogo() {
        }

        @JavascriptInterface
        public final void openPricing() {
        }

        @JavascriptInterface
        public final void openUpiUri() {
        }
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
            // Applied again each time the window regains focus, such as when the progress dialog,
            // print dialog or share chooser closes.
            CommonUtil.getInstance().setFullScreen(getWindow(), false);
        }
    }

    /**
     * Back first offers the rate dialog; if RateShareUtil reports it was shown, nothing else
     * happens and the screen stays open. Otherwise a full-screen, non-cancelable dialog with
     * layout_remove_border covers the screen for 500 ms, and then the dialog is dismissed and the
     * activity finished. super.onBackPressed is never called, so finish is the only exit here.
     */
    @Override
    public void onBackPressed() {
        boolean rateShown = RateShareUtil.getInstance(this).showRateDialog();

        if(!rateShown) {
            Dialog dialog = new Dialog(this, android.R.style.Theme_Black);

            LayoutInflater inflater = LayoutInflater.from(PreviewActivity.this);
            @SuppressLint("InflateParams") View rootView = inflater.inflate(R.layout.layout_remove_border, null);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawableResource(R.color.transparent1);

            dialog.setContentView(rootView);
            dialog.setCancelable(false);
            dialog.show();

            // Handler() binds to the current thread's looper, the main one here, so the Runnable
            // runs on the UI thread; dismissing before finish keeps the dialog's window from
            // leaking.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                    finish();
                }
            }, 500);
        }
    }
}
