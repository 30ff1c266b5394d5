// Stand-in for com.webtopdf.PdfView, the helper that saves a WebView's printed pages as a PDF.
// Own code: it drives the WebView's PrintDocumentAdapter (start, layout, write of all pages) into
// a file or a descriptor and reports the result to the Callback.
package com.webtopdf;

import android.app.Activity;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.webkit.WebView;

import java.io.File;
import java.io.IOException;

public final class PdfView {

    public interface Callback {
        void success(String path);

        void failure();
    }

    private PdfView() {
    }

    /**
     * Writes the PDF to the file at path (created or overwritten) and reports success(path).
     */
    public static void printToPdf(Activity activity, WebView webView, String path, Callback callback) {
        File file = new File(path);
        PrintDocumentAdapter adapter = webView.createPrintDocumentAdapter(file.getName());
        // Null where no WebView provider gives one (as under Robolectric): nothing can be printed.
        if (adapter == null) {
            callback.failure();
            return;
        }
        ParcelFileDescriptor descriptor;
        try {
            descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE
                    | ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE);
        } catch (IOException e) {
            callback.failure();
            return;
        }
        print(adapter, descriptor, path, callback);
    }

    /**
     * Writes the PDF through the given descriptor, which is closed when the write ends. There is
     * no file path to report, so success gets null.
     */
    public static void printToPdf(Activity activity, WebView webView, ParcelFileDescriptor descriptor, Callback callback) {
        PrintDocumentAdapter adapter = webView.createPrintDocumentAdapter("document");
        if (adapter == null) {
            close(descriptor);
            callback.failure();
            return;
        }
        print(adapter, descriptor, null, callback);
    }

    /**
     * Runs start, layout (A4, no margins) and write of all pages, then reports.
     */
    private static void print(final PrintDocumentAdapter adapter, final ParcelFileDescriptor descriptor,
                              final String path, final Callback callback) {
        PrintAttributes attributes = new PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                .build();

        // The result callbacks' constructors are hidden in the public SDK; android-all, which the
        // project compiles against, has them public.
        final PrintDocumentAdapter.WriteResultCallback writeCallback = new PrintDocumentAdapter.WriteResultCallback() {
            @Override
            public void onWriteFinished(PageRange[] pages) {
                finish(adapter, descriptor);
                callback.success(path);
            }

            @Override
            public void onWriteFailed(CharSequence error) {
                finish(adapter, descriptor);
                callback.failure();
            }

            @Override
            public void onWriteCancelled() {
                finish(adapter, descriptor);
                callback.failure();
            }
        };

        adapter.onStart();
        adapter.onLayout(null, attributes, new CancellationSignal(), new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, descriptor, new CancellationSignal(), writeCallback);
            }

            @Override
            public void onLayoutFailed(CharSequence error) {
                finish(adapter, descriptor);
                callback.failure();
            }

            @Override
            public void onLayoutCancelled() {
                finish(adapter, descriptor);
                callback.failure();
            }
        }, null);
    }

    private static void finish(PrintDocumentAdapter adapter, ParcelFileDescriptor descriptor) {
        adapter.onFinish();
        close(descriptor);
    }

    private static void close(ParcelFileDescriptor descriptor) {
        try {
            descriptor.close();
        } catch (IOException ignored) {
        }
    }
}
