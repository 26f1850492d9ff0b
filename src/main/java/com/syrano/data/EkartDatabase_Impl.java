package com.syrano.data;

import android.content.Context;

import app.data.dao.CacheDao;
import app.data.dao.CartDaoImpl;
import app.data.dao.StoreDao;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import t.y.i;
import t.y.k;
import t.y.r;

public final class EkartDatabase_Impl extends EkartDatabase {
    public volatile CacheDao productDao;
    public volatile StoreDao categoryDao;

    @Override
    public t.a0.a.c f(t.y.c configuration) {
        // Schema version 5. Raising it without matching changes to the tables and hashes breaks
        // the check between the stored and expected schema.
        r openHelper = new r(configuration, new r.a(5) {
            @Override
            public void a(t.a0.a.b _db) {
                ((t.a0.a.f.a) _db).f.execSQL("CREATE TABLE IF NOT EXISTS `cart` (`productId` TEXT NOT NULL, `ProductName` TEXT NOT NULL, `measurement` TEXT NOT NULL, `unit` TEXT NOT NULL, `priceUnit` TEXT NOT NULL, `image` TEXT NOT NULL, `quantity` TEXT NOT NULL, PRIMARY KEY(`productId`))");
                // All three tables and the master row are created in this one callback. A new
                // table must be added here, dropped in b, and checked in g.
                t.a0.a.f.a db = (t.a0.a.f.a) _db;
                db.f.execSQL("CREATE TABLE IF NOT EXISTS `store` (`productId` TEXT NOT NULL, `userId` TEXT NOT NULL, `name` TEXT NOT NULL, `image` TEXT NOT NULL, `price` TEXT NOT NULL, `measurement` TEXT NOT NULL, `unit` TEXT NOT NULL, `IsOutOfStock` INTEGER NOT NULL, `status` TEXT NOT NULL, `isInCart` TEXT, `quantity` TEXT, `description` TEXT, `categoryId` TEXT NOT NULL, PRIMARY KEY(`productId`))");
                db.f.execSQL("CREATE TABLE IF NOT EXISTS `product_category` (`categoryId` INTEGER NOT NULL, `name` TEXT NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`categoryId`))");
                db.f.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must stay equal to the first hash passed to the helper below. A
                // mismatch between the stored row and that argument makes the open fail, so change
                // both together whenever any table changes.
                db.f.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5163f2bc3b8221a18b2620e8830d1fe2')");
            }

            @Override
            public void b(t.a0.a.b _db) {
                ((t.a0.a.f.a) _db).f.execSQL("DROP TABLE IF EXISTS `cart`");
                t.a0.a.f.a db = (t.a0.a.f.a) _db;
                db.f.execSQL("DROP TABLE IF EXISTS `store`");
                db.f.execSQL("DROP TABLE IF EXISTS `product_category`");
                // every registered callback must be non-null
                if (EkartDatabase_Impl.this.h != null) {
                    int size = EkartDatabase_Impl.this.h.size();
                    for (int i = 0; i < size; i++) {
                        if (((k.b) EkartDatabase_Impl.this.h.get(i)) == null) {
                            throw null;
                        }
                    }
                }
            }

            @Override
            public void c(t.a0.a.b _db) {
                // This is the same null check as in b, run after the tables are created. It
                // inspects the list only and calls no callback.
                if (EkartDatabase_Impl.this.h != null) {
                    int size = EkartDatabase_Impl.this.h.size();
                    for (int i = 0; i < size; i++) {
                        if (((k.b) EkartDatabase_Impl.this.h.get(i)) == null) {
                            throw null;
                        }
                    }
                }
            }

            @Override
            public void d(t.a0.a.b _db) {
                // The handle is stored before i(_db) runs, so code reached from i already sees the
                // open database.
                EkartDatabase_Impl.this.a_5 = _db;
                EkartDatabase_Impl.this.i(_db);
                if (EkartDatabase_Impl.this.h != null) {
                    int size = EkartDatabase_Impl.this.h.size();
                    for (int i = 0; i < size; i++) {
                        if (((k.b) EkartDatabase_Impl.this.h.get(i)) == null) {
                            throw null;
                        }
                    }
                }
            }

            @Override
            public void e(t.a0.a.b _db) {
            }

            @Override
            public void f(t.a0.a.b _db) {
                t.y.a0.b.a(_db);
            }

            // compares each table on disk with the expected schema
            @Override
            public r.b g(t.a0.a.b _db) {
                // The capacity equals the column count: seven columns for cart. Keep them in step
                // when adding columns.
                HashMap<String, t.y.a0.c.a> hashMap = new HashMap<>(7);
                // The fourth argument is the column's position in the primary key. Here 1 marks
                // productId as the sole key, and 0 marks a non-key column.
                hashMap.put("productId", new t.y.a0.c.a("productId", "TEXT", true, 1, null, 1));
                hashMap.put("ProductName", new t.y.a0.c.a("ProductName", "TEXT", true, 0, null, 1));
                hashMap.put("measurement", new t.y.a0.c.a("measurement", "TEXT", true, 0, null, 1));
                hashMap.put("unit", new t.y.a0.c.a("unit", "TEXT", true, 0, null, 1));
                hashMap.put("priceUnit", new t.y.a0.c.a("priceUnit", "TEXT", true, 0, null, 1));
                hashMap.put("image", new t.y.a0.c.a("image", "TEXT", true, 0, null, 1));
                hashMap.put("quantity", new t.y.a0.c.a("quantity", "TEXT", true, 0, null, 1));
                t.y.a0.c cartExpected = new t.y.a0.c("cart", hashMap, new HashSet<t.y.a0.c.b>(0), new HashSet<t.y.a0.c.d_2>(0));
                t.y.a0.c cartFound = t.y.a0.c.a(_db, "cart");
                // Validation stops at the first table that differs. The message names the model
                // class and shows both the expected and the found schema.
                if (!cartExpected.equals(cartFound)) {
                    return new r.b(false, "cart(com.syrano.data.model.Cart).\n Expected:\n" + cartExpected + "\n Found:\n" + cartFound);
                }
                // The capacity is 13, one slot for each store column.
                HashMap<String, t.y.a0.c.a> hashMap2 = new HashMap<>(13);
                hashMap2.put("productId", new t.y.a0.c.a("productId", "TEXT", true, 1, null, 1));
                hashMap2.put("userId", new t.y.a0.c.a("userId", "TEXT", true, 0, null, 1));
                hashMap2.put("name", new t.y.a0.c.a("name", "TEXT", true, 0, null, 1));
                hashMap2.put("image", new t.y.a0.c.a("image", "TEXT", true, 0, null, 1));
                hashMap2.put("price", new t.y.a0.c.a("price", "TEXT", true, 0, null, 1));
                hashMap2.put("measurement", new t.y.a0.c.a("measurement", "TEXT", true, 0, null, 1));
                hashMap2.put("unit", new t.y.a0.c.a("unit", "TEXT", true, 0, null, 1));
                // The only INTEGER column in store, matching `IsOutOfStock` INTEGER NOT NULL
                // above.
                hashMap2.put("IsOutOfStock", new t.y.a0.c.a("IsOutOfStock", "INTEGER", true, 0, null, 1));
                hashMap2.put("status", new t.y.a0.c.a("status", "TEXT", true, 0, null, 1));
                // These three columns pass false because the store table declares them without NOT
                // NULL. Flipping a flag here without changing the CREATE statement makes
                // validation fail.
                hashMap2.put("isInCart", new t.y.a0.c.a("isInCart", "TEXT", false, 0, null, 1));
                hashMap2.put("quantity", new t.y.a0.c.a("quantity", "TEXT", false, 0, null, 1));
                hashMap2.put("description", new t.y.a0.c.a("description", "TEXT", false, 0, null, 1));
                hashMap2.put("categoryId", new t.y.a0.c.a("categoryId", "TEXT", true, 0, null, 1));
                t.y.a0.c storeExpected = new t.y.a0.c("store", hashMap2, new HashSet<t.y.a0.c.b>(0), new HashSet<t.y.a0.c.d_2>(0));
                t.y.a0.c storeFound = t.y.a0.c.a(_db, "store");
                if (!storeExpected.equals(storeFound)) {
                    return new r.b(false, "store(com.syrano.data.model.Store).\n Expected:\n" + storeExpected + "\n Found:\n" + storeFound);
                }
                HashMap<String, t.y.a0.c.a> hashMap3 = new HashMap<>(3);
                // Here categoryId is an INTEGER key, while store.categoryId is declared as TEXT.
                // Each table is checked only against its own declaration.
                hashMap3.put("categoryId", new t.y.a0.c.a("categoryId", "INTEGER", true, 1, null, 1));
                hashMap3.put("name", new t.y.a0.c.a("name", "TEXT", true, 0, null, 1));
                hashMap3.put("userId", new t.y.a0.c.a("userId", "TEXT", true, 0, null, 1));
                t.y.a0.c categoryExpected = new t.y.a0.c("product_category", hashMap3, new HashSet<t.y.a0.c.b>(0), new HashSet<t.y.a0.c.d_2>(0));
                t.y.a0.c categoryFound = t.y.a0.c.a(_db, "product_category");
                if (!categoryExpected.equals(categoryFound)) {
                    return new r.b(false, "product_category(com.syrano.data.model.ProductCategory).\n Expected:\n" + categoryExpected + "\n Found:\n" + categoryFound);
                }
                // This is reached only when all three tables match.
                return new r.b(true, null);
            }
        }, "5163f2bc3b8221a18b2620e8830d1fe2", "935a0b7bffc03d18976dede8618b35cf");
        Context context = configuration.b;
        String str = configuration.c;
        // A null context ends in IllegalArgumentException instead of building the helper.
        if (context != null) {
            t.a0.a.c.b config = new t.a0.a.c.b(context, str, openHelper);
            return configuration.a.a(config);
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public i e() {
        // Both maps are empty and all three tables are listed, so every table is tracked for
        // change notifications.
        return new i(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "cart", "store", "product_category");
    }

    @Override
    public CacheDao cartDao() {
        CacheDao dao;
        // The fast path reads the volatile field without locking. The volatile modifier makes a
        // fully built DAO visible to other threads.
        if (this.productDao != null) {
            return this.productDao;
        }
        synchronized (this) {
            // The second check inside the lock ensures only one CartDaoImpl is ever created, even
            // when several threads pass the first check at once.
            if (this.productDao == null) {
                this.productDao = new CartDaoImpl(this);
            }
            // The field is read while still holding the lock, so the returned value is the one set
            // by whichever thread won.
            dao = this.productDao;
        }
        return dao;
    }
}
