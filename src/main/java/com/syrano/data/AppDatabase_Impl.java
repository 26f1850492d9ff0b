package com.syrano.data;

import android.content.Context;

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

import t.y.i;

/**
 * Database class holding the eight table definitions, the open-time schema check and lazily
 * created DAO instances. The table names used in the CREATE statements, the DROP list, the check
 * in g and the list in e must all stay in step.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  public volatile ProfileDao profileDao;

  public volatile QueueDao queueDao;

  public volatile Marker channelDao;

  public volatile CartDao bookmarkDao;

  public volatile OrderDao pinQueueDao;

  public volatile ServiceDao orderDao;

  public volatile NotificationDao serviceDao;

  @Override
  public t.a0.a.c f(t.y.c config) {
    // The callback receives 10 alongside the CREATE statements in a and the expected layouts in g.
    // When a table changes, the statements and the expected layout have to be edited together, or
    // g reports a mismatch.
    final t.y.r _openCallback = new t.y.r(config, new t.y.r.a(10) {
      @Override
      public void a(t.a0.a.b _db) {
        ((t.a0.a.f.a) _db).f.execSQL("CREATE TABLE IF NOT EXISTS `profile` (`_id` TEXT NOT NULL, `name` TEXT NOT NULL, `userName` TEXT NOT NULL, `mobile` TEXT NOT NULL, `country_code` TEXT NOT NULL, `photo_privacy` TEXT NOT NULL, `profile_pic` TEXT NOT NULL, `about` TEXT NOT NULL, `active` TEXT NOT NULL, `activeFlag` INTEGER NOT NULL, `userVerified` INTEGER NOT NULL, `register_time` TEXT NOT NULL, `location` TEXT NOT NULL, `profileVerified` INTEGER NOT NULL, `contactPrivate` INTEGER NOT NULL, `publicProfile` INTEGER NOT NULL, `isPremium` INTEGER NOT NULL, `showNearBy` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        ((t.a0.a.f.a) _db).f.execSQL("CREATE TABLE IF NOT EXISTS `queues` (`queue_id` TEXT NOT NULL, `userId` TEXT NOT NULL, `post_desc` TEXT NOT NULL, `post_image` TEXT NOT NULL, `post_loc` TEXT NOT NULL, `bg_colour` TEXT NOT NULL, `attachments` TEXT NOT NULL, `post_time` TEXT NOT NULL, `fd_time` TEXT NOT NULL, `privacy` TEXT NOT NULL, `privacyId` TEXT NOT NULL, `last_updated` TEXT NOT NULL, `showPreview` TEXT NOT NULL, `createdDate` TEXT NOT NULL, `channelList` TEXT, `tags` TEXT NOT NULL, `updated_time` INTEGER NOT NULL, `bookmarked` INTEGER NOT NULL, `actionButton` INTEGER, PRIMARY KEY(`queue_id`))");
        ((t.a0.a.f.a) _db).f.execSQL("CREATE TABLE IF NOT EXISTS `channels` (`_id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `createdDate` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        ((t.a0.a.f.a) _db).f.execSQL("CREATE TABLE IF NOT EXISTS `bookmark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `queue_id` TEXT NOT NULL)");
        ((t.a0.a.f.a) _db).f.execSQL("CREATE TABLE IF NOT EXISTS `pin_queues` (`queue_id` TEXT NOT NULL, `userId` TEXT NOT NULL, `post_desc` TEXT NOT NULL, `post_image` TEXT NOT NULL, `post_loc` TEXT NOT NULL, `bg_colour` TEXT NOT NULL, `attachments` TEXT NOT NULL, `post_time` TEXT NOT NULL, `fd_time` TEXT NOT NULL, `privacy` TEXT NOT NULL, `privacyId` TEXT NOT NULL, `last_updated` TEXT NOT NULL, `showPreview` TEXT NOT NULL, `createdDate` TEXT NOT NULL, `channelList` TEXT, `tags` TEXT NOT NULL, `updated_time` INTEGER NOT NULL, `bookmarked` INTEGER NOT NULL, PRIMARY KEY(`queue_id`))");
        ((t.a0.a.f.a) _db).f.execSQL("CREATE TABLE IF NOT EXISTS `orders` (`orderId` TEXT NOT NULL, `postId` TEXT, `snapshot` TEXT NOT NULL, `name` TEXT NOT NULL, `number` TEXT NOT NULL, `address` TEXT NOT NULL, `details` TEXT NOT NULL, `isDelivered` INTEGER NOT NULL, `paymentMode` TEXT NOT NULL, `transactionStatus` TEXT NOT NULL, `transactionId` TEXT NOT NULL, `deliveryType` TEXT NOT NULL, `datetime` TEXT, `products` TEXT NOT NULL, `status` TEXT NOT NULL, `price` TEXT NOT NULL, `description` TEXT NOT NULL, `token` TEXT NOT NULL, PRIMARY KEY(`orderId`))");
        ((t.a0.a.f.a) _db).f.execSQL("CREATE TABLE IF NOT EXISTS `services` (`serviceId` TEXT NOT NULL, `name` TEXT NOT NULL, `number` TEXT NOT NULL, `address` TEXT NOT NULL, `details` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`serviceId`))");
        ((t.a0.a.f.a) _db).f.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`notificationId` INTEGER NOT NULL, `title` TEXT NOT NULL, `message` TEXT NOT NULL, `type` TEXT NOT NULL, `dateTime` INTEGER NOT NULL, PRIMARY KEY(`notificationId`))");
        ((t.a0.a.f.a) _db).f.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((t.a0.a.f.a) _db).f.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0a0115ec50bbcf240a790f8f6e780ce8')");
      }

      @Override
      public void b(t.a0.a.b _db) {
        ((t.a0.a.f.a) _db).f.execSQL("DROP TABLE IF EXISTS `profile`");
        ((t.a0.a.f.a) _db).f.execSQL("DROP TABLE IF EXISTS `queues`");
        ((t.a0.a.f.a) _db).f.execSQL("DROP TABLE IF EXISTS `channels`");
        ((t.a0.a.f.a) _db).f.execSQL("DROP TABLE IF EXISTS `bookmark`");
        ((t.a0.a.f.a) _db).f.execSQL("DROP TABLE IF EXISTS `pin_queues`");
        ((t.a0.a.f.a) _db).f.execSQL("DROP TABLE IF EXISTS `orders`");
        ((t.a0.a.f.a) _db).f.execSQL("DROP TABLE IF EXISTS `services`");
        ((t.a0.a.f.a) _db).f.execSQL("DROP TABLE IF EXISTS `notifications`");
        // The list is skipped when null. Each element only has getClass called on it, so a null
        // element throws NullPointerException and nothing else is invoked on the entries.
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).getClass();
          }
        }
      }

      @Override
      public void c(t.a0.a.b _db) {
        // This uses the same null-guarded loop as b. For a non-null list, each element is touched
        // only through getClass.
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).getClass();
          }
        }
      }

      @Override
      public void d(t.a0.a.b _db) {
        // The connection is stored in a_5 before i receives it, so i and anything it triggers can
        // read the stored connection.
        AppDatabase_Impl.this.a_5 = _db;
        AppDatabase_Impl.this.i(_db);
        // The same loop runs after a_5 and i(_db) have been handled, so list elements are reached
        // only once the connection is stored.
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).getClass();
          }
        }
      }

      // This callback is left empty and does nothing with the connection.
      @Override
      public void e(t.a0.a.b _db) {
      }

      @Override
      public void f(t.a0.a.b _db) {
        // The connection is handed to t.y.a0.b.a, and no other work happens in this callback.
        t.y.a0.b.a(_db);
      }

      @Override
      public t.y.r.b g(t.a0.a.b _db) {
        // The initial capacity of 18 equals the number of profile columns added below. The other
        // tables follow the same rule, for example 19 for queues, 5 for channels and 2 for
        // bookmark.
        final HashMap<String, t.y.a0.c.a> _columnsProfile = new HashMap<String, t.y.a0.c.a>(18);
        // The arguments are the column name, declared type, a not-null flag matching the NOT NULL
        // in the CREATE statement, and the primary key position. The position is 1 for the single
        // key column and 0 for every other column, so _id is 1 here and name is 0.
        _columnsProfile.put("_id", new t.y.a0.c.a("_id", "TEXT", true, 1, null, 1));
        _columnsProfile.put("name", new t.y.a0.c.a("name", "TEXT", true, 0, null, 1));
        _columnsProfile.put("userName", new t.y.a0.c.a("userName", "TEXT", true, 0, null, 1));
        _columnsProfile.put("mobile", new t.y.a0.c.a("mobile", "TEXT", true, 0, null, 1));
        _columnsProfile.put("country_code", new t.y.a0.c.a("country_code", "TEXT", true, 0, null, 1));
        _columnsProfile.put("photo_privacy", new t.y.a0.c.a("photo_privacy", "TEXT", true, 0, null, 1));
        _columnsProfile.put("profile_pic", new t.y.a0.c.a("profile_pic", "TEXT", true, 0, null, 1));
        _columnsProfile.put("about", new t.y.a0.c.a("about", "TEXT", true, 0, null, 1));
        _columnsProfile.put("active", new t.y.a0.c.a("active", "TEXT", true, 0, null, 1));
        _columnsProfile.put("activeFlag", new t.y.a0.c.a("activeFlag", "INTEGER", true, 0, null, 1));
        _columnsProfile.put("userVerified", new t.y.a0.c.a("userVerified", "INTEGER", true, 0, null, 1));
        _columnsProfile.put("register_time", new t.y.a0.c.a("register_time", "TEXT", true, 0, null, 1));
        _columnsProfile.put("location", new t.y.a0.c.a("location", "TEXT", true, 0, null, 1));
        _columnsProfile.put("profileVerified", new t.y.a0.c.a("profileVerified", "INTEGER", true, 0, null, 1));
        _columnsProfile.put("contactPrivate", new t.y.a0.c.a("contactPrivate", "INTEGER", true, 0, null, 1));
        _columnsProfile.put("publicProfile", new t.y.a0.c.a("publicProfile", "INTEGER", true, 0, null, 1));
        _columnsProfile.put("isPremium", new t.y.a0.c.a("isPremium", "INTEGER", true, 0, null, 1));
        _columnsProfile.put("showNearBy", new t.y.a0.c.a("showNearBy", "INTEGER", true, 0, null, 1));
        final HashSet<t.y.a0.c.b> _foreignKeysProfile = new HashSet<t.y.a0.c.b>(0);
        final HashSet<t.y.a0.c.d_2> _indicesProfile = new HashSet<t.y.a0.c.d_2>(0);
        final t.y.a0.c _infoProfile = new t.y.a0.c("profile", _columnsProfile, _foreignKeysProfile, _indicesProfile);
        final t.y.a0.c _existingProfile = t.y.a0.c.a(_db, "profile");
        // The expected and found layouts are compared as whole objects built from the table name,
        // columns, foreign keys and indices. Any difference in a column's type, NOT NULL flag or
        // primary key position fails the check. The method returns on the first mismatching table,
        // so tables after it are not examined.
        if (! _infoProfile.equals(_existingProfile)) {
          return new t.y.r.b(false, "profile(com.syrano.data.model.Profile).\n"
                  + " Expected:\n" + _infoProfile + "\n"
                  + " Found:\n" + _existingProfile);
        }
        final HashMap<String, t.y.a0.c.a> _columnsQueues = new HashMap<String, t.y.a0.c.a>(19);
        _columnsQueues.put("queue_id", new t.y.a0.c.a("queue_id", "TEXT", true, 1, null, 1));
        _columnsQueues.put("userId", new t.y.a0.c.a("userId", "TEXT", true, 0, null, 1));
        _columnsQueues.put("post_desc", new t.y.a0.c.a("post_desc", "TEXT", true, 0, null, 1));
        _columnsQueues.put("post_image", new t.y.a0.c.a("post_image", "TEXT", true, 0, null, 1));
        _columnsQueues.put("post_loc", new t.y.a0.c.a("post_loc", "TEXT", true, 0, null, 1));
        _columnsQueues.put("bg_colour", new t.y.a0.c.a("bg_colour", "TEXT", true, 0, null, 1));
        _columnsQueues.put("attachments", new t.y.a0.c.a("attachments", "TEXT", true, 0, null, 1));
        _columnsQueues.put("post_time", new t.y.a0.c.a("post_time", "TEXT", true, 0, null, 1));
        _columnsQueues.put("fd_time", new t.y.a0.c.a("fd_time", "TEXT", true, 0, null, 1));
        _columnsQueues.put("privacy", new t.y.a0.c.a("privacy", "TEXT", true, 0, null, 1));
        _columnsQueues.put("privacyId", new t.y.a0.c.a("privacyId", "TEXT", true, 0, null, 1));
        _columnsQueues.put("last_updated", new t.y.a0.c.a("last_updated", "TEXT", true, 0, null, 1));
        _columnsQueues.put("showPreview", new t.y.a0.c.a("showPreview", "TEXT", true, 0, null, 1));
        _columnsQueues.put("createdDate", new t.y.a0.c.a("createdDate", "TEXT", true, 0, null, 1));
        // channelList is declared without NOT NULL in the CREATE statement, so its flag is false
        // here. The same holds for pin_queues.
        _columnsQueues.put("channelList", new t.y.a0.c.a("channelList", "TEXT", false, 0, null, 1));
        _columnsQueues.put("tags", new t.y.a0.c.a("tags", "TEXT", true, 0, null, 1));
        _columnsQueues.put("updated_time", new t.y.a0.c.a("updated_time", "INTEGER", true, 0, null, 1));
        _columnsQueues.put("bookmarked", new t.y.a0.c.a("bookmarked", "INTEGER", true, 0, null, 1));
        // actionButton is the only column queues has that pin_queues lacks. The layouts are 19
        // versus 18 columns, so the two tables cannot be checked against one shared column list.
        _columnsQueues.put("actionButton", new t.y.a0.c.a("actionButton", "INTEGER", false, 0, null, 1));
        final HashSet<t.y.a0.c.b> _foreignKeysQueues = new HashSet<t.y.a0.c.b>(0);
        final HashSet<t.y.a0.c.d_2> _indicesQueues = new HashSet<t.y.a0.c.d_2>(0);
        final t.y.a0.c _infoQueues = new t.y.a0.c("queues", _columnsQueues, _foreignKeysQueues, _indicesQueues);
        final t.y.a0.c _existingQueues = t.y.a0.c.a(_db, "queues");
        if (! _infoQueues.equals(_existingQueues)) {
          return new t.y.r.b(false, "queues(com.syrano.data.model.Queue).\n"
                  + " Expected:\n" + _infoQueues + "\n"
                  + " Found:\n" + _existingQueues);
        }
        final HashMap<String, t.y.a0.c.a> _columnsChannels = new HashMap<String, t.y.a0.c.a>(5);
        _columnsChannels.put("_id", new t.y.a0.c.a("_id", "TEXT", true, 1, null, 1));
        _columnsChannels.put("name", new t.y.a0.c.a("name", "TEXT", true, 0, null, 1));
        _columnsChannels.put("description", new t.y.a0.c.a("description", "TEXT", true, 0, null, 1));
        _columnsChannels.put("createdDate", new t.y.a0.c.a("createdDate", "TEXT", true, 0, null, 1));
        _columnsChannels.put("isEnabled", new t.y.a0.c.a("isEnabled", "INTEGER", true, 0, null, 1));
        final HashSet<t.y.a0.c.b> _foreignKeysChannels = new HashSet<t.y.a0.c.b>(0);
        final HashSet<t.y.a0.c.d_2> _indicesChannels = new HashSet<t.y.a0.c.d_2>(0);
        final t.y.a0.c _infoChannels = new t.y.a0.c("channels", _columnsChannels, _foreignKeysChannels, _indicesChannels);
        final t.y.a0.c _existingChannels = t.y.a0.c.a(_db, "channels");
        if (! _infoChannels.equals(_existingChannels)) {
          return new t.y.r.b(false, "channels(com.syrano.data.model.QChannels).\n"
                  + " Expected:\n" + _infoChannels + "\n"
                  + " Found:\n" + _existingChannels);
        }
        final HashMap<String, t.y.a0.c.a> _columnsBookmark = new HashMap<String, t.y.a0.c.a>(2);
        // The CREATE statement declares id with AUTOINCREMENT, but the description here records
        // only the INTEGER type, the not-null flag and primary key position 1.
        _columnsBookmark.put("id", new t.y.a0.c.a("id", "INTEGER", true, 1, null, 1));
        _columnsBookmark.put("queue_id", new t.y.a0.c.a("queue_id", "TEXT", true, 0, null, 1));
        final HashSet<t.y.a0.c.b> _foreignKeysBookmark = new HashSet<t.y.a0.c.b>(0);
        final HashSet<t.y.a0.c.d_2> _indicesBookmark = new HashSet<t.y.a0.c.d_2>(0);
        final t.y.a0.c _infoBookmark = new t.y.a0.c("bookmark", _columnsBookmark, _foreignKeysBookmark, _indicesBookmark);
        final t.y.a0.c _existingBookmark = t.y.a0.c.a(_db, "bookmark");
        if (! _infoBookmark.equals(_existingBookmark)) {
          return new t.y.r.b(false, "bookmark(com.syrano.data.model.Bookmark).\n"
                  + " Expected:\n" + _infoBookmark + "\n"
                  + " Found:\n" + _existingBookmark);
        }
        final HashMap<String, t.y.a0.c.a> _columnsPinQueues = new HashMap<String, t.y.a0.c.a>(18);
        _columnsPinQueues.put("queue_id", new t.y.a0.c.a("queue_id", "TEXT", true, 1, null, 1));
        _columnsPinQueues.put("userId", new t.y.a0.c.a("userId", "TEXT", true, 0, null, 1));
        _columnsPinQueues.put("post_desc", new t.y.a0.c.a("post_desc", "TEXT", true, 0, null, 1));
        _columnsPinQueues.put("post_image", new t.y.a0.c.a("post_image", "TEXT", true, 0, null, 1));
        _columnsPinQueues.put("post_loc", new t.y.a0.c.a("post_loc", "TEXT", true, 0, null, 1));
        _columnsPinQueues.put("bg_colour", new t.y.a0.c.a("bg_colour", "TEXT", true, 0, null, 1));
        _columnsPinQueues.put("attachments", new t.y.a0.c.a("attachments", "TEXT", true, 0, null, 1));
        _columnsPinQueues.put("post_time", new t.y.a0.c.a("post_time", "TEXT", true, 0, null, 1));
        _columnsPinQueues.put("fd_time", new t.y.a0.c.a("fd_time", "TEXT", true, 0, null, 1));
        _columnsPinQueues.put("privacy", new t.y.a0.c.a("privacy", "TEXT", true, 0, null, 1));
        _columnsPinQueues.put("privacyId", new t.y.a0.c.a("privacyId", "TEXT", true, 0, null, 1));
        _columnsPinQueues.put("last_updated", new t.y.a0.c.a("last_updated", "TEXT", true, 0, null, 1));
        _columnsPinQueues.put("showPreview", new t.y.a0.c.a("showPreview", "TEXT", true, 0, null, 1));
        _columnsPinQueues.put("createdDate", new t.y.a0.c.a("createdDate", "TEXT", true, 0, null, 1));
        _columnsPinQueues.put("channelList", new t.y.a0.c.a("channelList", "TEXT", false, 0, null, 1));
        _columnsPinQueues.put("tags", new t.y.a0.c.a("tags", "TEXT", true, 0, null, 1));
        _columnsPinQueues.put("updated_time", new t.y.a0.c.a("updated_time", "INTEGER", true, 0, null, 1));
        _columnsPinQueues.put("bookmarked", new t.y.a0.c.a("bookmarked", "INTEGER", true, 0, null, 1));
        final HashSet<t.y.a0.c.b> _foreignKeysPinQueues = new HashSet<t.y.a0.c.b>(0);
        final HashSet<t.y.a0.c.d_2> _indicesPinQueues = new HashSet<t.y.a0.c.d_2>(0);
        final t.y.a0.c _infoPinQueues = new t.y.a0.c("pin_queues", _columnsPinQueues, _foreignKeysPinQueues, _indicesPinQueues);
        final t.y.a0.c _existingPinQueues = t.y.a0.c.a(_db, "pin_queues");
        if (! _infoPinQueues.equals(_existingPinQueues)) {
          return new t.y.r.b(false, "pin_queues(com.syrano.data.model.PinQueue).\n"
                  + " Expected:\n" + _infoPinQueues + "\n"
                  + " Found:\n" + _existingPinQueues);
        }
        final HashMap<String, t.y.a0.c.a> _columnsOrders = new HashMap<String, t.y.a0.c.a>(18);
        _columnsOrders.put("orderId", new t.y.a0.c.a("orderId", "TEXT", true, 1, null, 1));
        // postId and datetime are the only nullable columns in orders. Their false flags must
        // match the missing NOT NULL in the CREATE statement.
        _columnsOrders.put("postId", new t.y.a0.c.a("postId", "TEXT", false, 0, null, 1));
        _columnsOrders.put("snapshot", new t.y.a0.c.a("snapshot", "TEXT", true, 0, null, 1));
        _columnsOrders.put("name", new t.y.a0.c.a("name", "TEXT", true, 0, null, 1));
        _columnsOrders.put("number", new t.y.a0.c.a("number", "TEXT", true, 0, null, 1));
        _columnsOrders.put("address", new t.y.a0.c.a("address", "TEXT", true, 0, null, 1));
        _columnsOrders.put("details", new t.y.a0.c.a("details", "TEXT", true, 0, null, 1));
        _columnsOrders.put("isDelivered", new t.y.a0.c.a("isDelivered", "INTEGER", true, 0, null, 1));
        _columnsOrders.put("paymentMode", new t.y.a0.c.a("paymentMode", "TEXT", true, 0, null, 1));
        _columnsOrders.put("transactionStatus", new t.y.a0.c.a("transactionStatus", "TEXT", true, 0, null, 1));
        _columnsOrders.put("transactionId", new t.y.a0.c.a("transactionId", "TEXT", true, 0, null, 1));
        _columnsOrders.put("deliveryType", new t.y.a0.c.a("deliveryType", "TEXT", true, 0, null, 1));
        _columnsOrders.put("datetime", new t.y.a0.c.a("datetime", "TEXT", false, 0, null, 1));
        _columnsOrders.put("products", new t.y.a0.c.a("products", "TEXT", true, 0, null, 1));
        _columnsOrders.put("status", new t.y.a0.c.a("status", "TEXT", true, 0, null, 1));
        _columnsOrders.put("price", new t.y.a0.c.a("price", "TEXT", true, 0, null, 1));
        _columnsOrders.put("description", new t.y.a0.c.a("description", "TEXT", true, 0, null, 1));
        _columnsOrders.put("token", new t.y.a0.c.a("token", "TEXT", true, 0, null, 1));
        final HashSet<t.y.a0.c.b> _foreignKeysOrders = new HashSet<t.y.a0.c.b>(0);
        final HashSet<t.y.a0.c.d_2> _indicesOrders = new HashSet<t.y.a0.c.d_2>(0);
        final t.y.a0.c _infoOrders = new t.y.a0.c("orders", _columnsOrders, _foreignKeysOrders, _indicesOrders);
        final t.y.a0.c _existingOrders = t.y.a0.c.a(_db, "orders");
        if (! _infoOrders.equals(_existingOrders)) {
          return new t.y.r.b(false, "orders(com.syrano.data.model.Order).\n"
                  + " Expected:\n" + _infoOrders + "\n"
                  + " Found:\n" + _existingOrders);
        }
        final HashMap<String, t.y.a0.c.a> _columnsServices = new HashMap<String, t.y.a0.c.a>(6);
        _columnsServices.put("serviceId", new t.y.a0.c.a("serviceId", "TEXT", true, 1, null, 1));
        _columnsServices.put("name", new t.y.a0.c.a("name", "TEXT", true, 0, null, 1));
        _columnsServices.put("number", new t.y.a0.c.a("number", "TEXT", true, 0, null, 1));
        _columnsServices.put("address", new t.y.a0.c.a("address", "TEXT", true, 0, null, 1));
        _columnsServices.put("details", new t.y.a0.c.a("details", "TEXT", true, 0, null, 1));
        _columnsServices.put("status", new t.y.a0.c.a("status", "TEXT", true, 0, null, 1));
        final HashSet<t.y.a0.c.b> _foreignKeysServices = new HashSet<t.y.a0.c.b>(0);
        final HashSet<t.y.a0.c.d_2> _indicesServices = new HashSet<t.y.a0.c.d_2>(0);
        final t.y.a0.c _infoServices = new t.y.a0.c("services", _columnsServices, _foreignKeysServices, _indicesServices);
        final t.y.a0.c _existingServices = t.y.a0.c.a(_db, "services");
        if (! _infoServices.equals(_existingServices)) {
          return new t.y.r.b(false, "services(com.syrano.data.model.Service).\n"
                  + " Expected:\n" + _infoServices + "\n"
                  + " Found:\n" + _existingServices);
        }
        final HashMap<String, t.y.a0.c.a> _columnsNotifications = new HashMap<String, t.y.a0.c.a>(5);
        // notificationId is an INTEGER primary key without AUTOINCREMENT, unlike bookmark.id, so
        // values come from whoever inserts the rows.
        _columnsNotifications.put("notificationId", new t.y.a0.c.a("notificationId", "INTEGER", true, 1, null, 1));
        _columnsNotifications.put("title", new t.y.a0.c.a("title", "TEXT", true, 0, null, 1));
        _columnsNotifications.put("message", new t.y.a0.c.a("message", "TEXT", true, 0, null, 1));
        _columnsNotifications.put("type", new t.y.a0.c.a("type", "TEXT", true, 0, null, 1));
        _columnsNotifications.put("dateTime", new t.y.a0.c.a("dateTime", "INTEGER", true, 0, null, 1));
        final HashSet<t.y.a0.c.b> _foreignKeysNotifications = new HashSet<t.y.a0.c.b>(0);
        final HashSet<t.y.a0.c.d_2> _indicesNotifications = new HashSet<t.y.a0.c.d_2>(0);
        final t.y.a0.c _infoNotifications = new t.y.a0.c("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
        final t.y.a0.c _existingNotifications = t.y.a0.c.a(_db, "notifications");
        if (! _infoNotifications.equals(_existingNotifications)) {
          return new t.y.r.b(false, "notifications(com.syrano.data.model.Notification).\n"
                  + " Expected:\n" + _infoNotifications + "\n"
                  + " Found:\n" + _existingNotifications);
        }
        // This is reached only when all eight tables matched their expected layouts.
        return new t.y.r.b(true, null);
      }
    }, "0a0115ec50bbcf240a790f8f6e780ce8", "ddc8be0884b501182a954c9472c1b532");
    // The context and name are read from the configuration passed in. The name is forwarded as is,
    // without a check.
    final Context _context = config.b;
    final String _name = config.c;
    // A null context is rejected with IllegalArgumentException before the helper is built. The
    // callback object above has already been created by then, but nothing has been opened.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The open callback is handed to the factory held in config.a. The table statements in a and
    // the checks in g run through that callback, not here.
    return config.a.a(new t.a0.a.c.b(_context, _name, _openCallback));
  }

  @Override
  public i e() {
    // Both maps are created empty with capacity 0, so no table is mapped to another and no view
    // depends on a table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These eight names must match the tables created in a and dropped in b. A table left out of
    // this list is not covered by the object built here.
    return new i(this, _shadowTablesMap, _viewTables, "profile","queues","channels","bookmark","pin_queues","orders","services","notifications");
  }

  @Override
  public NotificationDao getQueueDao() {
    // Lazy initialisation with a double check. The unsynchronised read returns early once the
    // field is set, and volatile makes that read see a fully constructed instance.
    if (serviceDao != null) {
      return serviceDao;
    } else {
      // The lock is the database object itself, the same one getOrderDao uses, so the two lazy
      // creations never run at the same time.
      synchronized(this) {
        // The field is checked again inside the lock so that two threads racing past the first
        // check still create only one NotificationDaoImpl.
        if(serviceDao == null) {
          serviceDao = new NotificationDaoImpl(this);
        }
        return serviceDao;
      }
    }
  }

  @Override
  public ProfileDao getOrderDao() {
    // This uses the same double-checked pattern as above. The first call creates a single
    // ProfileDaoImpl and every later call returns that same instance.
    if (profileDao != null) {
      return profileDao;
    } else {
      synchronized(this) {
        // The second check under the lock keeps concurrent first calls from each creating their
        // own instance.
        if(profileDao == null) {
          profileDao = new ProfileDaoImpl(this);
        }
        return profileDao;
      }
    }
  }
}
