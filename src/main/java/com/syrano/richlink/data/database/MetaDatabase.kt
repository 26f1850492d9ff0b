package com.syrano.richlink.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.data.richlink.dao.MetaDataDao
import com.syrano.richlink.data.model.MetaData

/**
 * Bumping this version without a matching Migration makes Room fail on open for existing installs;
 * migration_1_2 covers the step from 1 to 2.
 */
@Database(entities = [MetaData::class], version = 2)
abstract class MetaDatabase : RoomDatabase() {

    abstract fun metaDataDao(): MetaDataDao

    companion object {
        private var INSTANCE: MetaDatabase? = null

        // Migration from version 1 to 2 without schema changes.
        val migration_1_2: Migration = object : Migration(1, 2) {
            // Empty on purpose: the schema is unchanged between 1 and 2, so only the version
            // number moves.
            override fun migrate(database: SupportSQLiteDatabase) {
                println("No migrations found")
            }
        }
    }
}
