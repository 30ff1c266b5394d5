/*
 * Stores the item catalogue in the `items` table and reads it back either on its own or merged
 * with the per-invoice lines kept in `invoice_item`. Writes go through three statement adapters
 * built once over the shared RoomDatabase. Each write call is wrapped in a transaction that rolls
 * back if the adapter throws. Reads return LiveData from the invalidation tracker, and the two
 * invoice queries watch both tables, so editing a catalogue item re-emits them too.
 * getInvoiceItems returns only one invoice's lines, while getInvoiceAllItem returns the whole
 * catalogue with zeros wherever that invoice has no line.
 */
package com.lannetro.mkinv.repository.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lannetro.mkinv.repository.data.InvoiceItem;
import com.lannetro.mkinv.repository.data.Item;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for the `items` table, and the invoice lines read from `items` joined with
 * `invoice_item`. In an InvoiceItem, id is the catalogue item's id and item_id the line's copy of
 * it, 0 when the item is not on the invoice.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ItemsDao_Impl implements ItemsDao {
  // Shared by the three adapters and all queries, so every read and write of this class goes
  // through this one database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Item> __insertionAdapterOfItem;

  private final EntityDeletionOrUpdateAdapter<Item> __deletionAdapterOfItem;

  private final EntityDeletionOrUpdateAdapter<Item> __updateAdapterOfItem;

  public ItemsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfItem = new EntityInsertionAdapter<Item>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL, so SQLite assigns a fresh id.
        return "INSERT OR ABORT INTO `items` (`id`,`name`,`price`,`remark`,`tax`,`unit`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Item value) {
        // Parameters follow the column list: id, name, price, remark, tax and unit. Price and tax
        // are primitive doubles bound as they are, while each null string is bound as SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // No rounding happens here. For example, a price of 12.5 with a tax of 0 is stored as 12.5
        // and 0.0.
        stmt.bindDouble(3, value.getPrice());
        if (value.getRemark() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRemark());
        }
        stmt.bindDouble(5, value.getTax());
        if (value.getUnit() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUnit());
        }
      }
    };
    this.__deletionAdapterOfItem = new EntityDeletionOrUpdateAdapter<Item>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone, so the other fields of the passed Item have no effect on which row
        // is deleted.
        return "DELETE FROM `items` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Item value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfItem = new EntityDeletionOrUpdateAdapter<Item>(__db) {
      @Override
      public String createQuery() {
        // The id is both the new value and the WHERE key, so the row keeps its id. An Item whose
        // id matches no row changes nothing and raises no error.
        return "UPDATE OR ABORT `items` SET `id` = ?,`name` = ?,`price` = ?,`remark` = ?,`tax` = ?,`unit` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Item value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindDouble(3, value.getPrice());
        if (value.getRemark() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRemark());
        }
        stmt.bindDouble(5, value.getTax());
        if (value.getUnit() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUnit());
        }
        // Parameter 7 repeats the id for the WHERE clause. Without it, the WHERE parameter would
        // be NULL and no row would ever match.
        stmt.bindLong(7, value.getId());
      }
    };
  }

  @Override
  public long insertItem(final Item item) {
    // Throws if a suspending transaction is active, before this blocking one is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Yields the id of the inserted row, which SQLite assigns when the Item's id is 0. A
      // constraint failure throws, which skips setTransactionSuccessful and rolls the insert back.
      long _result = __insertionAdapterOfItem.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on success and on exceptions, and commits only if the transaction was marked
      // successful.
      __db.endTransaction();
    }
  }

  @Override
  public void updateItem(final Item item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of changed rows is discarded, so callers cannot tell whether any row matched.
      __updateAdapterOfItem.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteItem(final Item item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // Holds the number of deleted rows: 0 when no item has this id.
      _total += __deletionAdapterOfItem.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<InvoiceItem>> getInvoiceItems(final long invoice_id) {
    // Only items that have a line on this invoice, in the order the lines were added.
    final String _sql = "SELECT * FROM items INNER JOIN invoice_item ON items.id = invoice_item.item_id WHERE invoice_item.invoice_id = ? ORDER BY invoice_item.invoice_item_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, invoice_id);
    // Both tables are watched, so the result re-emits when an item's name or price is edited and
    // when a line is added to or removed from any invoice.
    return __db.getInvalidationTracker().createLiveData(new String[]{"items","invoice_item"}, false, new Callable<List<InvoiceItem>>() {
      @Override
      public List<InvoiceItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name in the joined row: id comes from items and the line
          // fields from invoice_item. A missing name throws IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfInvoiceItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_item_id");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
          final int _cursorIndexOfInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_id");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "tax");
          final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
          final int _cursorIndexOfNewPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "new_price");
          final List<InvoiceItem> _result = new ArrayList<InvoiceItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final InvoiceItem _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpInvoice_item_id;
            _tmpInvoice_item_id = _cursor.getLong(_cursorIndexOfInvoiceItemId);
            final long _tmpItem_id;
            _tmpItem_id = _cursor.getLong(_cursorIndexOfItemId);
            final long _tmpInvoice_id;
            _tmpInvoice_id = _cursor.getLong(_cursorIndexOfInvoiceId);
            final double _tmpDiscount;
            _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
            final double _tmpCount;
            _tmpCount = _cursor.getDouble(_cursorIndexOfCount);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            final String _tmpRemark;
            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            final double _tmpTax;
            _tmpTax = _cursor.getDouble(_cursorIndexOfTax);
            final String _tmpUnit;
            _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
            final double _tmpNew_price;
            _tmpNew_price = _cursor.getDouble(_cursorIndexOfNewPrice);
            // The arguments must stay in the constructor's order. Discount, count, price, tax and
            // new_price are all doubles, so swapping two of them would still compile but mix up
            // the values.
            _item = new InvoiceItem(_tmpId,_tmpInvoice_item_id,_tmpItem_id,_tmpInvoice_id,_tmpDiscount,_tmpCount,_tmpName,_tmpPrice,_tmpRemark,_tmpTax,_tmpUnit,_tmpNew_price);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<InvoiceItem>> getInvoiceAllItem(final long invoice_id) {
    // Every catalogue item, in the order of getAllItems, with its line on this invoice. An item
    // without a line gets 0 for the line's ids, discount, count and new_price.
    final String _sql = "SELECT items.*, IFNULL(invoice_item.invoice_item_id, 0) AS invoice_item_id, IFNULL(invoice_item.item_id, 0) AS item_id, IFNULL(invoice_item.invoice_id, 0) AS invoice_id, IFNULL(invoice_item.discount, 0) AS discount, IFNULL(invoice_item.count, 0) AS count, IFNULL(invoice_item.new_price, 0) AS new_price FROM items LEFT JOIN invoice_item ON invoice_item.item_id = items.id AND invoice_item.invoice_id = ? ORDER BY items.id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The invoice id sits in the ON clause rather than in a WHERE clause. This keeps items that
    // have no line on this invoice, and IFNULL then fills their line columns with 0. A WHERE
    // filter would drop those items entirely.
    _statement.bindLong(_argIndex, invoice_id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"items","invoice_item"}, false, new Callable<List<InvoiceItem>>() {
      @Override
      public List<InvoiceItem> call() throws Exception {
        // Example: with items 3, 2 and 1, and invoice 7 holding one line for item 2 with count 4,
        // the rows are item 3 (all line values 0), item 2 (item_id 2, invoice_id 7, count 4) and
        // item 1 (zeros). An item with two lines on the same invoice appears twice.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfInvoiceItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_item_id");
          // Reads 0 for an item with no line on this invoice and the item's own id when it has
          // one, which is how the two cases can be told apart.
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
          final int _cursorIndexOfInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_id");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "tax");
          final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
          final int _cursorIndexOfNewPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "new_price");
          // Has one entry per catalogue item, plus one more for each extra line an item has on
          // this invoice.
          final List<InvoiceItem> _result = new ArrayList<InvoiceItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final InvoiceItem _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpInvoice_item_id;
            _tmpInvoice_item_id = _cursor.getLong(_cursorIndexOfInvoiceItemId);
            final long _tmpItem_id;
            _tmpItem_id = _cursor.getLong(_cursorIndexOfItemId);
            final long _tmpInvoice_id;
            _tmpInvoice_id = _cursor.getLong(_cursorIndexOfInvoiceId);
            final double _tmpDiscount;
            _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
            final double _tmpCount;
            _tmpCount = _cursor.getDouble(_cursorIndexOfCount);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            final String _tmpRemark;
            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            final double _tmpTax;
            _tmpTax = _cursor.getDouble(_cursorIndexOfTax);
            final String _tmpUnit;
            _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
            final double _tmpNew_price;
            _tmpNew_price = _cursor.getDouble(_cursorIndexOfNewPrice);
            _item = new InvoiceItem(_tmpId,_tmpInvoice_item_id,_tmpItem_id,_tmpInvoice_id,_tmpDiscount,_tmpCount,_tmpName,_tmpPrice,_tmpRemark,_tmpTax,_tmpUnit,_tmpNew_price);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Item>> getAllItems() {
    // Highest id first, so the newest item is on top.
    final String _sql = "SELECT * FROM items ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only `items` is watched, so changes to invoice lines do not re-run this query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"items"}, false, new Callable<List<Item>>() {
      @Override
      public List<Item> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "tax");
          final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
          final List<Item> _result = new ArrayList<Item>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Item _item;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            final String _tmpRemark;
            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            final double _tmpTax;
            _tmpTax = _cursor.getDouble(_cursorIndexOfTax);
            final String _tmpUnit;
            _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
            // The constructor takes no id, so the id is set afterwards from its own column.
            _item = new Item(_tmpName,_tmpPrice,_tmpRemark,_tmpTax,_tmpUnit);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is reused on every re-run and goes back to Room's pool only when this
        // callable is collected.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Integer> getTotalItems() {
    // COUNT always returns exactly one row, so an empty catalogue emits 0.
    final String _sql = "SELECT COUNT(id) FROM items";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"items"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Empty because none of these columns needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
