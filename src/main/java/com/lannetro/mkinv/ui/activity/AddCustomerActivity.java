/*
 * Lets the user create a new customer or edit an existing one. An "item" extra holding a
 * serialized Customer switches to edit mode and fills the form; without it the form starts empty
 * and a button offers to pick a phone contact. Picking needs READ_CONTACTS through
 * EasyPermissions, and the chosen contact's vCard then fills the form in onActivityResult. Saving
 * checks name, number and an optional email, then passes the customer to AddCustomerViewModel. The
 * view model calls onItemSaved, which returns RESULT_OK and closes the screen.
 */
package com.lannetro.mkinv.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.lannetro.mkinv.R;
import com.lannetro.mkinv.databinding.ActivityAddClientBinding;
import com.lannetro.mkinv.repository.data.Customer;
import com.lannetro.mkinv.ui.callbacks.OnItemSaved;
import com.lannetro.mkinv.ui.viewmodels.AddCustomerViewModel;
import com.lannetro.mkinv.util.CommonUtil;
import com.lannetro.mkinv.util.StorageUtil;

import ezvcard.Ezvcard;
import ezvcard.VCard;
import ezvcard.property.Email;
import ezvcard.property.Telephone;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements OnItemSaved so the view model can report when a save is done, and PermissionCallbacks
 * so EasyPermissions can report the contacts permission result.
 */
public class AddCustomerActivity extends AppCompatActivity implements OnItemSaved, EasyPermissions.PermissionCallbacks {

    /**
     * Set once in onCreate from the "item" extra. It decides whether the save button calls
     * updateItem or saveItem.
     */
    boolean isEdit;
    TextView tv_navads;

    /**
     * Holds the current Customer through setItem and getItem. In edit mode, that same object is
     * changed and sent for update.
     */
    ActivityAddClientBinding binding;
    AddCustomerViewModel viewModel;


    /**
     * Builds a banner with the unit id from resources and attaches a listener whose callbacks are
     * all empty. It sizes the banner to full width and banner_height, adds it to ad_view_container
     * and loads it. It must run after setContentView, or the container lookup returns null.
     */
    public void loadBannerApplovin() {
        adViewApplovin = new MaxAdView(getResources().getString(R.string.bannerApplovin), this);
        MaxAdViewAdListener maxAdViewAdListener = new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(final MaxAd ad)
            {
                // BANNER/MREC is expanded.
            }

            @Override
            public void onAdCollapsed(final MaxAd ad)
            {
                // BANNER/MREC is collapsed.
            }

            @Override
            public void onAdLoaded(final MaxAd ad) {}

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) {}

