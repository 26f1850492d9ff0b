package com.syrano.richlink.data.database;

import android.content.Context;

import app.data.richlink.dao.MetaDataDao;
import app.data.richlink.dao.MetaDataDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import t.y.i;
import t.y.r;

/**
 * Room database holding the single meta_data table; the identity hash written to room_master_table
 * must match the one passed to the open callback or opening fails.
 */
public final class MetaDatabase_Impl extends MetaDatabase {
  public volatile MetaDataDao _metaDataDao;

  @Override
  public t.a0.a.c f(t.y.c configuration) {
    // Schema version 1; a different stored version with no migration goes through the
    // drop-and-recreate path in b.
    final r _openCallback = new r(configuration, new r.a(1) {
      @Override
      public void a(t.a0.a.b _db) {
        ((t.a0.a.f.a) _db).f.execSQL("CREATE TABLE IF NOT EXISTS `meta_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_id` TEXT NOT NULL, `url` TEXT NOT NULL, `image` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `site` TEXT NOT NULL, `media_type` TEXT NOT NULL, `favicon` TEXT NOT NULL)");
        ((t.a0.a.f.a) _db).f.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((t.a0.a.f.a) _db).f.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e36834d21eace0d9266698abcda50249')");
      }

      // Drops meta_data, so every cached row is lost; the loop then only checks that no registered
      // callback is null.
      @Override
      public void b(t.a0.a.b _db) {
        ((t.a0.a.f.a) _db).f.execSQL("DROP TABLE IF EXISTS `meta_data`");
        // Every registered callback must be non-null
        if (MetaDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = MetaDatabase_Impl.this.h.size(); _i < _size; _i++) {
            if (MetaDatabase_Impl.this.h.get(_i) == null) {
              throw null;
            }
          }
        }
      }

      @Override
      public void c(t.a0.a.b _db) {
        if (MetaDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = MetaDatabase_Impl.this.h.size(); _i < _size; _i++) {
            if (MetaDatabase_Impl.this.h.get(_i) == null) {
              throw null;
            }
          }
        }
      }

      // The opened database is stored before i(_db) runs and before callbacks are checked, so
      // later work sees the live handle.
      @Override
      public void d(t.a0.a.b _db) {
        MetaDatabase_Impl.this.a_5 = _db;
        MetaDatabase_Impl.this.i(_db);
        if (MetaDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = MetaDatabase_Impl.this.h.size(); _i < _size; _i++) {
            if (MetaDatabase_Impl.this.h.get(_i) == null) {
              throw null;
            }
          }
        }
      }

      // Runs before migration; t.y.a0.b.a is expected to drop foreign key checks around the
      // change.
      @Override
      public void f(t.a0.a.b _db) {
        t.y.a0.b.a(_db);
      }

      @Override
      public void e(t.a0.a.b _db) {
      }

      // Validates the on-disk table against the expected column set; a changed type, nullability
      // or primary key flag on any of the nine columns returns false with both descriptions.
      @Override
      public r.b g(t.a0.a.b _db) {
        final HashMap<String, t.y.a0.c.a> _columnsMetaData = new HashMap<String, t.y.a0.c.a>(9);
        // The 1 for primary key position marks id as the sole key column; the others use 0.
        _columnsMetaData.put("id", new t.y.a0.c.a("id", "INTEGER", true, 1, null, 1));
        _columnsMetaData.put("_id", new t.y.a0.c.a("_id", "TEXT", true, 0, null, 1));
        _columnsMetaData.put("url", new t.y.a0.c.a("url", "TEXT", true, 0, null, 1));
        _columnsMetaData.put("image", new t.y.a0.c.a("image", "TEXT", true, 0, null, 1));
        _columnsMetaData.put("title", new t.y.a0.c.a("title", "TEXT", true, 0, null, 1));
        _columnsMetaData.put("description", new t.y.a0.c.a("description", "TEXT", true, 0, null, 1));
        _columnsMetaData.put("site", new t.y.a0.c.a("site", "TEXT", true, 0, null, 1));
        _columnsMetaData.put("media_type", new t.y.a0.c.a("media_type", "TEXT", true, 0, null, 1));
        _columnsMetaData.put("favicon", new t.y.a0.c.a("favicon", "TEXT", true, 0, null, 1));
        final HashSet<t.y.a0.c.b> _foreignKeysMetaData = new HashSet<t.y.a0.c.b>(0);
        final HashSet<t.y.a0.c.d_2> _indicesMetaData = new HashSet<t.y.a0.c.d_2>(0);
        final t.y.a0.c _infoMetaData = new t.y.a0.c("meta_data", _columnsMetaData, _foreignKeysMetaData, _indicesMetaData);
        final t.y.a0.c _existingMetaData = t.y.a0.c.a(_db, "meta_data");
        if (! _infoMetaData.equals(_existingMetaData)) {
          return new r.b(false, "meta_data(com.syrano.richlink.data.model.MetaData).\n"
                  + " Expected:\n" + _infoMetaData + "\n"
                  + " Found:\n" + _existingMetaData);
        }
        return new r.b(true, null);
      }
    }, "e36834d21eace0d9266698abcda50249", "72d43471e4108edf225dd5016a238c54");
    // Context is required; a null name is passed straight through to the SQLite config.
    final Context _context = configuration.b;
    final String _name = configuration.c;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final t.a0.a.c.b _sqliteConfig = new t.a0.a.c.b(_context, _name, _openCallback);
    final t.a0.a.c _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public i e() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new i(this, _shadowTablesMap, _viewTables, "meta_data");
  }

  /**
   * Double-checked locking on the volatile field so only one MetaDataDaoImpl is created across
   * threads.
   */
  @Override
  public MetaDataDao metaDataDao() {
    if (_metaDataDao != null) {
      return _metaDataDao;
    } else {
      synchronized(this) {
        if(_metaDataDao == null) {
          _metaDataDao = new MetaDataDaoImpl(this);
        }
        return _metaDataDao;
      }
    }
  }
}
