/*
 * Defines the Room database over eight entity tables and hands out one shared instance of it.
 * getInstance builds that instance on its first call, under a lock, and registers four
 * hand-written migrations that step a stored schema from version 6 up to 10, one version at a
 * time. The 6→7, 7→8 and 8→9 steps each rebuild the profile, services, channels and orders tables:
 * they create a `_new` copy, copy the rows across, drop the old table and rename the copy. All
 * other tables are only created if missing. A stored version with no chain of migrations to 10 is
 * wiped and recreated instead.
 */
package com.syrano.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.data.dao.NotificationDao
import app.data.dao.ProfileDao
import com.syrano.data.model.*

@Database(
    entities = [
        Order::class,
        Profile::class,
        Queue::class,
        QChannels::class,
        Bookmark::class,
        PinQueue::class,
        Service::class,
        Notification::class,
    ], version = 10, exportSchema = false
)
/**
 * The version in the annotation is what Room compares with the stored schema version on open.
 * Raising it needs either a new migration ending at the new number or a wipe through the
 * destructive fallback. exportSchema is off, so no schema file is written to compare against.
 */
abstract class AppDatabase : RoomDatabase() {
    // Room generates the bodies of both accessors. Callers reach them through the instance from
    // getInstance, not through a database they build themselves.
    abstract fun profileDao(): ProfileDao
    abstract fun notificationDao(): NotificationDao

