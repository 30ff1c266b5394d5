/*
 * Tests the client list and the client form together with the Room table behind them. list opens
 * CustomerActivity in browse or pick mode, form opens AddCustomerActivity from the intent the list
 * started, and save fills and submits the form. seed writes rows directly and stored reads them
 * back with SQL, so each test can compare what the screens show with what the table holds. Loads
 * and writes finish asynchronously, so tests poll the flattened row text from rows with waitFor
 * until the screen catches up. The nested provider, registered under the contacts authority,
 * serves one fixed contact to the contact-picker test.
 */
package com.lannetro.mkinv.ui.activity;

import static com.lannetro.mkinv.TestSupport.db;
import static com.lannetro.mkinv.TestSupport.settle;
import static com.lannetro.mkinv.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannetro.mkinv.App;
import com.lannetro.mkinv.R;
import com.lannetro.mkinv.repository.data.Customer;
import com.lannetro.mkinv.util.StorageUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import pub.devrel.easypermissions.AppSettingsDialogHolderActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ClientsTest {

    /**
     * The select extra picks the mode: true returns the tapped client, false opens the form for
     * it.
     */
    private static CustomerActivity list(boolean select) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerActivity.class);
        intent.putExtra("select", select);
        return Robolectric.buildActivity(CustomerActivity.class, intent).setup().get();
    }

    /** The visible texts of every row, "name|mobile|email", joined by "; ". */
    private static String rows(CustomerActivity activity) {
        RecyclerView rv = activity.binding.recyclerView;
        StringBuilder s = new StringBuilder();
        for (int p = 0; p < rv.getAdapter().getItemCount(); p++) {
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(p);
            // A row without a view holder means the list has not laid out yet; the empty result
            // makes a polling waitFor try again.
            if (holder == null) {
                return "";
            }
            // Each row's first child holds the texts: child 0, the name, is always added, and
            // later children follow a '|' only while visible, so a client with an empty email
            // gives "Bob|556".
            ViewGroup texts = (ViewGroup) ((ViewGroup) holder.itemView).getChildAt(0);
            s.append(p == 0 ? "" : "; ").append(((TextView) texts.getChildAt(0)).getText());
            for (int i = 1; i < texts.getChildCount(); i++) {
                if (texts.getChildAt(i).getVisibility() == View.VISIBLE) {
                    s.append('|').append(((TextView) texts.getChildAt(i)).getText());
                }
            }
        }
        return s.toString();
    }

    private static View row(CustomerActivity activity, int id) {
        // Always the first row, since the tests using this hold a single client.
        View row = activity.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        // An id of 0 returns the row itself, whose click selects or edits the client.
        return id == 0 ? row : row.findViewById(id);
    }

    private static AddCustomerActivity form(Intent intent) {
        return Robolectric.buildActivity(AddCustomerActivity.class, intent).setup().get();
    }

    /**
     * Sets all three fields, empty ones included, so each call replaces whatever the previous call
     * left.
     */
    private static void save(AddCustomerActivity form, String name, String number, String email) {
        form.binding.clientName.setText(name);
        form.binding.clientNumber.setText(number);
        form.binding.clientEmail.setText(email);
        form.binding.createNew.performClick();
    }

    private static long seed(String name, String mobile, String email) {
        // Returns the new row id, which tests compare with the ids in stored and in a picked
        // result.
        return db(() -> App.database.customerDao().insertCustomer(new Customer(name, mobile, email)));
    }

    /** The stored clients, "id:name|mobile|email", joined by "; ". */
    private static String stored() {
        return db(() -> {
            StringBuilder s = new StringBuilder();
            // Ordered by id so the string does not depend on row order; an empty email leaves
            // nothing after the last '|'.
            try (Cursor c = App.database.query("SELECT id, name, mobile, email FROM customer ORDER BY id", null)) {
                while (c.moveToNext()) {
                    s.append(s.length() == 0 ? "" : "; ").append(c.getLong(0)).append(':').append(c.getString(1))
                            .append('|').append(c.getString(2)).append('|').append(c.getString(3));
                }
            }
            return s.toString();
        });
    }

    @Test
    public void addedClientsAppearInTheList() {
        CustomerActivity activity = list(false);
        // An empty table shows the empty view once the first load has finished.
        waitFor(() -> activity.binding.emptyView.getVisibility() == View.VISIBLE);

        for (String[] c : new String[][]{{"Ann", "555", "ann@example.com"}, {"Bob", "556", ""}}) {
            activity.binding.createNew.performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(AddCustomerActivity.class.getName(), next.getComponent().getClassName());
            // A new-client form gets no item extra; the edit path passes the client under that
            // key.
            assertNull(next.getStringExtra("item"));
            AddCustomerActivity form = form(next);
            save(form, c[0], c[1], c[2]);
            // The form saves asynchronously, so the result code is read only after it finishes.
            waitFor(form::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        }

        // Newest first; an empty email takes no line.
        waitFor(() -> rows(activity).equals("Bob|556; Ann|555|ann@example.com"));
        // The empty view is hidden once rows are present.
        assertEquals(View.GONE, activity.binding.emptyView.getVisibility());
    }

    @Test
    public void tappingAClientEditsTheSameRow() {
        long id = seed("Ann", "555", "ann@example.com");
        CustomerActivity activity = list(false);
        waitFor(() -> rows(activity).equals("Ann|555|ann@example.com"));

        row(activity, 0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddCustomerActivity.class.getName(), next.getComponent().getClassName());
        AddCustomerActivity form = form(next);
        // The form is filled from the passed client asynchronously.
        waitFor(() -> form.binding.clientName.getText().toString().equals("Ann"));
        assertEquals("555", form.binding.clientNumber.getText().toString());
        assertEquals("ann@example.com", form.binding.clientEmail.getText().toString());
        // The contact import button is hidden when editing.
        assertEquals(View.GONE, form.binding.contact.getVisibility());

        save(form, "Ann Lee", "777", "ann@lee.org");
        waitFor(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // The same id with the new values shows the form updated the row instead of inserting
        // another.
        assertEquals(id + ":Ann Lee|777|ann@lee.org", stored());
        waitFor(() -> rows(activity).equals("Ann Lee|777|ann@lee.org"));
    }

    @Test
    public void deleteRemovesTheClientOnlyAfterYes() {
        long id = seed("Ann", "555", "");
        CustomerActivity activity = list(false);
        waitFor(() -> rows(activity).equals("Ann|555"));

        // The row's delete button asks before deleting.
        row(activity, R.id.delete).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to delete this client?", shadowOf(dialog).getMessage().toString());
        // No keeps the row; settle lets any queued write run before the table is checked.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals(id + ":Ann|555|", stored());

        // Kept so the same button can be tapped again after its row is gone.
        View delete = row(activity, R.id.delete);
        delete.performClick();
        AlertDialog asked = ShadowAlertDialog.getLatestAlertDialog();
        asked.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Yes deletes the row, after which the list shows its empty view.
        waitFor(() -> stored().isEmpty());
        waitFor(() -> activity.binding.emptyView.getVisibility() == View.VISIBLE);
        // A second tap on the removed row's delete asks nothing.
        delete.performClick();
        assertSame(asked, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void saveStopsAtTheFirstMissingOrBadField() {
        AddCustomerActivity form = form(new Intent(RuntimeEnvironment.getApplication(), AddCustomerActivity.class));

        // Each call carries one bad field, in the order name, number, email, and each error lands
        // on that field.
        save(form, "", "555", "");
        assertEquals("Please enter valid name", form.binding.clientName.getError().toString());
        save(form, "Ann", "", "");
        assertEquals("Please enter valid number", form.binding.clientNumber.getError().toString());
        save(form, "Ann", "555", "ann.example.com");
        assertEquals("Please enter valid email", form.binding.clientEmail.getError().toString());

        // Once the refused saves settle, the form is still open and the table is empty.
        settle();
        assertFalse(form.isFinishing());
        assertEquals("", stored());
    }

    @Test
    public void pickModeHidesDeleteAndReturnsTheTappedClient() {
        long id = seed("Ann", "555", "ann@example.com");
        CustomerActivity activity = list(true);
        waitFor(() -> rows(activity).equals("Ann|555|ann@example.com"));
        // Pick mode retitles the screen and hides each row's delete button.
        assertEquals("Select Client", activity.binding.title.getText().toString());
        assertEquals(View.GONE, row(activity, R.id.delete).getVisibility());

        row(activity, 0).performClick();
        // A tap in pick mode ends with RESULT_OK and the client serialized under item, its
        // database id included.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Customer picked = StorageUtil.getInstance().deserializeObject(
                shadowOf(activity).getResultIntent().getStringExtra("item"), Customer.class);
        Customer expected = new Customer("Ann", "555", "ann@example.com");
        expected.setId(id);
        assertEquals(expected, picked);
        // No edit form is opened in pick mode.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Stands in for the phone's contacts provider: one contact, looked up by key, served as a vCard. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Every query gets the same single row, id 7 with lookup key key7, whatever the URI,
            // projection or selection.
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.LOOKUP_KEY});
            cursor.addRow(new Object[]{7, "key7"});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Only the vCard URI for key7 is served; any other URI fails as a missing file.
            if (!uri.equals(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_VCARD_URI, "key7"))) {
                throw new FileNotFoundException(uri.toString());
            }
            try {
                // The card is written to the cache directory and opened read only; it lists two
                // phones and two emails, so the test can tell that the first of each is taken.
                File file = new File(getContext().getCacheDir(), "key7.vcf");
                Files.write(file.toPath(), ("BEGIN:VCARD\r\nVERSION:3.0\r\nFN:Carol Diaz\r\nN:Diaz;Carol;;;\r\n"
                        + "TEL;TYPE=CELL:+1 555 0100\r\nTEL;TYPE=HOME:+1 555 0199\r\n"
                        + "EMAIL;TYPE=INTERNET:carol@example.com\r\nEMAIL:cd@example.org\r\nEND:VCARD\r\n")
                        .getBytes(StandardCharsets.UTF_8));
                return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            } catch (IOException e) {
                // A write failure is reported as FileNotFoundException, the only checked exception
                // openFile declares.
                throw new FileNotFoundException(e.toString());
            }
        }

        @Override
        public String getType(Uri uri) {
            // The remaining operations do nothing and are never reached by the form.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void pickedContactFillsNameFirstPhoneAndFirstEmail() {
        // With the provider registered and the permission granted, the tap goes straight to the
        // contact picker.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        AddCustomerActivity form = form(new Intent(RuntimeEnvironment.getApplication(), AddCustomerActivity.class));

        form.binding.contact.performClick();
        Intent pick = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.getData());

        // The returned URI ends in id 7, which the provider resolves to key7 and then to the card.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        // The form takes the full name, the first TEL and the first EMAIL from the card.
        waitFor(() -> form.binding.clientName.getText().toString().equals("Carol Diaz"));
        assertEquals("+1 555 0100", form.binding.clientNumber.getText().toString());
        assertEquals("carol@example.com", form.binding.clientEmail.getText().toString());
    }

    @Test
    public void deniedContactsPermissionShowsItsToast() {
        AddCustomerActivity form = form(new Intent(RuntimeEnvironment.getApplication(), AddCustomerActivity.class));

        // Without the permission, the tap requests it with request code 24 instead of opening the
        // picker.
        form.binding.contact.performClick();
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(form).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(24, shadowOf(form).getLastRequestedPermission().requestCode);

        // Draining this intent means the null check after the first denial sees only what that
        // denial started.
        shadowOf(form).getNextStartedActivity(); // the system's permission prompt

        // Denied, and the system would ask again: the toast.
        shadowOf(form.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS, true);
        String[] perms = {Manifest.permission.READ_CONTACTS};
        // The denial is delivered by calling the result callback directly, as the system would
        // after the prompt.
        form.onRequestPermissionsResult(24, perms, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Please grant permission to select client from contact!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());

        // Denied for good: the app settings dialog instead of the toast.
        shadowOf(form.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS, false);
        // With no rationale to show, the settings dialog's holder activity is started instead of a
        // toast.
        form.onRequestPermissionsResult(24, perms, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(AppSettingsDialogHolderActivity.class.getName(),
                shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        // Only the first denial produced a toast.
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
