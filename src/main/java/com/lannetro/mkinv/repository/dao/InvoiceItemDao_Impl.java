/*
 * Implements InvoiceItemDao for the invoice_item table. Single-row insert, delete and update go
 * through adapters that bind an InvoiceItemDetails. The three bulk operations use shared prepared
 * statements keyed by invoice_id: each acquires its statement, binds the ids, executes it inside a
 * transaction, and releases it afterwards. These bulk calls are what let an invoice's items be
 * removed, moved to another invoice id, or duplicated under a new one.
 */
package com.lannetro.mkinv.repository.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lannetro.mkinv.repository.data.InvoiceItemDetails;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InvoiceItemDao_Impl implements InvoiceItemDao {
  private final RoomDatabase __db;

  // Writes one InvoiceItemDetails; its id field maps to the invoice_item_id column.
  private final EntityInsertionAdapter<InvoiceItemDetails> __insertionAdapterOfInvoiceItemDetails;

  private final EntityDeletionOrUpdateAdapter<InvoiceItemDetails> __deletionAdapterOfInvoiceItemDetails;

  private final EntityDeletionOrUpdateAdapter<InvoiceItemDetails> __updateAdapterOfInvoiceItemDetails;

  // Each SharedSQLiteStatement compiles its SQL once and hands the same statement back on acquire,
  // so every acquire must be matched by a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteInvoiceItems;

  private final SharedSQLiteStatement __preparedStmtOfChangeInvoiceIds;

  private final SharedSQLiteStatement __preparedStmtOfCopyInvoiceItem;

  public InvoiceItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInvoiceItemDetails = new EntityInsertionAdapter<InvoiceItemDetails>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL through nullif, so the database assigns the invoice_item_id.
        // Discount, count and new price are bound as doubles.
        return "INSERT OR ABORT INTO `invoice_item` (`invoice_item_id`,`item_id`,`invoice_id`,`discount`,`count`,`new_price`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InvoiceItemDetails value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.item_id);
        stmt.bindLong(3, value.invoice_id);
        stmt.bindDouble(4, value.discount);
        stmt.bindDouble(5, value.count);
        stmt.bindDouble(6, value.new_price);
      }
    };
    this.__deletionAdapterOfInvoiceItemDetails = new EntityDeletionOrUpdateAdapter<InvoiceItemDetails>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `invoice_item` WHERE `invoice_item_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InvoiceItemDetails value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfInvoiceItemDetails = new EntityDeletionOrUpdateAdapter<InvoiceItemDetails>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `invoice_item` SET `invoice_item_id` = ?,`item_id` = ?,`invoice_id` = ?,`discount` = ?,`count` = ?,`new_price` = ? WHERE `invoice_item_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InvoiceItemDetails value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.item_id);
        stmt.bindLong(3, value.invoice_id);
        stmt.bindDouble(4, value.discount);
        stmt.bindDouble(5, value.count);
        stmt.bindDouble(6, value.new_price);
        // Position 7 is the WHERE key; it is the same id bound at position 1, so the row keeps its
        // key.
        stmt.bindLong(7, value.id);
      }
    };
    this.__preparedStmtOfDeleteInvoiceItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from invoice_item where invoice_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfChangeInvoiceIds = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Update invoice_item SET invoice_id=? where invoice_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfCopyInvoiceItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "INSERT INTO invoice_item (item_id,invoice_id,discount,count,new_price) SELECT item_id,?,discount,count,new_price FROM invoice_item WHERE invoice_id=?";
        return _query;
      }
    };
  }

  @Override
  public long insertInvoiceItem(final InvoiceItemDetails item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfInvoiceItemDetails.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteInvoiceItem(final InvoiceItemDetails item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // The result is the number of rows removed, so it is 0 if the id was not found.
      _total += __deletionAdapterOfInvoiceItemDetails.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateInvoiceItem(final InvoiceItemDetails item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfInvoiceItemDetails.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteInvoiceItems(final long invoiceId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally, so it is returned
    // to the pool even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInvoiceItems.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, invoiceId);
    __db.beginTransaction();
    try {
      // Removes every item of the invoice at once; an invoice with no items is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteInvoiceItems.release(_stmt);
    }
  }

  @Override
  public void changeInvoiceIds(final long old_id, final long new_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeInvoiceIds.acquire();
    int _argIndex = 1;
    // new_id goes first because the SET placeholder precedes the WHERE one. For example,
    // changeInvoiceIds(5, 9) moves every row with invoice_id 5 to invoice 9.
    _stmt.bindLong(_argIndex, new_id);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, old_id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfChangeInvoiceIds.release(_stmt);
    }
  }

  @Override
  public void copyInvoiceItem(final long from_id, final long to_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfCopyInvoiceItem.acquire();
    int _argIndex = 1;
    // to_id fills the SELECT list and from_id the WHERE clause, matching their order in the SQL.
    _stmt.bindLong(_argIndex, to_id);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, from_id);
    __db.beginTransaction();
    try {
      // Inserts one copy of each row of from_id under to_id with fresh invoice_item_id values,
      // since that column is left out of the insert; the returned rowid is ignored.
      _stmt.executeInsert();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfCopyInvoiceItem.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
