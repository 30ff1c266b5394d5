/*
 * Gives the utility classes the application context at process start, then builds the Room
 * database that other code reads through the static field.
 */
package com.lannetro.mkinv;

import android.app.Application;

import androidx.room.Room;

import com.lannetro.mkinv.repository.AppDatabase;
import com.lannetro.mkinv.util.CommonUtil;
import com.lannetro.mkinv.util.GSTUtil;
import com.lannetro.mkinv.util.StorageUtil;

public class App extends Application {
    public static AppDatabase database;

    @Override
    public void onCreate() {
        super.onCreate();
        StorageUtil.init(this);
        CommonUtil.init(this);
        GSTUtil.init(this);
        // The destructive fallback drops and recreates tables when the schema version changes
        // without a migration, losing stored rows.
        database = Room.databaseBuilder(this, AppDatabase.class, "invoice_maker.db").fallbackToDestructiveMigration().build();
    }
}
