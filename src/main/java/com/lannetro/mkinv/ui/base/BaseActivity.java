package com.lannetro.mkinv.ui.base;

import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.documentfile.provider.DocumentFile;

/**
 * Base screen that gets write access to a folder chosen by the user. The first request opens the
 * system folder picker and keeps the grant, so later requests reuse the kept folder without asking.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Request code of the folder picker. Subclasses must not use it for their own requests.
     */
    private static final int REQUEST_FOLDER_ACCESS = 42;

    private String folderName;
    private StorageCallbacks storageCallbacks;

    public interface StorageCallbacks {
        void onFolderAccessGranted(DocumentFile folder);
    }

    /**
     * Hands the sub-folder folderName of the user's chosen folder to callbacks, creating it when
     * missing. Nothing is reported when the user cancels the picker.
     */
    public void requestMainFolderAccess(String folderName, StorageCallbacks callbacks) {
        this.folderName = folderName;
        this.storageCallbacks = callbacks;
        // A kept grant with read and write access is reused, so the picker is shown only once.
        for (UriPermission permission : getContentResolver().getPersistedUriPermissions()) {
            if (permission.isReadPermission() && permission.isWritePermission()) {
                onTreeGranted(permission.getUri());
                return;
            }
        }
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_FOLDER_ACCESS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FOLDER_ACCESS && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri treeUri = data.getData();
            // Keeps the grant across restarts, so the next request finds it in the persisted list.
            getContentResolver().takePersistableUriPermission(treeUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            onTreeGranted(treeUri);
        }
    }

    private void onTreeGranted(Uri treeUri) {
        DocumentFile root = DocumentFile.fromTreeUri(this, treeUri);
        if (root == null) {
            return;
        }
        DocumentFile folder = root.findFile(folderName);
        if (folder == null || !folder.isDirectory()) {
            folder = root.createDirectory(folderName);
        }
        if (folder != null) {
            storageCallbacks.onFolderAccessGranted(folder);
        }
    }
}
