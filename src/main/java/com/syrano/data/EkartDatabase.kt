package com.syrano.data

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.dao.CacheDao

abstract class EkartDatabase:RoomDatabase(){
    abstract fun cartDao(): CacheDao
    companion object {
        @Volatile
        var instance: EkartDatabase? = null
        fun getInstance(context: Context): EkartDatabase {
            if(instance == null){
              synchronized(this){
                  // Uses the application context so the database never holds an Activity. A schema
                  // version change drops and recreates the tables, losing stored cart rows.
                  // Checked again under the lock, so two first callers build only one database.
                  if (instance == null)
                  instance = Room.databaseBuilder(context.applicationContext, EkartDatabase::class.java, "ekart_db.db")
                      .fallbackToDestructiveMigration()
                      .build()
              }
            }
            return instance!!
        }
    }

}
