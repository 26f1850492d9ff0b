/*
 * Keeps a Room SQLite database with one table, meta_data, made of an autoincrement integer id and
 * eight NOT NULL text columns. createOpenHelper puts a RoomOpenHelper delegate into the open
 * helper built by the configuration's factory; the delegate creates, drops, validates and opens
 * the schema. createInvalidationTracker lets Room notify observers when meta_data changes.
 * metaDataDao gives every caller one lazily built DAO. clearAllTables empties the table and
 * compacts the file.
 */
package com.syrano.richlink.data.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.richlink.dao.MetaDataDao;
import app.data.richlink.dao.MetaDataDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;


public final class MetaDatabase_Impl extends MetaDatabase {
  /**
   * Written once under the lock in metaDataDao; volatile so a thread reading it outside the lock
   * sees a fully published DAO.
   */
  public volatile MetaDataDao _metaDataDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 2; a different stored version with no migration goes through the
    // drop-and-recreate path in b.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `meta_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_id` TEXT NOT NULL, `url` TEXT NOT NULL, `image` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `site` TEXT NOT NULL, `media_type` TEXT NOT NULL, `favicon` TEXT NOT NULL)");
        // Room's bookkeeping table: row 42 stores the schema identity hash, the same string handed
        // to RoomOpenHelper, so a later open can tell whether the stored schema matches this code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e36834d21eace0d9266698abcda50249')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `meta_data`");
        // Every registered callback must be non-null
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            if (mCallbacks.get(_i) == null) {
              throw null;
            }
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Same non-null check as in dropAllTables; throw null raises a NullPointerException.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            if (mCallbacks.get(_i) == null) {
              throw null;
            }
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker is initialised, so the tracker works
        // against this open connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            if (mCallbacks.get(_i) == null) {
              throw null;
            }
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsMetaData = new HashMap<String, TableInfo.Column>(9);
        // Only id has primary-key position 1 and every other column has 0; all nine are NOT NULL,
        // matching the CREATE statement.
        _columnsMetaData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMetaData.put("_id", new TableInfo.Column("_id", "TEXT", true, 0, null, 1));
        _columnsMetaData.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsMetaData.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
        _columnsMetaData.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsMetaData.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsMetaData.put("site", new TableInfo.Column("site", "TEXT", true, 0, null, 1));
        _columnsMetaData.put("media_type", new TableInfo.Column("media_type", "TEXT", true, 0, null, 1));
        _columnsMetaData.put("favicon", new TableInfo.Column("favicon", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMetaData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMetaData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMetaData = new TableInfo("meta_data", _columnsMetaData, _foreignKeysMetaData, _indicesMetaData);
        // TableInfo.read loads the live table's columns, foreign keys and indices; any difference,
        // such as a column turned nullable, returns false with both descriptions and
        // RoomOpenHelper fails the open.
        final TableInfo _existingMetaData = TableInfo.read(_db, "meta_data");
        if (! _infoMetaData.equals(_existingMetaData)) {
          return new RoomOpenHelper.ValidationResult(false, "meta_data(com.syrano.richlink.data.model.MetaData).\n"
                  + " Expected:\n" + _infoMetaData + "\n"
                  + " Found:\n" + _existingMetaData);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e36834d21eace0d9266698abcda50249", "72d43471e4108edf225dd5016a238c54");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // Checked before the framework configuration is built, since that builder needs a context; the
    // name is passed on as given.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No FTS shadow tables or views exist, so meta_data is the only table whose writes invalidate
    // observed queries.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "meta_data");
  }

  @Override
  public MetaDataDao metaDataDao() {
    // Double-checked locking: the unlocked read serves callers once the DAO exists, and the second
    // check under the lock stops two racing threads from each building one.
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

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // endTransaction in finally closes the transaction even if the delete throws, rolling it
      // back because success was never marked.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `meta_data`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A FULL checkpoint copies committed write-ahead-log pages into the main file; the cursor is
      // closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while a caller holds an outer
      // one; otherwise it rebuilds the file to free space.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