            @Override
            public void onAdDisplayed(final MaxAd ad) {}
            @Override
            public void onAdHidden(final MaxAd ad) {}
            @Override
            public void onAdClicked(final MaxAd ad) {}

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {    }
        };
        adViewApplovin.setListener(maxAdViewAdListener);
        // Stretch to the width of the screen
        int width = ViewGroup.LayoutParams.MATCH_PARENT;


        int heightPx = getResources().getDimensionPixelSize(R.dimen.banner_height);


        adViewApplovin.setLayoutParams(new FrameLayout.LayoutParams(width, heightPx));

        ViewGroup rootView = findViewById(R.id.ad_view_container);
        rootView.addView(adViewApplovin);

        // Load the ad
        adViewApplovin.loadAd();
    }


    private MaxAdView adViewApplovin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow()
                    .clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        binding = ActivityAddClientBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // TextUtils.isEmpty is true for both a missing extra (null) and "", and either case opens
        // an empty add form.
        if (TextUtils.isEmpty(getIntent().getStringExtra("item"))) {
            binding.setTitle("Add Client");
            isEdit = false;
        } else {
            binding.setTitle("Edit Client");
            // Hides the contact picker in edit mode, so a picked contact cannot replace the
            // customer being edited.
            binding.contact.setVisibility(View.GONE);
            // The deserialized Customer becomes the binding's item. Its fields are edited in place
            // on save.
            binding.setItem(StorageUtil.getInstance().
                    deserializeObject(getIntent().getStringExtra("item"), Customer.class));
            isEdit = true;
        }


        tv_navads = findViewById(R.id.tv_navads);
        // Runs after setContentView, because the banner needs ad_view_container in the inflated
        // layout.
        loadBannerApplovin();
        viewModel = new ViewModelProvider(this).get(AddCustomerViewModel.class);
        // The callback is set here, before setEvents enables the save button, so a save can always
        // report back.
        viewModel.setCallback(this);

        setEvents();
    }


    private void setEvents() {

        binding.contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EasyPermissions.hasPermissions(AddCustomerActivity.this, Manifest.permission.READ_CONTACTS)) {
                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    startActivityForResult(intent, 1);
                } else {
                    // Uses request code 24. A grant reaches onPermissionsGranted through
                    // onRequestPermissionsResult, which opens the picker.
                    EasyPermissions.requestPermissions(
                            AddCustomerActivity.this,
                            "Please grant permission to use this app",
                            24,
                            Manifest.permission.READ_CONTACTS);
                }
            }
        });

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.createNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: name, then number, then email. The first failing field gets
                // focus and an error, and the return stops the save. For example, an empty name
                // with a bad email flags only the name.
                if (TextUtils.isEmpty(binding.clientName.getText())) {
                    binding.clientName.requestFocus();
                    binding.clientName.setError("Please enter valid name");
                    return;
                }
                if (TextUtils.isEmpty(binding.clientNumber.getText())) {
                    binding.clientNumber.requestFocus();
                    binding.clientNumber.setError("Please enter valid number");
                    return;
                }
                // An empty email is accepted. Only a non-empty email is checked by the view model.
                if (!TextUtils.isEmpty(binding.clientEmail.getText())
                        && viewModel.isValidEmail(binding.clientEmail.getText()) == false) {
                    binding.clientEmail.requestFocus();
                    binding.clientEmail.setError("Please enter valid email");
                    return;
                }


                String name = binding.clientName.getText().toString();
                String number = binding.clientNumber.getText().toString();
                String email = binding.clientEmail.getText().toString();
                if (isEdit) {
                    // Changing the bound Customer keeps any fields the form does not show, unlike
                    // building a new Customer as the add path does.
                    Customer customer = binding.getItem();
                    customer.setName(name);
                    customer.setMobile(number);
                    customer.setEmail(email);
                    viewModel.updateItem(customer);
                } else {
                    Customer savingCustomer = new Customer(name, number, email);
                    viewModel.saveItem(savingCustomer);
                }

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the contact picker, request code 1, and only a successful pick. A cancelled
        // pick changes nothing.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Uri uri = data.getData();

            // 1. Query the content provider for the picked contact.
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);

            // 2. Get the lookup key and build the vCard URI from it.
            cursor.moveToFirst();
            int lookupColumnIndex = cursor.getColumnIndexOrThrow(ContactsContract.Contacts.LOOKUP_KEY);
            String vKey = cursor.getString(lookupColumnIndex);
            // Closes the cursor before the vCard stream is opened, so only one resource is open at
            // a time.
            cursor.close();
            Uri vCardURI = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_VCARD_URI, vKey);
            VCard vcard = null;
            try (InputStream vCardStream = getContentResolver().openInputStream(vCardURI)) {
                // Only the first vCard is read, and only its first phone and first email. A
                // missing phone or email becomes "". The stream is closed once it is read.
                vcard = Ezvcard.parse(vCardStream).first();
                // The name comes from the vCard's formatted name, not from separate name parts.
                String name = vcard.getFormattedName().getValue();
                String phone = (vcard.getTelephoneNumbers() != null && !vcard.getTelephoneNumbers().isEmpty()) ?
                        vcard.getTelephoneNumbers().get(0).getText() : "";
                String email = (vcard.getEmails() != null && !vcard.getEmails().isEmpty()) ? vcard.getEmails().get(0).getValue() : "";
                Customer customer = new Customer(name, phone, email);
                // Replaces the bound item with a new Customer. This path is reached only from the
                // contact button, which shows only in add mode.
                binding.setItem(customer);
                // Moves the text cursor to the end of each filled field, so typing goes after the
                // picked value.
                binding.clientName.setSelection(binding.clientName.length());
                binding.clientNumber.setSelection(binding.clientNumber.length());
                binding.clientEmail.setSelection(binding.clientEmail.length());

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }


        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on resume, and again whenever the window regains focus, because dialogs and
        // the system UI can take it out of full screen.
        CommonUtil.getInstance().setFullScreen(getWindow(),false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus)
            CommonUtil.getInstance().setFullScreen(getWindow(),false);
    }

    /**
     * Called by the view model after updateItem or saveItem finishes. RESULT_OK tells the caller
     * that a customer changed.
     */
    @Override
    public void onItemSaved() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Both the system back key and the back button in the layout end here, returning
     * RESULT_CANCELED without saving.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // If the user chose never to ask again, the request cannot be shown again, so the user is
        // sent to the app settings. Otherwise a toast explains why the permission is needed.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        } else {
            Toast.makeText(this, "Please grant permission to select client from contact!", Toast.LENGTH_SHORT).show();
        }
    }
}
