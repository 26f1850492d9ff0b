/*
 * Defines the Room database implementation for three tables, cart, store and product_category: its
 * open helper creates them, checks their on-disk schema against the expected columns, and drops
 * them on a destructive reset. Room calls createOpenHelper and createInvalidationTracker while it
 * builds the database, and the delegate callbacks then run as its open helper decides: create or
 * migrate, validate, open. The cart DAO is created lazily and cached in a volatile field shared by
 * all callers. clearAllTables empties all three tables in one transaction and then compacts the
 * file.
 */
package com.syrano.data;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.dao.CacheDao;
import app.data.dao.CartDaoImpl;
import app.data.dao.StoreDao;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;


public final class EkartDatabase_Impl extends EkartDatabase {
    /**
     * Written once under the instance lock in cartDao; volatile so a thread reading it outside the
     * lock sees a fully constructed CartDaoImpl.
     */
    public volatile CacheDao productDao;
    public volatile StoreDao _storeDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 5 is given to the delegate, and the first hash string passed to
        // RoomOpenHelper matches the one createAllTables stores in room_master_table, so stored
        // and expected identity hashes agree for files created here.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Every cart column is TEXT, so prices and quantities are kept as strings;
                // productId is the only primary key, so a second row with the same id conflicts.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `cart` (`productId` TEXT NOT NULL, `ProductName` TEXT NOT NULL, `measurement` TEXT NOT NULL, `unit` TEXT NOT NULL, `priceUnit` TEXT NOT NULL, `image` TEXT NOT NULL, `quantity` TEXT NOT NULL, PRIMARY KEY(`productId`))");
                // In store, isInCart, quantity and description are the only nullable columns and
                // IsOutOfStock is the only INTEGER one; onValidateSchema expects exactly these
                // flags.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `store` (`productId` TEXT NOT NULL, `userId` TEXT NOT NULL, `name` TEXT NOT NULL, `image` TEXT NOT NULL, `price` TEXT NOT NULL, `measurement` TEXT NOT NULL, `unit` TEXT NOT NULL, `IsOutOfStock` INTEGER NOT NULL, `status` TEXT NOT NULL, `isInCart` TEXT, `quantity` TEXT, `description` TEXT, `categoryId` TEXT NOT NULL, PRIMARY KEY(`productId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `product_category` (`categoryId` INTEGER NOT NULL, `name` TEXT NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`categoryId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Keeps the identity hash in the single row with id 42; INSERT OR REPLACE leaves
                // one row even if run again.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5163f2bc3b8221a18b2620e8830d1fe2')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the three entity tables are dropped; room_master_table stays.
                _db.execSQL("DROP TABLE IF EXISTS `cart`");
                _db.execSQL("DROP TABLE IF EXISTS `store`");
                _db.execSQL("DROP TABLE IF EXISTS `product_category`");
                // every registered callback must be non-null
                if (mCallbacks != null) {
                    int size = mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        if (mCallbacks.get(i) == null) {
                            throw null;
                        }
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Same check as on drop: a null entry in mCallbacks makes throw null raise a
                // NullPointerException.
                if (mCallbacks != null) {
                    int size = mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        if (mCallbacks.get(i) == null) {
                            throw null;
                        }
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set before the invalidation tracker is initialized, so the tracker
                // works on this opened connection.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    int size = mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        if (mCallbacks.get(i) == null) {
                            throw null;
                        }
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Runs before migrations so DBUtil can remove FTS sync triggers from the file
                // before the schema changes.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // compares each table on disk with the expected schema
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> cartColumns = new HashMap<>(7);
                // Arguments are name, type affinity, NOT NULL flag, primary-key position (1 for
                // productId, 0 elsewhere), default value and creation source; TableInfo.equals
                // compares all of them with what read finds on disk.
                cartColumns.put("productId", new TableInfo.Column("productId", "TEXT", true, 1, null, 1));
                cartColumns.put("ProductName", new TableInfo.Column("ProductName", "TEXT", true, 0, null, 1));
                cartColumns.put("measurement", new TableInfo.Column("measurement", "TEXT", true, 0, null, 1));
                cartColumns.put("unit", new TableInfo.Column("unit", "TEXT", true, 0, null, 1));
                cartColumns.put("priceUnit", new TableInfo.Column("priceUnit", "TEXT", true, 0, null, 1));
                cartColumns.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
                cartColumns.put("quantity", new TableInfo.Column("quantity", "TEXT", true, 0, null, 1));
                TableInfo cartExpected = new TableInfo("cart", cartColumns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo cartFound = TableInfo.read(_db, "cart");
                // Checking stops at the first mismatching table: if cart on disk lacked the image
                // column, the result is invalid with the cart message, and store and
                // product_category are never read.
                if (!cartExpected.equals(cartFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "cart(com.syrano.data.model.Cart).\n Expected:\n" + cartExpected + "\n Found:\n" + cartFound);
                }
                HashMap<String, TableInfo.Column> storeColumns = new HashMap<>(13);
                storeColumns.put("productId", new TableInfo.Column("productId", "TEXT", true, 1, null, 1));
                storeColumns.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
                storeColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                storeColumns.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
                storeColumns.put("price", new TableInfo.Column("price", "TEXT", true, 0, null, 1));
                storeColumns.put("measurement", new TableInfo.Column("measurement", "TEXT", true, 0, null, 1));
                storeColumns.put("unit", new TableInfo.Column("unit", "TEXT", true, 0, null, 1));
                storeColumns.put("IsOutOfStock", new TableInfo.Column("IsOutOfStock", "INTEGER", true, 0, null, 1));
                storeColumns.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
                storeColumns.put("isInCart", new TableInfo.Column("isInCart", "TEXT", false, 0, null, 1));
                storeColumns.put("quantity", new TableInfo.Column("quantity", "TEXT", false, 0, null, 1));
                storeColumns.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                storeColumns.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 0, null, 1));
                TableInfo storeExpected = new TableInfo("store", storeColumns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo storeFound = TableInfo.read(_db, "store");
                if (!storeExpected.equals(storeFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "store(com.syrano.data.model.Store).\n Expected:\n" + storeExpected + "\n Found:\n" + storeFound);
                }
                HashMap<String, TableInfo.Column> categoryColumns = new HashMap<>(3);
                categoryColumns.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 1, null, 1));
                categoryColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                categoryColumns.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
                TableInfo categoryExpected = new TableInfo("product_category", categoryColumns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo categoryFound = TableInfo.read(_db, "product_category");
                if (!categoryExpected.equals(categoryFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "product_category(com.syrano.data.model.ProductCategory).\n Expected:\n" + categoryExpected + "\n Found:\n" + categoryFound);
                }
                // Reached only when all three tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "5163f2bc3b8221a18b2620e8830d1fe2", "935a0b7bffc03d18976dede8618b35cf");
        // The factory builds the SQLite helper with openHelper as its callback, so the delegate
        // methods above run when the file is opened.
        Context context = configuration.context;
        String name = configuration.name;
        if (context != null) {
            SupportSQLiteOpenHelper.Configuration config = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build();
            return configuration.sqliteOpenHelperFactory.create(config);
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are mapped; listing the three table names lets observers of
        // any of them be notified after writes.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "cart", "store", "product_category");
    }

    @Override
    public CacheDao cartDao() {
        CacheDao dao;
        // Lock-free fast path once the DAO exists; the second null check inside synchronized lets
        // two racing threads create only one CartDaoImpl.
        if (this.productDao != null) {
            return this.productDao;
        }
        synchronized (this) {
            if (this.productDao == null) {
                this.productDao = new CartDaoImpl(this);
            }
            dao = this.productDao;
        }
        return dao;
    }

    @Override
    public void clearAllTables() {
      // Rejects calls from the main thread, since the deletes and VACUUM run synchronously.
      super.assertNotMainThread();
      final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
      try {
        // All three deletes share one transaction, so either every table is emptied or, if a
        // statement throws, none are.
        super.beginTransaction();
        _db.execSQL("DELETE FROM `cart`");
        _db.execSQL("DELETE FROM `store`");
        _db.execSQL("DELETE FROM `product_category`");
        super.setTransactionSuccessful();
      } finally {
        super.endTransaction();
        // Runs whether or not the deletes succeeded; the FULL checkpoint moves write-ahead-log
        // pages into the main file, and its cursor is closed at once.
        _db.query("PRAGMA wal_checkpoint(FULL)").close();
        // SQLite cannot VACUUM inside a transaction, so it is skipped while the connection is
        // still in one, for example when clearAllTables is called within an outer transaction.
        if (!_db.inTransaction()) {
          _db.execSQL("VACUUM");
        }
      }
    }
}
