package com.lannetro.mkinv.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The app's preferences and its JSON conversion. App calls init before any screen runs. Objects
 * are turned into JSON with a plain Gson, field names as keys.
 */
public class StorageUtil {
    private static final String CURRENCY = "CURRENCY";
    private static StorageUtil instance;

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    private StorageUtil(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        instance = new StorageUtil(context.getApplicationContext());
    }

    public static StorageUtil getInstance() {
        return instance;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    /**
     * Object to JSON text; null gives "null".
     */
    public String serialize(Object object) {
        return gson.toJson(object);
    }

    /**
     * JSON text to an object of the given class; null or "null" gives null.
     */
    public <T> T deserializeObject(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    /**
     * JSON array text to a list of the given class; null or "null" gives null.
     */
    public <T> ArrayList<T> deserializeList(String json, Class<T> type) {
        return gson.fromJson(json, TypeToken.getParameterized(ArrayList.class, type).getType());
    }

    public void storeObject(String key, Object object) {
        preferences.edit().putString(key, serialize(object)).apply();
    }

    /**
     * null when nothing is stored under key.
     */
    public <T> T getObject(String key, Class<T> type) {
        String json = preferences.getString(key, null);
        if (json == null) {
            return null;
        }
        return deserializeObject(json, type);
    }

    /**
     * SplashScreen reads the same key to tell whether a currency was chosen.
     */
    public void setCurrencySybmol(String symbol) {
        preferences.edit().putString(CURRENCY, symbol).apply();
    }

    /**
     * "" until a currency is chosen.
     */
    public String getCurrencySybmol() {
        return preferences.getString(CURRENCY, "");
    }
}
