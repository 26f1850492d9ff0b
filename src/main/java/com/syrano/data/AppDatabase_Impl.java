/*
 * Builds the Room-backed SQLite database: it creates, drops, validates and clears eight tables and
 * hands out DAO objects lazily. createOpenHelper wraps a RoomOpenHelper delegate inside the
 * configured SQLite open-helper factory, so table creation, schema checks and migration hooks run
 * when the database is first opened, not when the helper is built. The CREATE statements, the DROP
 * list, the validation maps, the invalidation tracker's table list and clearAllTables each name
 * the same eight tables, and they must change together. onOpen stores the open database and starts
 * invalidation tracking, which later observed queries depend on.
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

import app.data.dao.CartDao;
import app.data.dao.Marker;
import app.data.dao.NotificationDao;
import app.data.dao.NotificationDaoImpl;
import app.data.dao.OrderDao;
import app.data.dao.ProfileDao;
import app.data.dao.ProfileDaoImpl;
import app.data.dao.QueueDao;
import app.data.dao.ServiceDao;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;


/**
 * Concrete database class that Room instantiates; the unchecked and deprecation warnings are
 * silenced because it overrides older RoomDatabase hooks such as createOpenHelper and
 * clearAllTables.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Starts null and is set once by profileDao(); volatile lets a thread reading it outside the
  // lock see a fully built instance, not a half-initialised one.
  public volatile ProfileDao profileDao;

  public volatile QueueDao _queueDao;

  public volatile Marker _channelDao;

  public volatile CartDao _cartDao;

  public volatile OrderDao _orderDao;

  public volatile ServiceDao _serviceDao;

  // Starts null and is set once by notificationDao() under the database lock; volatile for the
  // same unlocked fast-path read that profileDao relies on.
  public volatile NotificationDao _notificationDao;

  // Called by Room when the database is built; the helper it returns opens the file lazily, so
  // nothing here touches disk until a readable or writable database is first requested.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate carries schema version 10, so an on-disk file with another version triggers
    // Room's migration path instead of createAllTables.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(10) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs only for a brand-new file; IF NOT EXISTS leaves any table that already exists
        // untouched, rows included, so this never wipes data.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `profile` (`_id` TEXT NOT NULL, `name` TEXT NOT NULL, `userName` TEXT NOT NULL, `mobile` TEXT NOT NULL, `country_code` TEXT NOT NULL, `photo_privacy` TEXT NOT NULL, `profile_pic` TEXT NOT NULL, `about` TEXT NOT NULL, `active` TEXT NOT NULL, `activeFlag` INTEGER NOT NULL, `userVerified` INTEGER NOT NULL, `register_time` TEXT NOT NULL, `location` TEXT NOT NULL, `profileVerified` INTEGER NOT NULL, `contactPrivate` INTEGER NOT NULL, `publicProfile` INTEGER NOT NULL, `isPremium` INTEGER NOT NULL, `showNearBy` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        // queues has 19 columns; channelList and actionButton are the only nullable ones, so
        // inserting null into any other column fails the NOT NULL constraint.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `queues` (`queue_id` TEXT NOT NULL, `userId` TEXT NOT NULL, `post_desc` TEXT NOT NULL, `post_image` TEXT NOT NULL, `post_loc` TEXT NOT NULL, `bg_colour` TEXT NOT NULL, `attachments` TEXT NOT NULL, `post_time` TEXT NOT NULL, `fd_time` TEXT NOT NULL, `privacy` TEXT NOT NULL, `privacyId` TEXT NOT NULL, `last_updated` TEXT NOT NULL, `showPreview` TEXT NOT NULL, `createdDate` TEXT NOT NULL, `channelList` TEXT, `tags` TEXT NOT NULL, `updated_time` INTEGER NOT NULL, `bookmarked` INTEGER NOT NULL, `actionButton` INTEGER, PRIMARY KEY(`queue_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `channels` (`_id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `createdDate` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        // bookmark is the one table whose key SQLite assigns: with AUTOINCREMENT, ids grow and are
        // not reused after a delete, so the same queue_id can appear in several rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bookmark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `queue_id` TEXT NOT NULL)");
        // pin_queues repeats the queues layout minus actionButton (18 columns, not 19), so a row
        // cannot be copied between the two tables column for column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pin_queues` (`queue_id` TEXT NOT NULL, `userId` TEXT NOT NULL, `post_desc` TEXT NOT NULL, `post_image` TEXT NOT NULL, `post_loc` TEXT NOT NULL, `bg_colour` TEXT NOT NULL, `attachments` TEXT NOT NULL, `post_time` TEXT NOT NULL, `fd_time` TEXT NOT NULL, `privacy` TEXT NOT NULL, `privacyId` TEXT NOT NULL, `last_updated` TEXT NOT NULL, `showPreview` TEXT NOT NULL, `createdDate` TEXT NOT NULL, `channelList` TEXT, `tags` TEXT NOT NULL, `updated_time` INTEGER NOT NULL, `bookmarked` INTEGER NOT NULL, PRIMARY KEY(`queue_id`))");
        // In orders only postId and datetime may be null; every other column, price included, is
        // stored as NOT NULL text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `orders` (`orderId` TEXT NOT NULL, `postId` TEXT, `snapshot` TEXT NOT NULL, `name` TEXT NOT NULL, `number` TEXT NOT NULL, `address` TEXT NOT NULL, `details` TEXT NOT NULL, `isDelivered` INTEGER NOT NULL, `paymentMode` TEXT NOT NULL, `transactionStatus` TEXT NOT NULL, `transactionId` TEXT NOT NULL, `deliveryType` TEXT NOT NULL, `datetime` TEXT, `products` TEXT NOT NULL, `status` TEXT NOT NULL, `price` TEXT NOT NULL, `description` TEXT NOT NULL, `token` TEXT NOT NULL, PRIMARY KEY(`orderId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `services` (`serviceId` TEXT NOT NULL, `name` TEXT NOT NULL, `number` TEXT NOT NULL, `address` TEXT NOT NULL, `details` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`serviceId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`notificationId` INTEGER NOT NULL, `title` TEXT NOT NULL, `message` TEXT NOT NULL, `type` TEXT NOT NULL, `dateTime` INTEGER NOT NULL, PRIMARY KEY(`notificationId`))");
        // The master table holds one fixed row carrying the schema identity hash; the value
        // written here is the same string given to RoomOpenHelper below, and Room compares the two
        // on later opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0a0115ec50bbcf240a790f8f6e780ce8')");
      }

      // Room calls this during a destructive recreate, and createAllTables then rebuilds the
      // tables; room_master_table is not dropped here.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `profile`");
        _db.execSQL("DROP TABLE IF EXISTS `queues`");
        _db.execSQL("DROP TABLE IF EXISTS `channels`");
        _db.execSQL("DROP TABLE IF EXISTS `bookmark`");
        _db.execSQL("DROP TABLE IF EXISTS `pin_queues`");
        _db.execSQL("DROP TABLE IF EXISTS `orders`");
        _db.execSQL("DROP TABLE IF EXISTS `services`");
        _db.execSQL("DROP TABLE IF EXISTS `notifications`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).getClass();
          }
        }
      }

      // Runs on every open, including after creation or a migration, so mDatabase always points at
      // the currently open database.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // Must run before any observed query, because it prepares the tracking state that
        // InvalidationTracker uses to report changes to the eight tables.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Clears any full-text-search sync triggers before Room applies migrations; onPostMigrate
      // does no further work afterwards.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives name, SQL type, whether it is NOT NULL, and its primary-key position
        // (1 for the key, 0 otherwise); the map capacity 18 matches the column count.
        final HashMap<String, TableInfo.Column> _columnsProfile = new HashMap<String, TableInfo.Column>(18);
        _columnsProfile.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, 1));
        _columnsProfile.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsProfile.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, 1));
        _columnsProfile.put("mobile", new TableInfo.Column("mobile", "TEXT", true, 0, null, 1));
        _columnsProfile.put("country_code", new TableInfo.Column("country_code", "TEXT", true, 0, null, 1));
        _columnsProfile.put("photo_privacy", new TableInfo.Column("photo_privacy", "TEXT", true, 0, null, 1));
        _columnsProfile.put("profile_pic", new TableInfo.Column("profile_pic", "TEXT", true, 0, null, 1));
        _columnsProfile.put("about", new TableInfo.Column("about", "TEXT", true, 0, null, 1));
        _columnsProfile.put("active", new TableInfo.Column("active", "TEXT", true, 0, null, 1));
        _columnsProfile.put("activeFlag", new TableInfo.Column("activeFlag", "INTEGER", true, 0, null, 1));
        _columnsProfile.put("userVerified", new TableInfo.Column("userVerified", "INTEGER", true, 0, null, 1));
        _columnsProfile.put("register_time", new TableInfo.Column("register_time", "TEXT", true, 0, null, 1));
        _columnsProfile.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, 1));
        _columnsProfile.put("profileVerified", new TableInfo.Column("profileVerified", "INTEGER", true, 0, null, 1));
        _columnsProfile.put("contactPrivate", new TableInfo.Column("contactPrivate", "INTEGER", true, 0, null, 1));
        _columnsProfile.put("publicProfile", new TableInfo.Column("publicProfile", "INTEGER", true, 0, null, 1));
        _columnsProfile.put("isPremium", new TableInfo.Column("isPremium", "INTEGER", true, 0, null, 1));
        _columnsProfile.put("showNearBy", new TableInfo.Column("showNearBy", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfile = new TableInfo("profile", _columnsProfile, _foreignKeysProfile, _indicesProfile);
        // TableInfo.read queries the live database; if the table is missing, the result has no
        // columns and the equals check below fails.
        final TableInfo _existingProfile = TableInfo.read(_db, "profile");
        // Equality covers column names, types, nullability and key positions; for example, a file
        // whose profile table lacks showNearBy, or has it as nullable, makes this fail.
        if (! _infoProfile.equals(_existingProfile)) {
          // A false result makes Room refuse to open the database; the message puts the expected
          // layout next to the one found so the difference can be read off directly.
          return new RoomOpenHelper.ValidationResult(false, "profile(com.syrano.data.model.Profile).\n"
                  + " Expected:\n" + _infoProfile + "\n"
                  + " Found:\n" + _existingProfile);
        }
        // queues must match the 19 columns created above; a file lacking actionButton fails here
        // even if every other column agrees.
        final HashMap<String, TableInfo.Column> _columnsQueues = new HashMap<String, TableInfo.Column>(19);
        _columnsQueues.put("queue_id", new TableInfo.Column("queue_id", "TEXT", true, 1, null, 1));
        _columnsQueues.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
        _columnsQueues.put("post_desc", new TableInfo.Column("post_desc", "TEXT", true, 0, null, 1));
        _columnsQueues.put("post_image", new TableInfo.Column("post_image", "TEXT", true, 0, null, 1));
        _columnsQueues.put("post_loc", new TableInfo.Column("post_loc", "TEXT", true, 0, null, 1));
        _columnsQueues.put("bg_colour", new TableInfo.Column("bg_colour", "TEXT", true, 0, null, 1));
        _columnsQueues.put("attachments", new TableInfo.Column("attachments", "TEXT", true, 0, null, 1));
        _columnsQueues.put("post_time", new TableInfo.Column("post_time", "TEXT", true, 0, null, 1));
        _columnsQueues.put("fd_time", new TableInfo.Column("fd_time", "TEXT", true, 0, null, 1));
        _columnsQueues.put("privacy", new TableInfo.Column("privacy", "TEXT", true, 0, null, 1));
        _columnsQueues.put("privacyId", new TableInfo.Column("privacyId", "TEXT", true, 0, null, 1));
        _columnsQueues.put("last_updated", new TableInfo.Column("last_updated", "TEXT", true, 0, null, 1));
        _columnsQueues.put("showPreview", new TableInfo.Column("showPreview", "TEXT", true, 0, null, 1));
        _columnsQueues.put("createdDate", new TableInfo.Column("createdDate", "TEXT", true, 0, null, 1));
        // Marked not-null false, matching the plain TEXT with no NOT NULL in createAllTables;
        // changing only one side would fail validation on the next open.
        _columnsQueues.put("channelList", new TableInfo.Column("channelList", "TEXT", false, 0, null, 1));
        _columnsQueues.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, 1));
        _columnsQueues.put("updated_time", new TableInfo.Column("updated_time", "INTEGER", true, 0, null, 1));
        _columnsQueues.put("bookmarked", new TableInfo.Column("bookmarked", "INTEGER", true, 0, null, 1));
        _columnsQueues.put("actionButton", new TableInfo.Column("actionButton", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQueues = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQueues = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQueues = new TableInfo("queues", _columnsQueues, _foreignKeysQueues, _indicesQueues);
        final TableInfo _existingQueues = TableInfo.read(_db, "queues");
        if (! _infoQueues.equals(_existingQueues)) {
          return new RoomOpenHelper.ValidationResult(false, "queues(com.syrano.data.model.Queue).\n"
                  + " Expected:\n" + _infoQueues + "\n"
                  + " Found:\n" + _existingQueues);
        }
        final HashMap<String, TableInfo.Column> _columnsChannels = new HashMap<String, TableInfo.Column>(5);
        _columnsChannels.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, 1));
        _columnsChannels.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsChannels.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsChannels.put("createdDate", new TableInfo.Column("createdDate", "TEXT", true, 0, null, 1));
        _columnsChannels.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChannels = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChannels = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChannels = new TableInfo("channels", _columnsChannels, _foreignKeysChannels, _indicesChannels);
        final TableInfo _existingChannels = TableInfo.read(_db, "channels");
        if (! _infoChannels.equals(_existingChannels)) {
          return new RoomOpenHelper.ValidationResult(false, "channels(com.syrano.data.model.QChannels).\n"
                  + " Expected:\n" + _infoChannels + "\n"
                  + " Found:\n" + _existingChannels);
        }
        final HashMap<String, TableInfo.Column> _columnsBookmark = new HashMap<String, TableInfo.Column>(2);
        // The AUTOINCREMENT key is described just as an INTEGER primary key; the comparison does
        // not look at the AUTOINCREMENT keyword.
        _columnsBookmark.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsBookmark.put("queue_id", new TableInfo.Column("queue_id", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookmark = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookmark = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookmark = new TableInfo("bookmark", _columnsBookmark, _foreignKeysBookmark, _indicesBookmark);
        final TableInfo _existingBookmark = TableInfo.read(_db, "bookmark");
        if (! _infoBookmark.equals(_existingBookmark)) {
          return new RoomOpenHelper.ValidationResult(false, "bookmark(com.syrano.data.model.Bookmark).\n"
                  + " Expected:\n" + _infoBookmark + "\n"
                  + " Found:\n" + _existingBookmark);
        }
        // Eighteen columns, the same as queues minus actionButton; adding that column to only one
        // of the two tables does not affect the other's check.
        final HashMap<String, TableInfo.Column> _columnsPinQueues = new HashMap<String, TableInfo.Column>(18);
        _columnsPinQueues.put("queue_id", new TableInfo.Column("queue_id", "TEXT", true, 1, null, 1));
        _columnsPinQueues.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
        _columnsPinQueues.put("post_desc", new TableInfo.Column("post_desc", "TEXT", true, 0, null, 1));
        _columnsPinQueues.put("post_image", new TableInfo.Column("post_image", "TEXT", true, 0, null, 1));
        _columnsPinQueues.put("post_loc", new TableInfo.Column("post_loc", "TEXT", true, 0, null, 1));
        _columnsPinQueues.put("bg_colour", new TableInfo.Column("bg_colour", "TEXT", true, 0, null, 1));
        _columnsPinQueues.put("attachments", new TableInfo.Column("attachments", "TEXT", true, 0, null, 1));
        _columnsPinQueues.put("post_time", new TableInfo.Column("post_time", "TEXT", true, 0, null, 1));
        _columnsPinQueues.put("fd_time", new TableInfo.Column("fd_time", "TEXT", true, 0, null, 1));
        _columnsPinQueues.put("privacy", new TableInfo.Column("privacy", "TEXT", true, 0, null, 1));
        _columnsPinQueues.put("privacyId", new TableInfo.Column("privacyId", "TEXT", true, 0, null, 1));
        _columnsPinQueues.put("last_updated", new TableInfo.Column("last_updated", "TEXT", true, 0, null, 1));
        _columnsPinQueues.put("showPreview", new TableInfo.Column("showPreview", "TEXT", true, 0, null, 1));
        _columnsPinQueues.put("createdDate", new TableInfo.Column("createdDate", "TEXT", true, 0, null, 1));
        _columnsPinQueues.put("channelList", new TableInfo.Column("channelList", "TEXT", false, 0, null, 1));
        _columnsPinQueues.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, 1));
        _columnsPinQueues.put("updated_time", new TableInfo.Column("updated_time", "INTEGER", true, 0, null, 1));
        _columnsPinQueues.put("bookmarked", new TableInfo.Column("bookmarked", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPinQueues = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPinQueues = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPinQueues = new TableInfo("pin_queues", _columnsPinQueues, _foreignKeysPinQueues, _indicesPinQueues);
        final TableInfo _existingPinQueues = TableInfo.read(_db, "pin_queues");
        if (! _infoPinQueues.equals(_existingPinQueues)) {
          return new RoomOpenHelper.ValidationResult(false, "pin_queues(com.syrano.data.model.PinQueue).\n"
                  + " Expected:\n" + _infoPinQueues + "\n"
                  + " Found:\n" + _existingPinQueues);
        }
        final HashMap<String, TableInfo.Column> _columnsOrders = new HashMap<String, TableInfo.Column>(18);
        _columnsOrders.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 1, null, 1));
        // postId is one of the two nullable orders columns; datetime below is the other.
        _columnsOrders.put("postId", new TableInfo.Column("postId", "TEXT", false, 0, null, 1));
        _columnsOrders.put("snapshot", new TableInfo.Column("snapshot", "TEXT", true, 0, null, 1));
        _columnsOrders.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsOrders.put("number", new TableInfo.Column("number", "TEXT", true, 0, null, 1));
        _columnsOrders.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
        _columnsOrders.put("details", new TableInfo.Column("details", "TEXT", true, 0, null, 1));
        _columnsOrders.put("isDelivered", new TableInfo.Column("isDelivered", "INTEGER", true, 0, null, 1));
        _columnsOrders.put("paymentMode", new TableInfo.Column("paymentMode", "TEXT", true, 0, null, 1));
        _columnsOrders.put("transactionStatus", new TableInfo.Column("transactionStatus", "TEXT", true, 0, null, 1));
        _columnsOrders.put("transactionId", new TableInfo.Column("transactionId", "TEXT", true, 0, null, 1));
        _columnsOrders.put("deliveryType", new TableInfo.Column("deliveryType", "TEXT", true, 0, null, 1));
        _columnsOrders.put("datetime", new TableInfo.Column("datetime", "TEXT", false, 0, null, 1));
        _columnsOrders.put("products", new TableInfo.Column("products", "TEXT", true, 0, null, 1));
        _columnsOrders.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsOrders.put("price", new TableInfo.Column("price", "TEXT", true, 0, null, 1));
        _columnsOrders.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsOrders.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrders = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrders = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrders = new TableInfo("orders", _columnsOrders, _foreignKeysOrders, _indicesOrders);
        final TableInfo _existingOrders = TableInfo.read(_db, "orders");
        if (! _infoOrders.equals(_existingOrders)) {
          return new RoomOpenHelper.ValidationResult(false, "orders(com.syrano.data.model.Order).\n"
                  + " Expected:\n" + _infoOrders + "\n"
                  + " Found:\n" + _existingOrders);
        }
        final HashMap<String, TableInfo.Column> _columnsServices = new HashMap<String, TableInfo.Column>(6);
        _columnsServices.put("serviceId", new TableInfo.Column("serviceId", "TEXT", true, 1, null, 1));
        _columnsServices.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsServices.put("number", new TableInfo.Column("number", "TEXT", true, 0, null, 1));
        _columnsServices.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
        _columnsServices.put("details", new TableInfo.Column("details", "TEXT", true, 0, null, 1));
        _columnsServices.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysServices = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesServices = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoServices = new TableInfo("services", _columnsServices, _foreignKeysServices, _indicesServices);
        final TableInfo _existingServices = TableInfo.read(_db, "services");
        if (! _infoServices.equals(_existingServices)) {
          return new RoomOpenHelper.ValidationResult(false, "services(com.syrano.data.model.Service).\n"
                  + " Expected:\n" + _infoServices + "\n"
                  + " Found:\n" + _existingServices);
        }
        // notificationId is an INTEGER key supplied by the caller, not AUTOINCREMENT as in
        // bookmark, so inserting a duplicate id collides with the existing row.
        final HashMap<String, TableInfo.Column> _columnsNotifications = new HashMap<String, TableInfo.Column>(5);
        _columnsNotifications.put("notificationId", new TableInfo.Column("notificationId", "INTEGER", true, 1, null, 1));
        _columnsNotifications.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsNotifications.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
        _columnsNotifications.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsNotifications.put("dateTime", new TableInfo.Column("dateTime", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotifications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotifications = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotifications = new TableInfo("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
        final TableInfo _existingNotifications = TableInfo.read(_db, "notifications");
        if (! _infoNotifications.equals(_existingNotifications)) {
          return new RoomOpenHelper.ValidationResult(false, "notifications(com.syrano.data.model.Notification).\n"
                  + " Expected:\n" + _infoNotifications + "\n"
                  + " Found:\n" + _existingNotifications);
        }
        // Reached only when all eight tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0a0115ec50bbcf240a790f8f6e780ce8", "ddc8be0884b501182a954c9472c1b532");
    // The context and name come from the builder's configuration; a null name is passed through
    // unchanged to the open-helper configuration.
    final Context _context = config.context;
    final String _name = config.name;
    // The null check happens after the delegate is built, but before the factory is called, so no
    // open helper is created without a context.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The factory decides how the SQLite file is opened; _openCallback is what routes its create,
    // upgrade and open events into the delegate above.
    return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build());
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views, so each change
    // notification is reported under the table's own name.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the eight tables listed here can notify observers; a new table left off this list would
    // never trigger a refresh of observing queries.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "profile","queues","channels","bookmark","pin_queues","orders","services","notifications");
  }

  @Override
  public NotificationDao notificationDao() {
    // Fast path: once set, the field is returned without taking the lock.
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      // The lock is the database object itself, the same one profileDao() uses, so the two lazy
      // creations never run at the same time.
      synchronized(this) {
        // Checked again inside the lock, because another thread may have created the DAO between
        // the unlocked read and acquiring the lock; this keeps a single instance.
        if(_notificationDao == null) {
          _notificationDao = new NotificationDaoImpl(this);
        }
        return _notificationDao;
      }
    }
  }

  @Override
  public ProfileDao profileDao() {
    // Same double-checked pattern as notificationDao, with the same lock.
    if (profileDao != null) {
      return profileDao;
    } else {
      synchronized(this) {
        if(profileDao == null) {
          profileDao = new ProfileDaoImpl(this);
        }
        return profileDao;
      }
    }
  }

  // Deletes every row in all eight tables but keeps the tables, so the schema and stored identity
  // hash stay valid for the next open.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes, checkpoint and VACUUM below
    // block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All eight DELETEs share one transaction: if any of them throws, setTransactionSuccessful
      // is skipped and endTransaction rolls the batch back, so tables are never left partly
      // cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `profile`");
      _db.execSQL("DELETE FROM `queues`");
      _db.execSQL("DELETE FROM `channels`");
      _db.execSQL("DELETE FROM `bookmark`");
      _db.execSQL("DELETE FROM `pin_queues`");
      _db.execSQL("DELETE FROM `orders`");
      _db.execSQL("DELETE FROM `services`");
      _db.execSQL("DELETE FROM `notifications`");
      // Marks the batch for commit; without it, endTransaction would roll back every delete.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded, so the transaction is always closed before the
      // file maintenance that follows.
      super.endTransaction();
      // A full write-ahead-log checkpoint copies committed pages into the main file; the returned
      // cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside an open transaction, so it runs only when no enclosing
      // transaction is still active, such as when this method is called inside a caller's
      // transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
