/*
 * Room database holding MetaData rows; callers obtain it through getInstance and reach the rows
 * through metaDataDao. It is at version 2 and registers a migration from version 1 that runs no
 * SQL, so a version-1 file is upgraded in place and its existing tables are kept as they are.
 */
package com.syrano.richlink.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.data.richlink.dao.MetaDataDao
import com.syrano.richlink.data.model.MetaData

@Database(entities = [MetaData::class], version = 2)
abstract class MetaDatabase : RoomDatabase() {

    abstract fun metaDataDao(): MetaDataDao

    companion object {
        private var INSTANCE: MetaDatabase? = null

        /**
         * Returns the process-wide database, built on first use from the application context.
         */
        fun getInstance(context: Context): MetaDatabase {
            if (INSTANCE == null) {
                synchronized(this) {
                    // The application context is passed so the database does not keep an activity
                    // alive, and the fixed file name meta_data.db makes every build open the same
                    // on-disk data.
                    INSTANCE = Room.databaseBuilder(context.applicationContext, MetaDatabase::class.java, "meta_data.db")
                        .addMigrations(migration_1_2)
                        .build()
                }
            }
            return INSTANCE!!
        }

        // Migration from version 1 to 2 without schema changes.
        val migration_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                println("No migrations found")
            }
        }
    }
}
