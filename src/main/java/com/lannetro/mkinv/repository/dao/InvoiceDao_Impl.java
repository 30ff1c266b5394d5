/*
 * Implements InvoiceDao over a Room database. Writes go through three adapters built once in the
 * constructor; each holds one SQL statement and a bind method that copies an Invoice's fields into
 * it, and each write method wraps its adapter call in a transaction. Reads turn the nine invoice
 * columns back into Invoice objects: customer and items are rebuilt from stored strings by the two
 * converter classes, and the round-off flag from an integer. getAllInvoice and getTotalInvoice
 * return LiveData that reruns its query whenever the invoice table changes, while getInvoice runs
 * once on the calling thread.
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

import com.lannetro.mkinv.converter.CustomerTypeConverter;
import com.lannetro.mkinv.converter.InvoiceItemListTypeConverter;
import com.lannetro.mkinv.repository.data.Customer;
import com.lannetro.mkinv.repository.data.Invoice;
import com.lannetro.mkinv.repository.data.InvoiceItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InvoiceDao_Impl implements InvoiceDao {
  // The database shared by all adapters and queries; every write method opens and ends its
  // transaction on it.
  private final RoomDatabase __db;

  // Turns an Invoice into one INSERT row and returns the new row id.
  private final EntityInsertionAdapter<Invoice> __insertionAdapterOfInvoice;

  // Deletes by primary key only, so the other fields of the passed Invoice are ignored.
  private final EntityDeletionOrUpdateAdapter<Invoice> __deletionAdapterOfInvoice;

  // Rewrites all nine columns of the row whose id matches the passed Invoice.
  private final EntityDeletionOrUpdateAdapter<Invoice> __updateAdapterOfInvoice;

  public InvoiceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInvoice = new EntityInsertionAdapter<Invoice>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, which lets SQLite pick the key when id is an
        // integer primary key. OR ABORT makes a constraint conflict fail the statement with an
        // exception instead of replacing the row.
        return "INSERT OR ABORT INTO `invoice` (`id`,`prefix`,`number`,`customer`,`items`,`invoice_date`,`due_date`,`isRoundOff`,`total`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      // Parameter positions follow the column list above. Nullable strings are bound as NULL
      // rather than passed as null, because bindString does not take null.
      @Override
      public void bind(SupportSQLiteStatement stmt, Invoice value) {
        stmt.bindLong(1, value.id);
        if (value.prefix == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.prefix);
        }
        if (value.number == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.number);
        }
        // The customer is stored as one string column; if the converter yields null, the column is
        // written as NULL.
        final String _tmp = CustomerTypeConverter.toString(value.customer);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // The whole item list is packed into one string column, so changing a single item means
        // rewriting this value.
        final String _tmp_1 = InvoiceItemListTypeConverter.toString(value.items);
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        stmt.bindLong(6, value.invoice_date);
        stmt.bindLong(7, value.due_date);
        // SQLite has no boolean type, so the flag is kept as 1 or 0 and read back as any non-zero
        // value meaning true.
        final int _tmp_2 = value.isRoundOff ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        if (value.total == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.total);
        }
      }
    };
    this.__deletionAdapterOfInvoice = new EntityDeletionOrUpdateAdapter<Invoice>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `invoice` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Invoice value) {
        // The only parameter is the WHERE id; no other column is bound.
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfInvoice = new EntityDeletionOrUpdateAdapter<Invoice>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice: once in SET and once in WHERE. Both are bound from the same value,
        // so the key never changes through this path.
        return "UPDATE OR ABORT `invoice` SET `id` = ?,`prefix` = ?,`number` = ?,`customer` = ?,`items` = ?,`invoice_date` = ?,`due_date` = ?,`isRoundOff` = ?,`total` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Invoice value) {
        stmt.bindLong(1, value.id);
        if (value.prefix == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.prefix);
        }
        if (value.number == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.number);
        }
        final String _tmp = CustomerTypeConverter.toString(value.customer);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1 = InvoiceItemListTypeConverter.toString(value.items);
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        stmt.bindLong(6, value.invoice_date);
        stmt.bindLong(7, value.due_date);
        final int _tmp_2 = value.isRoundOff ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        if (value.total == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.total);
        }
        // Parameter 10 fills the WHERE clause. With an id that has no row, the update touches
        // nothing and raises no error.
        stmt.bindLong(10, value.id);
      }
    };
  }

  @Override
  public long insertInvoice(final Invoice note) {
    // Room fails here if the caller is inside a suspending transaction, where a blocking
    // transaction must not be opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid SQLite assigned, or the given id when it was non-zero.
      long _result = __insertionAdapterOfInvoice.insertAndReturnId(note);
      // Only a transaction marked successful is committed by endTransaction; if the insert throws,
      // the finally block rolls it back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteInvoice(final Invoice note) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the number of rows removed, so the result is 0 when no invoice has this id
      // and 1 when one does.
      _total += __deletionAdapterOfInvoice.handle(note);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateInvoice(final Invoice note) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The updated-row count from handle is dropped, so callers cannot tell whether a row
      // matched.
      __updateAdapterOfInvoice.handle(note);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Invoice>> getAllInvoice() {
    // Rows come newest id first; for ids 1, 2 and 3 the list is 3, 2, 1.
    final String _sql = "Select * from invoice ORDER By id DESC";
    // The statement is acquired once and reused on each rerun of call(); it is released only in
    // finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watching the "invoice" table makes every insert, update or delete through this DAO push a
    // freshly queried list to observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"invoice"}, false, new Callable<List<Invoice>>() {
      @Override
      public List<Invoice> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the order SELECT * returns them in does not matter,
          // and a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "prefix");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "customer");
          final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
          final int _cursorIndexOfInvoiceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_date");
          final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "due_date");
          final int _cursorIndexOfIsRoundOff = CursorUtil.getColumnIndexOrThrow(_cursor, "isRoundOff");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          // The list is sized to the row count, and an empty table yields an empty list, not null.
          final List<Invoice> _result = new ArrayList<Invoice>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Invoice _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpPrefix;
            _tmpPrefix = _cursor.getString(_cursorIndexOfPrefix);
            final String _tmpNumber;
            _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
            final Customer _tmpCustomer;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfCustomer);
            _tmpCustomer = CustomerTypeConverter.fromString(_tmp);
            final List<InvoiceItem> _tmpItems;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfItems);
            _tmpItems = InvoiceItemListTypeConverter.fromString(_tmp_1);
            final long _tmpInvoice_date;
            _tmpInvoice_date = _cursor.getLong(_cursorIndexOfInvoiceDate);
            final long _tmpDue_date;
            _tmpDue_date = _cursor.getLong(_cursorIndexOfDueDate);
            final boolean _tmpIsRoundOff;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsRoundOff);
            _tmpIsRoundOff = _tmp_2 != 0;
            final String _tmpTotal;
            _tmpTotal = _cursor.getString(_cursorIndexOfTotal);
            // The Invoice constructor takes total before the round-off flag, which is the reverse
            // of the column order; keep the arguments in this order.
            _item = new Invoice(_tmpId,_tmpPrefix,_tmpNumber,_tmpCustomer,_tmpItems,_tmpInvoice_date,_tmpDue_date,_tmpTotal,_tmpIsRoundOff);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled statement when the LiveData's callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Invoice getInvoice(final long id) {
    final String _sql = "Select * from invoice where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single placeholder takes the requested id at position 1.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "prefix");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "customer");
      final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
      final int _cursorIndexOfInvoiceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_date");
      final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "due_date");
      final int _cursorIndexOfIsRoundOff = CursorUtil.getColumnIndexOrThrow(_cursor, "isRoundOff");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final Invoice _result;
      // Only the first row is read, which is enough since id is matched exactly; with no row the
      // method returns null.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpPrefix;
        _tmpPrefix = _cursor.getString(_cursorIndexOfPrefix);
        final String _tmpNumber;
        _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        final Customer _tmpCustomer;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfCustomer);
        _tmpCustomer = CustomerTypeConverter.fromString(_tmp);
        final List<InvoiceItem> _tmpItems;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfItems);
        _tmpItems = InvoiceItemListTypeConverter.fromString(_tmp_1);
        final long _tmpInvoice_date;
        _tmpInvoice_date = _cursor.getLong(_cursorIndexOfInvoiceDate);
        final long _tmpDue_date;
        _tmpDue_date = _cursor.getLong(_cursorIndexOfDueDate);
        final boolean _tmpIsRoundOff;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRoundOff);
        _tmpIsRoundOff = _tmp_2 != 0;
        final String _tmpTotal;
        _tmpTotal = _cursor.getString(_cursorIndexOfTotal);
        _result = new Invoice(_tmpId,_tmpPrefix,_tmpNumber,_tmpCustomer,_tmpItems,_tmpInvoice_date,_tmpDue_date,_tmpTotal,_tmpIsRoundOff);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both the cursor and the statement are released here because, unlike the LiveData queries,
      // this statement is used only once.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Integer> getTotalInvoice() {
    // COUNT always yields exactly one non-null row, so for an empty table the LiveData emits 0,
    // not null.
    final String _sql = "Select COUNT(id) from invoice";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"invoice"}, false, new Callable<Integer>() {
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

  // Returns an empty list because the converter classes are called statically here rather than
  // supplied as instances.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
