/*
 * Builds and checks the SQLite file behind AppDatabase and hands out its four DAOs.
 * createOpenHelper wires a RoomOpenHelper delegate that creates the customer, items, invoice and
 * invoice_item tables on first open, drops them when Room falls back to a destructive migration,
 * and compares each table with its expected shape on open. createInvalidationTracker registers the
 * same four tables so that queries observing them hear of writes. The DAO getters build each
 * implementation lazily, once, and then reuse it.
 */
package com.lannetro.mkinv.repository;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.lannetro.mkinv.repository.dao.CustomerDao;
import com.lannetro.mkinv.repository.dao.CustomerDao_Impl;
import com.lannetro.mkinv.repository.dao.InvoiceDao;
import com.lannetro.mkinv.repository.dao.InvoiceDao_Impl;
import com.lannetro.mkinv.repository.dao.InvoiceItemDao;
import com.lannetro.mkinv.repository.dao.InvoiceItemDao_Impl;
import com.lannetro.mkinv.repository.dao.ItemsDao;
import com.lannetro.mkinv.repository.dao.ItemsDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of AppDatabase, in the form Room 2.4 generates. The table definitions here
 * must match the SQL of the DAO implementations; onValidateSchema checks an opened file against
 * them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field is volatile and created at most once by its getter under this object's lock. A
  // reader that already sees it non-null skips the lock.
  private volatile CustomerDao _customerDao;

  private volatile ItemsDao _itemsDao;

  private volatile InvoiceItemDao _invoiceItemDao;

  private volatile InvoiceDao _invoiceDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) carries the schema version, and a file at any other version goes through Room's
    // migration handling before use.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types and NOT NULL marks here must equal the TableInfo entries in
        // onValidateSchema, or a freshly created file would fail its own check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `customer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `mobile` TEXT, `email` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `price` REAL NOT NULL, `remark` TEXT, `tax` REAL NOT NULL, `unit` TEXT)");
        // The two date columns and isRoundOff are NOT NULL, so every row must supply them, while
        // customer, items and total may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `invoice` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `prefix` TEXT, `number` TEXT, `customer` TEXT, `items` TEXT, `invoice_date` INTEGER NOT NULL, `due_date` INTEGER NOT NULL, `isRoundOff` INTEGER NOT NULL, `total` TEXT)");
        // item_id and invoice_id carry no foreign key or index, so the database neither checks nor
        // cascades them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `invoice_item` (`invoice_item_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `item_id` INTEGER NOT NULL, `invoice_id` INTEGER NOT NULL, `discount` REAL NOT NULL, `count` REAL NOT NULL, `new_price` REAL NOT NULL)");
        // room_master_table keeps the identity hash in one fixed row. RoomOpenHelper compares it
        // with the hash passed below to tell whether the file matches this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1cb136305b29d9783de95715125ccdb8')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the four entity tables. room_master_table stays and is overwritten by the
        // INSERT OR REPLACE when createAllTables runs again.
        _db.execSQL("DROP TABLE IF EXISTS `customer`");
        _db.execSQL("DROP TABLE IF EXISTS `items`");
        _db.execSQL("DROP TABLE IF EXISTS `invoice`");
        _db.execSQL("DROP TABLE IF EXISTS `invoice_item`");
        // mCallbacks holds the callbacks given to the database builder and is null when none were
        // added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs only when the file is first created, after createAllTables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set before any user callback runs, so a
        // callback that queries sees a working database with tracked tables.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers before a migration changes the tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected TableInfo for each table in turn and returns at the first mismatch,
        // so the error names only one table.
        final HashMap<String, TableInfo.Column> _columnsCustomer = new HashMap<String, TableInfo.Column>(4);
        // Column arguments are the name, the SQL type, the not-null flag, the position in the
        // primary key (1 for the key column, 0 otherwise) and no default value.
        _columnsCustomer.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomer = new TableInfo("customer", _columnsCustomer, _foreignKeysCustomer, _indicesCustomer);
        // TableInfo.read loads the live columns, foreign keys and indices from the file, and
        // equals compares them with the expected set.
        final TableInfo _existingCustomer = TableInfo.read(_db, "customer");
        if (! _infoCustomer.equals(_existingCustomer)) {
          // A false result makes Room throw instead of opening the file, with this text showing
          // the expected and the found table.
          return new RoomOpenHelper.ValidationResult(false, "customer(com.lannetro.mkinv.repository.data.Customer).\n"
                  + " Expected:\n" + _infoCustomer + "\n"
                  + " Found:\n" + _existingCustomer);
        }
        final HashMap<String, TableInfo.Column> _columnsItems = new HashMap<String, TableInfo.Column>(6);
        _columnsItems.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("tax", new TableInfo.Column("tax", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoItems = new TableInfo("items", _columnsItems, _foreignKeysItems, _indicesItems);
        final TableInfo _existingItems = TableInfo.read(_db, "items");
        if (! _infoItems.equals(_existingItems)) {
          return new RoomOpenHelper.ValidationResult(false, "items(com.lannetro.mkinv.repository.data.Item).\n"
                  + " Expected:\n" + _infoItems + "\n"
                  + " Found:\n" + _existingItems);
        }
        final HashMap<String, TableInfo.Column> _columnsInvoice = new HashMap<String, TableInfo.Column>(9);
        _columnsInvoice.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("prefix", new TableInfo.Column("prefix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("customer", new TableInfo.Column("customer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("items", new TableInfo.Column("items", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("invoice_date", new TableInfo.Column("invoice_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("due_date", new TableInfo.Column("due_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("isRoundOff", new TableInfo.Column("isRoundOff", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("total", new TableInfo.Column("total", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInvoice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInvoice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInvoice = new TableInfo("invoice", _columnsInvoice, _foreignKeysInvoice, _indicesInvoice);
        final TableInfo _existingInvoice = TableInfo.read(_db, "invoice");
        if (! _infoInvoice.equals(_existingInvoice)) {
          return new RoomOpenHelper.ValidationResult(false, "invoice(com.lannetro.mkinv.repository.data.Invoice).\n"
                  + " Expected:\n" + _infoInvoice + "\n"
                  + " Found:\n" + _existingInvoice);
        }
        // This table's key is invoice_item_id, and the message names InvoiceItemDetails as the
        // entity mapped to invoice_item.
        final HashMap<String, TableInfo.Column> _columnsInvoiceItem = new HashMap<String, TableInfo.Column>(6);
        _columnsInvoiceItem.put("invoice_item_id", new TableInfo.Column("invoice_item_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceItem.put("item_id", new TableInfo.Column("item_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceItem.put("invoice_id", new TableInfo.Column("invoice_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceItem.put("discount", new TableInfo.Column("discount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceItem.put("count", new TableInfo.Column("count", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceItem.put("new_price", new TableInfo.Column("new_price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInvoiceItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInvoiceItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInvoiceItem = new TableInfo("invoice_item", _columnsInvoiceItem, _foreignKeysInvoiceItem, _indicesInvoiceItem);
        final TableInfo _existingInvoiceItem = TableInfo.read(_db, "invoice_item");
        if (! _infoInvoiceItem.equals(_existingInvoiceItem)) {
          return new RoomOpenHelper.ValidationResult(false, "invoice_item(com.lannetro.mkinv.repository.data.InvoiceItemDetails).\n"
                  + " Expected:\n" + _infoInvoiceItem + "\n"
                  + " Found:\n" + _existingInvoiceItem);
        }
        // All four tables matched, so the open goes ahead.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1cb136305b29d9783de95715125ccdb8", "b2a4f83754ffd81fa548be1ce20808f3");
    // The file name comes from the builder configuration, and a null name gives an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder, so a different SQLite implementation can be plugged in
    // without touching this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no database views, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the CREATE statements, because a write to a listed table notifies the
    // observers of that table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "customer","items","invoice","invoice_item");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes run in one transaction, so either every table is emptied or none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `customer`");
      _db.execSQL("DELETE FROM `items`");
      _db.execSQL("DELETE FROM `invoice`");
      _db.execSQL("DELETE FROM `invoice_item`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the log back into the main file,
      // and VACUUM then shrinks it. VACUUM is skipped while an outer transaction is still open,
      // since SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO to the type converter classes its implementation needs, so Room can check that
    // each was supplied to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CustomerDao.class, CustomerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ItemsDao.class, ItemsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InvoiceItemDao.class, InvoiceItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InvoiceDao.class, InvoiceDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so both the spec set and the migration list are empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public CustomerDao customerDao() {
    // The first check runs without the lock for the common case. The second check inside the lock
    // stops two threads from both building a CustomerDao_Impl.
    if (_customerDao != null) {
      return _customerDao;
    } else {
      synchronized(this) {
        if(_customerDao == null) {
          _customerDao = new CustomerDao_Impl(this);
        }
        return _customerDao;
      }
    }
  }

  @Override
  public ItemsDao itemsDao() {
    // Same lazy pattern as customerDao, locking on this database object.
    if (_itemsDao != null) {
      return _itemsDao;
    } else {
      synchronized(this) {
        if(_itemsDao == null) {
          _itemsDao = new ItemsDao_Impl(this);
        }
        return _itemsDao;
      }
    }
  }

  @Override
  public InvoiceItemDao invoiceItemsDao() {
    // Every getter locks on this, so building one DAO briefly blocks a first call to any other.
    if (_invoiceItemDao != null) {
      return _invoiceItemDao;
    } else {
      synchronized(this) {
        if(_invoiceItemDao == null) {
          _invoiceItemDao = new InvoiceItemDao_Impl(this);
        }
        return _invoiceItemDao;
      }
    }
  }

  @Override
  public InvoiceDao invoiceDao() {
    // Once built, the same InvoiceDao_Impl is returned for the life of this database object.
    if (_invoiceDao != null) {
      return _invoiceDao;
    } else {
      synchronized(this) {
        if(_invoiceDao == null) {
          _invoiceDao = new InvoiceDao_Impl(this);
        }
        return _invoiceDao;
      }
    }
  }
}
