package com.lannetro.mkinv.repository;

import androidx.room.RoomDatabase;

import com.lannetro.mkinv.repository.dao.CustomerDao;
import com.lannetro.mkinv.repository.dao.InvoiceDao;
import com.lannetro.mkinv.repository.dao.InvoiceItemDao;
import com.lannetro.mkinv.repository.dao.ItemsDao;

/**
 * The app's database, version 1, with the tables customer, items, invoice and invoice_item.
 * Room.databaseBuilder finds AppDatabase_Impl by name.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract CustomerDao customerDao();

    public abstract ItemsDao itemsDao();

    public abstract InvoiceItemDao invoiceItemsDao();

    public abstract InvoiceDao invoiceDao();
}