    companion object {
        /**
         * Volatile so that the unlocked null check in getInstance sees a database fully built and
         * assigned by another thread, rather than a stale null.
         */
        @Volatile
        private var instance: AppDatabase? = null


        /**
         * The step from 9 to 10 only adds tables. Every statement uses IF NOT EXISTS, so tables
         * that already exist at version 9 keep their rows and layout. Only an absent table is
         * created, for instance `notifications` on a store that came up through the 6→9 steps,
         * which never create it. No rows are copied or dropped here.
         */
        private val migration9To10 = object : Migration(9, 10) {
            // This runs inside the upgrade transaction that the Android SQLite open helper opens.
            // If any statement throws, every change of the upgrade is rolled back and the store
            // stays at its old version.
            override fun migrate(database: SupportSQLiteDatabase) {
                // create all tables that do not exist yet

                database.execSQL("CREATE TABLE IF NOT EXISTS `orders` (`orderId` TEXT NOT NULL, `postId` TEXT, `snapshot` TEXT NOT NULL, `name` TEXT NOT NULL, `number` TEXT NOT NULL, `address` TEXT NOT NULL, `details` TEXT NOT NULL, `isDelivered` INTEGER NOT NULL, `paymentMode` TEXT NOT NULL, `transactionStatus` TEXT NOT NULL, `transactionId` TEXT NOT NULL, `deliveryType` TEXT NOT NULL, `datetime` TEXT, `products` TEXT NOT NULL, `status` TEXT NOT NULL, `price` TEXT NOT NULL, `description` TEXT NOT NULL, `token` TEXT NOT NULL, PRIMARY KEY(`orderId`))")
                // Each column list must match what Room expects for its entity. After migrating,
                // Room checks the resulting schema against the entities and fails the open on any
                // difference in columns, types, nullability or primary key.
                database.execSQL("CREATE TABLE IF NOT EXISTS `profile` (`_id` TEXT NOT NULL, `name` TEXT NOT NULL, `userName` TEXT NOT NULL, `mobile` TEXT NOT NULL, `country_code` TEXT NOT NULL, `photo_privacy` TEXT NOT NULL, `profile_pic` TEXT NOT NULL, `about` TEXT NOT NULL, `active` TEXT NOT NULL, `activeFlag` INTEGER NOT NULL, `userVerified` INTEGER NOT NULL, `register_time` TEXT NOT NULL, `location` TEXT NOT NULL, `profileVerified` INTEGER NOT NULL, `contactPrivate` INTEGER NOT NULL, `publicProfile` INTEGER NOT NULL, `isPremium` INTEGER NOT NULL, `showNearBy` INTEGER NOT NULL, PRIMARY KEY(`_id`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `queues` (`queue_id` TEXT NOT NULL, `userId` TEXT NOT NULL, `post_desc` TEXT NOT NULL, `post_image` TEXT NOT NULL, `post_loc` TEXT NOT NULL, `bg_colour` TEXT NOT NULL, `attachments` TEXT NOT NULL, `post_time` TEXT NOT NULL, `fd_time` TEXT NOT NULL, `privacy` TEXT NOT NULL, `privacyId` TEXT NOT NULL, `last_updated` TEXT NOT NULL, `showPreview` TEXT NOT NULL, `createdDate` TEXT NOT NULL, `channelList` TEXT, `tags` TEXT NOT NULL, `updated_time` INTEGER NOT NULL, `bookmarked` INTEGER NOT NULL, `actionButton` INTEGER, PRIMARY KEY(`queue_id`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `channels` (`_id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `createdDate` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL, PRIMARY KEY(`_id`))")
                // Unlike the other tables, `bookmark` is keyed by a generated integer, so the
                // schema does not stop two rows from holding the same `queue_id`.
                database.execSQL("CREATE TABLE IF NOT EXISTS `bookmark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `queue_id` TEXT NOT NULL)")
                database.execSQL("CREATE TABLE IF NOT EXISTS `pin_queues` (`queue_id` TEXT NOT NULL, `userId` TEXT NOT NULL, `post_desc` TEXT NOT NULL, `post_image` TEXT NOT NULL, `post_loc` TEXT NOT NULL, `bg_colour` TEXT NOT NULL, `attachments` TEXT NOT NULL, `post_time` TEXT NOT NULL, `fd_time` TEXT NOT NULL, `privacy` TEXT NOT NULL, `privacyId` TEXT NOT NULL, `last_updated` TEXT NOT NULL, `showPreview` TEXT NOT NULL, `createdDate` TEXT NOT NULL, `channelList` TEXT, `tags` TEXT NOT NULL, `updated_time` INTEGER NOT NULL, `bookmarked` INTEGER NOT NULL, PRIMARY KEY(`queue_id`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `services` (`serviceId` TEXT NOT NULL, `name` TEXT NOT NULL, `number` TEXT NOT NULL, `address` TEXT NOT NULL, `details` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`serviceId`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`notificationId` INTEGER NOT NULL, `title` TEXT NOT NULL, `message` TEXT NOT NULL, `type` TEXT NOT NULL, `dateTime` INTEGER NOT NULL, PRIMARY KEY(`notificationId`))")


            }

        }

        /**
         * Returns the shared database, building it on the first call. The migrations passed to the
         * builder are companion properties declared further down, and they are set when the
         * companion is initialised, before any call can reach here. Room applies them in sequence.
         * A store at version 7 runs 7→8, 8→9 and 9→10 in that order. A store at version 5 has no
         * path, so it falls to the destructive fallback and loses all rows.
         */
        fun getInstance(context: Context): AppDatabase {
            // Fast path: once the instance is set, it is returned without taking the lock.
            if (instance == null) {
                // This locks on the companion object, so any other code that synchronises on it
                // contends with this first build.
                synchronized(this) {
                    // The database file name is fixed, so changing it would start from an empty
                    // database and leave the old file unused.
                    // Checked again under the lock, so two first callers build only one database.
                    if (instance == null)
                    // applicationContext keeps the singleton from holding on to an Activity or
                    // another short-lived context. build() only configures the database: the file
                    // is opened and the migrations run on the first real access, not here.
                    instance =
                        Room.databaseBuilder(
                            context.applicationContext,
                            AppDatabase::class.java,
                            "activesystems.db"
                        ).addMigrations(
                            migration6To7,
                            migration7To8,
                            migration8To9,
                            migration9To10
                        )
                            .fallbackToDestructiveMigration()
                            .build()

                }
            }
            // Non-null here, because this call or an earlier one assigned it under the lock, and a
            // builder failure would have thrown before this point.
            return instance!!
        }

        /**
         * Rebuilds profile, services, channels and orders, and creates queues, bookmark and
         * pin_queues if they are absent. The new orders layout gains a NOT NULL `price` column.
         * SQLite's ALTER TABLE ADD COLUMN cannot add a NOT NULL column that has no default, and
         * rebuilding the table through a copy gets round that.
         */
        private val migration6To7 = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // create all new tables

                database.execSQL("CREATE TABLE IF NOT EXISTS `profile_new` (`_id` TEXT NOT NULL, `name` TEXT NOT NULL, `userName` TEXT NOT NULL, `mobile` TEXT NOT NULL, `country_code` TEXT NOT NULL, `photo_privacy` TEXT NOT NULL, `profile_pic` TEXT NOT NULL, `about` TEXT NOT NULL, `active` TEXT NOT NULL, `activeFlag` INTEGER NOT NULL, `userVerified` INTEGER NOT NULL, `register_time` TEXT NOT NULL, `location` TEXT NOT NULL, `profileVerified` INTEGER NOT NULL, `contactPrivate` INTEGER NOT NULL, `publicProfile` INTEGER NOT NULL, `isPremium` INTEGER NOT NULL, `showNearBy` INTEGER NOT NULL, PRIMARY KEY(`_id`))")
                // `queues` is created directly, not rebuilt, so an existing queues table is left
                // exactly as it is and none of its rows are touched.
                database.execSQL("CREATE TABLE IF NOT EXISTS `queues` (`queue_id` TEXT NOT NULL, `userId` TEXT NOT NULL, `post_desc` TEXT NOT NULL, `post_image` TEXT NOT NULL, `post_loc` TEXT NOT NULL, `bg_colour` TEXT NOT NULL, `attachments` TEXT NOT NULL, `post_time` TEXT NOT NULL, `fd_time` TEXT NOT NULL, `privacy` TEXT NOT NULL, `privacyId` TEXT NOT NULL, `last_updated` TEXT NOT NULL, `showPreview` TEXT NOT NULL, `createdDate` TEXT NOT NULL, `channelList` TEXT, `tags` TEXT NOT NULL, `updated_time` INTEGER NOT NULL, `bookmarked` INTEGER NOT NULL, `actionButton` INTEGER, PRIMARY KEY(`queue_id`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `channels_new` (`_id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `createdDate` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL, PRIMARY KEY(`_id`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `bookmark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `queue_id` TEXT NOT NULL)")
                database.execSQL("CREATE TABLE IF NOT EXISTS `pin_queues` (`queue_id` TEXT NOT NULL, `userId` TEXT NOT NULL, `post_desc` TEXT NOT NULL, `post_image` TEXT NOT NULL, `post_loc` TEXT NOT NULL, `bg_colour` TEXT NOT NULL, `attachments` TEXT NOT NULL, `post_time` TEXT NOT NULL, `fd_time` TEXT NOT NULL, `privacy` TEXT NOT NULL, `privacyId` TEXT NOT NULL, `last_updated` TEXT NOT NULL, `showPreview` TEXT NOT NULL, `createdDate` TEXT NOT NULL, `channelList` TEXT, `tags` TEXT NOT NULL, `updated_time` INTEGER NOT NULL, `bookmarked` INTEGER NOT NULL, PRIMARY KEY(`queue_id`))")
                // This orders layout has `price` but not yet `description` or `token`; those
                // arrive in the next two steps.
                database.execSQL("CREATE TABLE IF NOT EXISTS `orders_new` (`orderId` TEXT NOT NULL, `postId` TEXT, `snapshot` TEXT NOT NULL, `name` TEXT NOT NULL, `number` TEXT NOT NULL, `address` TEXT NOT NULL, `details` TEXT NOT NULL, `isDelivered` INTEGER NOT NULL, `paymentMode` TEXT NOT NULL, `transactionStatus` TEXT NOT NULL, `transactionId` TEXT NOT NULL, `deliveryType` TEXT NOT NULL, `datetime` TEXT, `products` TEXT NOT NULL, `status` TEXT NOT NULL, `price` TEXT NOT NULL, PRIMARY KEY(`orderId`))")
                // The services layout is the same before and after; it is still rebuilt, so its
                // rows pass through a copy.
                database.execSQL("CREATE TABLE IF NOT EXISTS `services_new` (`serviceId` TEXT NOT NULL, `name` TEXT NOT NULL, `number` TEXT NOT NULL, `address` TEXT NOT NULL, `details` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`serviceId`))")


                // copy data from old tables to new tables
                database.execSQL("INSERT INTO `profile_new` (`_id`, `name`, `userName`, `mobile`, `country_code`, `photo_privacy`, `profile_pic`, `about`, `active`, `activeFlag`, `userVerified`, `register_time`, `location`, `profileVerified`, `contactPrivate`, `publicProfile`, `isPremium`, `showNearBy`) SELECT `_id`, `name`, `userName`, `mobile`, `country_code`, `photo_privacy`, `profile_pic`, `about`, `active`, `activeFlag`, `userVerified`, `register_time`, `location`, `profileVerified`, `contactPrivate`, `publicProfile`, `isPremium`, `showNearBy` FROM profile")
                // The copies assume that profile, services, channels and orders all exist at
                // version 6. A missing source table makes its INSERT throw, and the whole upgrade
                // rolls back.
                database.execSQL("INSERT INTO `services_new` (`serviceId`, `name`, `number`, `address`, `details`, `status`) SELECT `serviceId`, `name`, `number`, `address`, `details`, `status` FROM services")
                database.execSQL("INSERT INTO `channels_new` (`_id`, `name`, `description`, `createdDate`, `isEnabled`) SELECT `_id`, `name`, `description`, `createdDate`, `isEnabled` FROM channels")
                // Columns are matched by position, so the literal '0' in the SELECT fills `price`
                // for every existing order. For example, an order row from version 6 leaves this
                // step with price '0', then gains description '' in 7→8 and token '' in 8→9.
                database.execSQL("INSERT INTO `orders_new` (`orderId` , `postId` , `snapshot`, `name`, `number`, `address`, `details`, `isDelivered`, `paymentMode`, `transactionStatus`, `transactionId` , `deliveryType` , `datetime`, `products`, `status`, `price`) SELECT `orderId` , `postId` , `snapshot`, `name`, `number`, `address`, `details`, `isDelivered`, `paymentMode`, `transactionStatus`, `transactionId` , `deliveryType` , `datetime`, `products`, `status`, '0' FROM orders")


                // drop old tables
                database.execSQL("DROP TABLE profile")
                // The old tables must be dropped before the renames below, because renaming
                // `services_new` to `services` fails while a table of that name still exists. The
                // drops come only after all the copies have finished.
                database.execSQL("DROP TABLE services")
                database.execSQL("DROP TABLE channels")
                database.execSQL("DROP TABLE orders")

                // rename new tables to actual table
                database.execSQL("ALTER TABLE profile_new RENAME TO profile")
                // After the renames, the four rebuilt tables carry the names Room expects for
                // their entities. A table left under its `_new` name would fail Room's schema
                // check.
                database.execSQL("ALTER TABLE services_new RENAME TO services")
                database.execSQL("ALTER TABLE channels_new RENAME TO channels")
                database.execSQL("ALTER TABLE orders_new RENAME TO orders")


            }

        }

        /**
         * Uses the same rebuild pattern as 6→7 on the same four tables. The only schema change is
         * a NOT NULL `description` column on orders.
         */
        private val migration7To8 = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // create all new tables

                database.execSQL("CREATE TABLE IF NOT EXISTS `profile_new` (`_id` TEXT NOT NULL, `name` TEXT NOT NULL, `userName` TEXT NOT NULL, `mobile` TEXT NOT NULL, `country_code` TEXT NOT NULL, `photo_privacy` TEXT NOT NULL, `profile_pic` TEXT NOT NULL, `about` TEXT NOT NULL, `active` TEXT NOT NULL, `activeFlag` INTEGER NOT NULL, `userVerified` INTEGER NOT NULL, `register_time` TEXT NOT NULL, `location` TEXT NOT NULL, `profileVerified` INTEGER NOT NULL, `contactPrivate` INTEGER NOT NULL, `publicProfile` INTEGER NOT NULL, `isPremium` INTEGER NOT NULL, `showNearBy` INTEGER NOT NULL, PRIMARY KEY(`_id`))")
                // queues, bookmark and pin_queues are again only created if missing, with the same
                // definitions as in the previous step.
                database.execSQL("CREATE TABLE IF NOT EXISTS `queues` (`queue_id` TEXT NOT NULL, `userId` TEXT NOT NULL, `post_desc` TEXT NOT NULL, `post_image` TEXT NOT NULL, `post_loc` TEXT NOT NULL, `bg_colour` TEXT NOT NULL, `attachments` TEXT NOT NULL, `post_time` TEXT NOT NULL, `fd_time` TEXT NOT NULL, `privacy` TEXT NOT NULL, `privacyId` TEXT NOT NULL, `last_updated` TEXT NOT NULL, `showPreview` TEXT NOT NULL, `createdDate` TEXT NOT NULL, `channelList` TEXT, `tags` TEXT NOT NULL, `updated_time` INTEGER NOT NULL, `bookmarked` INTEGER NOT NULL, `actionButton` INTEGER, PRIMARY KEY(`queue_id`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `channels_new` (`_id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `createdDate` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL, PRIMARY KEY(`_id`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `bookmark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `queue_id` TEXT NOT NULL)")
                database.execSQL("CREATE TABLE IF NOT EXISTS `pin_queues` (`queue_id` TEXT NOT NULL, `userId` TEXT NOT NULL, `post_desc` TEXT NOT NULL, `post_image` TEXT NOT NULL, `post_loc` TEXT NOT NULL, `bg_colour` TEXT NOT NULL, `attachments` TEXT NOT NULL, `post_time` TEXT NOT NULL, `fd_time` TEXT NOT NULL, `privacy` TEXT NOT NULL, `privacyId` TEXT NOT NULL, `last_updated` TEXT NOT NULL, `showPreview` TEXT NOT NULL, `createdDate` TEXT NOT NULL, `channelList` TEXT, `tags` TEXT NOT NULL, `updated_time` INTEGER NOT NULL, `bookmarked` INTEGER NOT NULL, PRIMARY KEY(`queue_id`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `orders_new` (`orderId` TEXT NOT NULL, `postId` TEXT, `snapshot` TEXT NOT NULL, `name` TEXT NOT NULL, `number` TEXT NOT NULL, `address` TEXT NOT NULL, `details` TEXT NOT NULL, `isDelivered` INTEGER NOT NULL, `paymentMode` TEXT NOT NULL, `transactionStatus` TEXT NOT NULL, `transactionId` TEXT NOT NULL, `deliveryType` TEXT NOT NULL, `datetime` TEXT, `products` TEXT NOT NULL, `status` TEXT NOT NULL, `price` TEXT NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`orderId`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `services_new` (`serviceId` TEXT NOT NULL, `name` TEXT NOT NULL, `number` TEXT NOT NULL, `address` TEXT NOT NULL, `details` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`serviceId`))")


                // copy data from old tables to new tables
                database.execSQL("INSERT INTO `profile_new` (`_id`, `name`, `userName`, `mobile`, `country_code`, `photo_privacy`, `profile_pic`, `about`, `active`, `activeFlag`, `userVerified`, `register_time`, `location`, `profileVerified`, `contactPrivate`, `publicProfile`, `isPremium`, `showNearBy`) SELECT `_id`, `name`, `userName`, `mobile`, `country_code`, `photo_privacy`, `profile_pic`, `about`, `active`, `activeFlag`, `userVerified`, `register_time`, `location`, `profileVerified`, `contactPrivate`, `publicProfile`, `isPremium`, `showNearBy` FROM profile")
                database.execSQL("INSERT INTO `services_new` (`serviceId`, `name`, `number`, `address`, `details`, `status`) SELECT `serviceId`, `name`, `number`, `address`, `details`, `status` FROM services")
                database.execSQL("INSERT INTO `channels_new` (`_id`, `name`, `description`, `createdDate`, `isEnabled`) SELECT `_id`, `name`, `description`, `createdDate`, `isEnabled` FROM channels")
                // `price` is now copied from the old table, and the trailing '' fills
                // `description`, so every existing order ends this step with an empty description.
                database.execSQL("INSERT INTO `orders_new` (`orderId` , `postId` , `snapshot`, `name`, `number`, `address`, `details`, `isDelivered`, `paymentMode`, `transactionStatus`, `transactionId` , `deliveryType` , `datetime`, `products`, `status`, `price`, `description`) SELECT `orderId` , `postId` , `snapshot`, `name`, `number`, `address`, `details`, `isDelivered`, `paymentMode`, `transactionStatus`, `transactionId` , `deliveryType` , `datetime`, `products`, `status`, `price`,'' FROM orders")


                // drop old tables
                database.execSQL("DROP TABLE profile")
                // Here too the drops must come before the renames, or the renames would hit names
                // still in use.
                database.execSQL("DROP TABLE services")
                database.execSQL("DROP TABLE channels")
                database.execSQL("DROP TABLE orders")

                // rename new tables to actual table
                database.execSQL("ALTER TABLE profile_new RENAME TO profile")
                database.execSQL("ALTER TABLE services_new RENAME TO services")
                database.execSQL("ALTER TABLE channels_new RENAME TO channels")
                database.execSQL("ALTER TABLE orders_new RENAME TO orders")


            }

        }

        /**
         * Adds a NOT NULL `token` column to orders through the same rebuild. The other three
         * rebuilt tables keep the layouts they had at version 8.
         */
        private val migration8To9 = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // create all new tables

                database.execSQL("CREATE TABLE IF NOT EXISTS `orders_new` (`orderId` TEXT NOT NULL, `postId` TEXT, `snapshot` TEXT NOT NULL, `name` TEXT NOT NULL, `number` TEXT NOT NULL, `address` TEXT NOT NULL, `details` TEXT NOT NULL, `isDelivered` INTEGER NOT NULL, `paymentMode` TEXT NOT NULL, `transactionStatus` TEXT NOT NULL, `transactionId` TEXT NOT NULL, `deliveryType` TEXT NOT NULL, `datetime` TEXT, `products` TEXT NOT NULL, `status` TEXT NOT NULL, `price` TEXT NOT NULL, `description` TEXT NOT NULL, `token` TEXT NOT NULL, PRIMARY KEY(`orderId`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `profile_new` (`_id` TEXT NOT NULL, `name` TEXT NOT NULL, `userName` TEXT NOT NULL, `mobile` TEXT NOT NULL, `country_code` TEXT NOT NULL, `photo_privacy` TEXT NOT NULL, `profile_pic` TEXT NOT NULL, `about` TEXT NOT NULL, `active` TEXT NOT NULL, `activeFlag` INTEGER NOT NULL, `userVerified` INTEGER NOT NULL, `register_time` TEXT NOT NULL, `location` TEXT NOT NULL, `profileVerified` INTEGER NOT NULL, `contactPrivate` INTEGER NOT NULL, `publicProfile` INTEGER NOT NULL, `isPremium` INTEGER NOT NULL, `showNearBy` INTEGER NOT NULL, PRIMARY KEY(`_id`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `queues` (`queue_id` TEXT NOT NULL, `userId` TEXT NOT NULL, `post_desc` TEXT NOT NULL, `post_image` TEXT NOT NULL, `post_loc` TEXT NOT NULL, `bg_colour` TEXT NOT NULL, `attachments` TEXT NOT NULL, `post_time` TEXT NOT NULL, `fd_time` TEXT NOT NULL, `privacy` TEXT NOT NULL, `privacyId` TEXT NOT NULL, `last_updated` TEXT NOT NULL, `showPreview` TEXT NOT NULL, `createdDate` TEXT NOT NULL, `channelList` TEXT, `tags` TEXT NOT NULL, `updated_time` INTEGER NOT NULL, `bookmarked` INTEGER NOT NULL, `actionButton` INTEGER, PRIMARY KEY(`queue_id`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `channels_new` (`_id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `createdDate` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL, PRIMARY KEY(`_id`))")
                // As before, these three tables are created only when missing, and existing rows
                // stay where they are.
                database.execSQL("CREATE TABLE IF NOT EXISTS `bookmark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `queue_id` TEXT NOT NULL)")
                database.execSQL("CREATE TABLE IF NOT EXISTS `pin_queues` (`queue_id` TEXT NOT NULL, `userId` TEXT NOT NULL, `post_desc` TEXT NOT NULL, `post_image` TEXT NOT NULL, `post_loc` TEXT NOT NULL, `bg_colour` TEXT NOT NULL, `attachments` TEXT NOT NULL, `post_time` TEXT NOT NULL, `fd_time` TEXT NOT NULL, `privacy` TEXT NOT NULL, `privacyId` TEXT NOT NULL, `last_updated` TEXT NOT NULL, `showPreview` TEXT NOT NULL, `createdDate` TEXT NOT NULL, `channelList` TEXT, `tags` TEXT NOT NULL, `updated_time` INTEGER NOT NULL, `bookmarked` INTEGER NOT NULL, PRIMARY KEY(`queue_id`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `services_new` (`serviceId` TEXT NOT NULL, `name` TEXT NOT NULL, `number` TEXT NOT NULL, `address` TEXT NOT NULL, `details` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`serviceId`))")


                // copy data from old tables to new tables

                database.execSQL("INSERT INTO `profile_new` (`_id`, `name`, `userName`, `mobile`, `country_code`, `photo_privacy`, `profile_pic`, `about`, `active`, `activeFlag`, `userVerified`, `register_time`, `location`, `profileVerified`, `contactPrivate`, `publicProfile`, `isPremium`, `showNearBy`) SELECT `_id`, `name`, `userName`, `mobile`, `country_code`, `photo_privacy`, `profile_pic`, `about`, `active`, `activeFlag`, `userVerified`, `register_time`, `location`, `profileVerified`, `contactPrivate`, `publicProfile`, `isPremium`, `showNearBy` FROM profile")
                database.execSQL("INSERT INTO `services_new` (`serviceId`, `name`, `number`, `address`, `details`, `status`) SELECT `serviceId`, `name`, `number`, `address`, `details`, `status` FROM services")
                database.execSQL("INSERT INTO `channels_new` (`_id`, `name`, `description`, `createdDate`, `isEnabled`) SELECT `_id`, `name`, `description`, `createdDate`, `isEnabled` FROM channels")
                // The trailing '' fills `token` for every row, while `description` is now carried
                // over from version 8 rather than defaulted.
                database.execSQL("INSERT INTO `orders_new` (`orderId` , `postId` , `snapshot`, `name`, `number`, `address`, `details`, `isDelivered`, `paymentMode`, `transactionStatus`, `transactionId` , `deliveryType` , `datetime`, `products`, `status`, `price`, `description`, `token`) SELECT `orderId` , `postId` , `snapshot`, `name`, `number`, `address`, `details`, `isDelivered`, `paymentMode`, `transactionStatus`, `transactionId` , `deliveryType` , `datetime`, `products`, `status`, `price`,`description`,'' FROM orders")


                // drop old tables
                database.execSQL("DROP TABLE profile")
                // The drops precede the renames, as in the earlier steps.
                database.execSQL("DROP TABLE services")
                database.execSQL("DROP TABLE channels")
                database.execSQL("DROP TABLE orders")

                // rename new tables to actual table
                database.execSQL("ALTER TABLE profile_new RENAME TO profile")
                database.execSQL("ALTER TABLE services_new RENAME TO services")
                database.execSQL("ALTER TABLE channels_new RENAME TO channels")
                // Once this rename is done, orders has its version-10 layout. The 9→10 step then
                // finds it present and skips it.
                database.execSQL("ALTER TABLE orders_new RENAME TO orders")

            }
        }
    }
}
