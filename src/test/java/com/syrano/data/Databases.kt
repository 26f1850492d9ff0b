package com.syrano.data

import androidx.lifecycle.ViewModelProvider
import androidx.paging.DataSource
import androidx.room.RoomDatabase
import androidx.room.paging.LimitOffsetDataSource
import com.syrano.richlink.data.database.MetaDatabase

/**
 * Closes the app's database singletons and forgets them, so each test opens its own files; the
 * view model factory that keeps the first test's application is forgotten too.
 */
fun forgetDatabases() {
    // Without this, the factory built for the first test's application would be reused with a
    // later one.
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    for ((type, name) in listOf(AppDatabase::class.java to "instance", EkartDatabase::class.java to "instance",
            MetaDatabase::class.java to "INSTANCE")) {
        val field = type.getDeclaredField(name).apply { isAccessible = true }
        (field.get(null) as RoomDatabase?)?.close()
        field.set(null, null)
    }
}

/** The first rows a paged factory's data source shows. */
fun <T> rows(factory: DataSource.Factory<Int, T>): List<T> =
    (factory.create() as LimitOffsetDataSource<T>).loadRange(0, 50)
