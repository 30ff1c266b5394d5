/*
 * Shows a splash layout for three seconds while starting the AppLovin SDK with MAX mediation, then
 * opens the next screen based on stored state: MainActivity when a Business object is saved,
 * otherwise SelectCurrencyActivity when no currency code is stored, otherwise BusinessEditor. The
 * isOpen flag is set in onResume and cleared in onPause, and the delayed task reads it, so if the
 * activity is paused when the timer fires it just finishes without opening anything. The private
 * helpers saveFiles and createCurrency build text from a bundled currency asset or from a fixed
 * currency list, and both write it to the private file codes.json through writeToFile. Full-screen
 * mode is applied again on resume and whenever the window gets focus back.
 */
package com.lannetro.mkinv.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.sdk.AppLovinMediationProvider;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.lannetro.mkinv.databinding.ActivitySplashScreenBinding;
import com.lannetro.mkinv.repository.data.Business;
import com.lannetro.mkinv.repository.data.Currency;
import com.lannetro.mkinv.util.CommonUtil;
import com.lannetro.mkinv.util.Constant;
import com.lannetro.mkinv.util.StorageUtil;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashScreen extends AppCompatActivity {

    /**
     * Delay before navigation, in milliseconds as postDelayed expects, so 3000 means three seconds
     * after onCreate posts the task.
     */
    final int TIME_OUT = 3000;
    ActivitySplashScreenBinding binding;
    /**
     * Shared between the lifecycle callbacks and the delayed runnable. All of them run on the main
     * thread, because the Handler is created in onCreate on that thread's looper, so the flag
     * needs no synchronization.
     */
    boolean isOpen = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor exists only from API 21. Clearing FLAG_TRANSLUCENT_STATUS first is
        // needed for the window to draw the status bar with the color set next, here fully
        // transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // The mediation provider is set on the shared SDK instance before initializeSdk, so
        // initialization runs with MAX mediation.
        AppLovinSdk appLovinSdk = AppLovinSdk.getInstance(this);
        appLovinSdk.setMediationProvider(AppLovinMediationProvider.MAX);
        // Initialization is asynchronous and navigation does not wait for it. The callback only
        // logs, so the timer decides when the splash ends whether or not the SDK has finished.
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                Log.d("AppLovin_SDKCHECK", "Success");
            }
        });

        // View binding inflates the splash layout, and its root becomes the content view. Nothing
        // else in this class reads the binding.
        binding = ActivitySplashScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The task fires once, TIME_OUT ms later, on the main thread. It is never removed, so it
        // still runs if the activity was paused or finished in the meantime.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: the user leaves at 1 s, so onPause sets isOpen false, and at 3 s the
                // task only calls finish. If the user comes back at 2 s, onResume sets isOpen true
                // again and navigation goes ahead at 3 s.
                if (isOpen) {

                    Intent intent;
                    // A stored business detail means setup is already done, so the user goes
                    // straight to the main screen. A null result sends the flow to the setup
                    // screens below.
                    Business business = StorageUtil.getInstance().getObject(Constant.BUSINESS_DETAIL, Business.class);
                    if (business != null) {
                        intent = new Intent(SplashScreen.this, MainActivity.class);

                    } else {
                        // A missing key falls back to the empty default, so TextUtils.isEmpty
                        // treats "never stored" and "stored empty" alike and both lead to currency
                        // selection. Any non-empty code goes on to the business editor.
                        String currencyCode = StorageUtil.getInstance().getPreferences().getString("CURRENCY", "");
                        if (TextUtils.isEmpty(currencyCode)) {
                            intent = new Intent(SplashScreen.this, SelectCurrencyActivity.class);
                        } else {
                            intent = new Intent(SplashScreen.this, BusinessEditor.class);
                        }
                    }
                    startActivity(intent);
                    // Finishing removes the splash from the back stack, so Back from the next
                    // screen does not return here.
                    finish();
                } else {
                    // The paused case ends the activity without starting another one.
                    finish();
                }
            }
        }, TIME_OUT);
    }

    /**
     * Reads the asset currencies1.json, joins its top-level keys with a newline after each, logs
     * the result and writes it to codes.json. Example: keys USD and EUR give "USD\nEUR\n", in the
     * order JSONObject.keys() yields them.
     */
    private void saveFiles() {
        String json = CommonUtil.getInstance().loadJSONFromAssets("currencies1.json");

        JSONObject jsonObject;

        try {
            // Malformed asset text raises JSONException, which the catch only logs, so codes.json
            // is left unchanged in that case.
            jsonObject = new JSONObject(json);
            String keysString = "";
            for (Iterator<String> it = jsonObject.keys(); it.hasNext(); ) {
                String key = it.next();
                // Each key is followed by a newline, including the last, so the text always ends
                // in one unless the object has no keys, in which case an empty string is written.
                keysString += key + "\n";
            }
            Log.e("keys", keysString);
            writeToFile(keysString, SplashScreen.this);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("Error", "error");
        }
    }

    /**
     * Builds an in-memory list of Currency entries in alphabetical code order, logs how many there
     * are, and writes the list, serialized by StorageUtil, to codes.json.
     */
    private void createCurrency() {
        List<Currency> list = new ArrayList<>();
        // Constructor arguments are ISO code, display name, then symbol. Several currencies share
        // a symbol such as "$" or "£", so the code, not the symbol, tells them apart.
        list.add(new Currency("AED", "United Arab Emirates Dirham", "د.إ"));

        list.add(new Currency("AFN", "Afghan Afghani", "؋"));

        list.add(new Currency("ALL", "Albanian Lek", "L"));

        list.add(new Currency("AMD", "Armenian Dram", "֏"));

        list.add(new Currency("ANG", "Netherlands Antillean Guilder", "ƒ"));

        list.add(new Currency("AOA", "Angolan Kwanza", "Kz"));

        list.add(new Currency("ARS", "Argentine Peso", "$"));

        list.add(new Currency("AUD", "Australian Dollar", "$"));

        list.add(new Currency("AWG", "Aruban Florin", "ƒ"));

        list.add(new Currency("AZN", "Azerbaijani Manat", "₼"));

        list.add(new Currency("BAM", "Bosnia-Herzegovina Convertible Mark", "KM"));

        list.add(new Currency("BBD", "Barbadian Dollar", "$"));

        list.add(new Currency("BDT", "Bangladeshi Taka", "৳"));

        list.add(new Currency("BGN", "Bulgarian Lev", "Лв"));

        list.add(new Currency("BHD", "Bahraini Dinar", "BD"));

        list.add(new Currency("BIF", "Burundian Franc", "FBu"));

        list.add(new Currency("BMD", "Bermudan Dollar", "$"));

        list.add(new Currency("BND", "Brunei Dollar", "$"));

        list.add(new Currency("BOB", "Bolivian Boliviano", "Bs"));

        list.add(new Currency("BRL", "Brazilian Real", "R$"));

        list.add(new Currency("BSD", "Bahamian Dollar", "$"));

        list.add(new Currency("BTN", "Bhutanese Ngultrum", "Nu"));

        list.add(new Currency("BWP", "Botswanan Pula", "P"));

        list.add(new Currency("BYN", "Belarusian Ruble", "BYN"));

        list.add(new Currency("BZD", "Belize Dollar", "$"));

        list.add(new Currency("CAD", "Canadian Dollar", "$"));

        list.add(new Currency("CDF", "Congolese Franc", "FC"));

        list.add(new Currency("CHF", "Swiss Franc", "Fr"));

        list.add(new Currency("CLP", "Chilean Peso", "$"));

        list.add(new Currency("CNH", "Chinese Yuan (Offshore)", "¥"));

        list.add(new Currency("CNY", "Chinese Yuan", "¥"));

        list.add(new Currency("COP", "Colombian Peso", "$"));

        list.add(new Currency("CRC", "Costa Rican Colón", "₡"));

        list.add(new Currency("CUC", "Cuban Convertible Peso", "$"));

        list.add(new Currency("CUP", "Cuban Peso", "₱"));

        list.add(new Currency("CVE", "Cape Verdean Escudo", "$"));

        list.add(new Currency("CZK", "Czech Republic Koruna", "Kč"));

        list.add(new Currency("DJF", "Djiboutian Franc", "Fdj"));

        list.add(new Currency("DKK", "Danish Krone", "Kr"));

        list.add(new Currency("DOP", "Dominican Peso", "$"));

        list.add(new Currency("DZD", "Algerian Dinar", "دج"));

        list.add(new Currency("EGP", "Egyptian Pound", "£"));

        list.add(new Currency("ERN", "Eritrean Nakfa", "ناكفا"));

        list.add(new Currency("ETB", "Ethiopian Birr", "ብር"));

        list.add(new Currency("EUR", "Euro", "€"));

        list.add(new Currency("FJD", "Fijian Dollar", "$"));

        list.add(new Currency("FKP", "Falkland Islands Pound", "£"));

        list.add(new Currency("GBP", "British Pound Sterling", "£"));

        list.add(new Currency("GEL", "Georgian Lari", "ლ"));

        list.add(new Currency("GGP", "Guernsey Pound", "£"));

        list.add(new Currency("GHS", "Ghanaian Cedi", "₵"));

        list.add(new Currency("GIP", "Gibraltar Pound", "£"));

        list.add(new Currency("GMD", "Gambian Dalasi", "D"));

        list.add(new Currency("GNF", "Guinean Franc", "Fr"));

        list.add(new Currency("GTQ", "Guatemalan Quetzal", "Q"));

        list.add(new Currency("GYD", "Guyanaese Dollar", "$"));

        list.add(new Currency("HKD", "Hong Kong Dollar", "$"));

        list.add(new Currency("HNL", "Honduran Lempira", "L"));

        list.add(new Currency("HRK", "Croatian Kuna", "kn"));

        list.add(new Currency("HTG", "Haitian Gourde", "G"));

        list.add(new Currency("HUF", "Hungarian Forint", "Ft"));

        list.add(new Currency("IDR", "Indonesian Rupiah", "Rp"));

        list.add(new Currency("ILS", "Israeli New Sheqel", "₪"));

        list.add(new Currency("IMP", "Manx pound", "£"));

        list.add(new Currency("INR", "Indian Rupee", "₹"));

        list.add(new Currency("IQD", "Iraqi Dinar", "ع.د"));

        list.add(new Currency("IRR", "Iranian Rial", "﷼"));

        list.add(new Currency("ISK", "Icelandic Króna", "Íkr"));

        list.add(new Currency("JEP", "Jersey Pound", "£"));

        list.add(new Currency("JMD", "Jamaican Dollar", "$"));

        list.add(new Currency("JOD", "Jordanian Dinar", "$"));

        list.add(new Currency("JPY", "Japanese Yen", "¥"));

        list.add(new Currency("KES", "Kenyan Shilling", "K"));

        list.add(new Currency("KGS", "Kyrgystani Som", "Лв"));

        list.add(new Currency("KHR", "Cambodian Riel", "៛"));

        list.add(new Currency("KMF", "Comorian Franc", "CF"));

        list.add(new Currency("KPW", "North Korean Won", "₩"));

        list.add(new Currency("KRW", "South Korean Won", "₩"));

        list.add(new Currency("KWD", "Kuwaiti Dinar", "KD"));

        list.add(new Currency("KYD", "Cayman Islands Dollar", "$"));

        list.add(new Currency("KZT", "Kazakhstani Tenge", "₸"));

        list.add(new Currency("LAK", "Laotian Kip", "₭"));

        list.add(new Currency("LBP", "Lebanese Pound", "£"));

        list.add(new Currency("LKR", "Sri Lankan Rupee", "Rs"));

        list.add(new Currency("LRD", "Liberian Dollar", "$"));

        list.add(new Currency("LSL", "Lesotho Loti", "L"));

        list.add(new Currency("LYD", "Libyan Dinar", "LD"));

        list.add(new Currency("MAD", "Moroccan Dirham", "MAD"));

        list.add(new Currency("MDL", "Moldovan Leu", "L"));

        list.add(new Currency("MGA", "Malagasy Ariary", "Ar"));

        list.add(new Currency("MKD", "Macedonian Denar", "Ден"));

        list.add(new Currency("MMK", "Myanma Kyat", "K"));

        list.add(new Currency("MNT", "Mongolian Tugrik", "₮"));

        list.add(new Currency("MOP", "Macanese Pataca", "$"));

        list.add(new Currency("MRU", "Mauritanian Ouguiya", "UM"));

        list.add(new Currency("MUR", "Mauritian Rupee", "₨"));

        list.add(new Currency("MVR", "Maldivian Rufiyaa", "Rf"));

        list.add(new Currency("MWK", "Malawian Kwacha", "MK"));

        list.add(new Currency("MXN", "Mexican Peso", "$"));

        list.add(new Currency("MYR", "Malaysian Ringgit", "RM"));

        list.add(new Currency("MZN", "Mozambican Metical", "MT"));

        list.add(new Currency("NAD", "Namibian Dollar", "$"));

        list.add(new Currency("NGN", "Nigerian Naira", "₦"));

        list.add(new Currency("NIO", "Nicaraguan Córdoba", "$"));

        list.add(new Currency("NOK", "Norwegian Krone", "kr"));

        list.add(new Currency("NPR", "Nepalese Rupee", "Rs"));

        list.add(new Currency("NZD", "New Zealand Dollar", "$"));

        list.add(new Currency("OMR", "Omani Rial", "ر.ع."));

        list.add(new Currency("PAB", "Panamanian Balboa", "B/"));

        list.add(new Currency("PEN", "Peruvian Nuevo Sol", "S/"));

        list.add(new Currency("PGK", "Papua New Guinean Kina", "K"));

        list.add(new Currency("PHP", "Philippine Peso", "₱"));

        list.add(new Currency("PKR", "Pakistani Rupee", "₨"));

        list.add(new Currency("PLN", "Polish Zloty", "zł"));

        list.add(new Currency("PYG", "Paraguayan Guarani", "₲"));

        list.add(new Currency("QAR", "Qatari Rial", "QR"));

        list.add(new Currency("RON", "Romanian Leu", "lei"));

        list.add(new Currency("RSD", "Serbian Dinar", "din"));

        list.add(new Currency("RUB", "Russian Ruble", "₽"));

        list.add(new Currency("RWF", "Rwandan Franc", "R₣"));

        list.add(new Currency("SAR", "Saudi Riyal", "SR"));

        list.add(new Currency("SBD", "Solomon Islands Dollar", "$"));

        list.add(new Currency("SCR", "Seychellois Rupee", "SR"));

        list.add(new Currency("SDG", "Sudanese Pound", "£"));

        list.add(new Currency("SEK", "Swedish Krona", "kr"));

        list.add(new Currency("SGD", "Singapore Dollar", "$"));

        list.add(new Currency("SHP", "Saint Helena Pound", "£"));

        list.add(new Currency("SLL", "Sierra Leonean Leone", "Le"));

        list.add(new Currency("SOS", "Somali Shilling", "Sh.so."));

        list.add(new Currency("SRD", "Surinamese Dollar", "$"));

        list.add(new Currency("SSP", "South Sudanese Pound", "£"));

        list.add(new Currency("STN", "São Tomé and Príncipe Dobra", "Db"));

        list.add(new Currency("SVC", "Salvadoran Colón", "SVC"));

        list.add(new Currency("SYP", "Syrian Pound", "£"));

        list.add(new Currency("SZL", "Swazi Lilangeni", "L"));

        list.add(new Currency("THB", "Thai Baht", "฿"));

        list.add(new Currency("TJS", "Tajikistani Somoni", "ЅM"));

        list.add(new Currency("TMT", "Turkmenistani Manat", "T"));

        list.add(new Currency("TND", "Tunisian Dinar", "DT"));

        list.add(new Currency("TOP", "Tongan Pa'anga", "PT"));

        list.add(new Currency("TRY", "Turkish Lira", "₺"));

        list.add(new Currency("TTD", "Trinidad and Tobago Dollar", "$"));

        list.add(new Currency("TWD", "New Taiwan Dollar", "$"));

        list.add(new Currency("TZS", "Tanzanian Shilling", "TSh"));

        list.add(new Currency("UAH", "Ukrainian Hryvnia", "₴"));

        list.add(new Currency("UGX", "Ugandan Shilling", "USh"));

        list.add(new Currency("USD", "United States Dollar", "$"));

        list.add(new Currency("UYU", "Uruguayan Peso", "$"));

        list.add(new Currency("UZS", "Uzbekistan Som", "so'm"));

        list.add(new Currency("VES", "Venezuelan Bolívar Soberano", "Bs"));

        list.add(new Currency("VND", "Vietnamese Dong", "₫"));

        list.add(new Currency("VUV", "Vanuatu Vatu", "VT"));

        list.add(new Currency("WST", "Samoan Tala", "$"));

        list.add(new Currency("XAF", "CFA Franc BEAC", "FCFA"));

        list.add(new Currency("XCD", "East Caribbean Dollar", "$"));

        list.add(new Currency("XOF", "CFA Franc BCEAO", "CFA"));

        list.add(new Currency("XPF", "CFP Franc", "₣"));

        list.add(new Currency("YER", "Yemeni Rial", "﷼"));

        list.add(new Currency("ZAR", "South African Rand", "R"));

        list.add(new Currency("ZMW", "Zambian Kwacha", "ZK"));

        list.add(new Currency("ZWL", "Zimbabwean Dollar", "$"));
        // The size is logged as a string so the number of entries can be checked in logcat after
        // the list is edited.
        Log.e("currency", "" + list.size());

        // Writes to the same file name as saveFiles. Whichever helper runs last decides what
        // codes.json holds, because writeToFile replaces the whole file.
        writeToFile(StorageUtil.getInstance().serialize(list), SplashScreen.this);
    }

    /**
     * Writes data to a file in the app's internal storage. MODE_PRIVATE keeps the file to this app
     * and truncates any earlier contents rather than appending. An IOException is only logged, so
     * callers get no signal that the write failed.
     */
    private void writeToFile(String data, Context context) {
        try {
            // openFileOutput resolves the name against the context's private files directory, so
            // only a plain file name is used here, with no path.
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput("codes.json", Context.MODE_PRIVATE));
            outputStreamWriter.write(data);
            outputStreamWriter.close();
        } catch (IOException e) {
            Log.e("Exception", "File write failed: " + e.toString());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Lets the pending splash task know the activity is no longer in the foreground, so it
        // finishes instead of navigating.
        isOpen = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets the flag again so a task that fires after the user returns still navigates.
        // Full-screen mode is applied here as well as on focus so it holds from the first frame
        // after resuming.
        isOpen = true;
        CommonUtil.getInstance().setFullScreen(getWindow(), true);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplied only when focus is gained, so returning from a dialog or the notification
        // shade restores the full-screen setting.
        if (hasFocus) {
            CommonUtil.getInstance().setFullScreen(getWindow(), true);
        }
    }
}
