/*
 * Fills MetaDatabase's link cache with 101 rows and runs the DAO's delete statement. It then marks
 * the file as version 1 and reopens it, so Room migrates the pruned rows to version 2.
 */
package com.syrano.data

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import app.data.richlink.dao.MetaDataDaoImpl
import com.syrano.richlink.data.database.MetaDatabase
import com.syrano.richlink.data.model.MetaData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MetaDatabaseTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    @After
    fun forget() = forgetDatabases()

    @Test
    fun cacheKeepsTheNewestHundredAndVersionOneUpgrades() = runBlocking(Dispatchers.IO) {
        val dao = MetaDatabase.getInstance(context).metaDataDao() as MetaDataDaoImpl
        // The id 0 lets Room assign ids, 1 to 101 in insert order.
        for (i in 1..101) {
            dao.insertionAdapter.insert(MetaData(0, "$i", "https://example.org/$i", "", "Title $i", "", "", "", ""))
        }
        // With 101 rows the delete removes only id 1, leaving the newest 100, as the min(id) of 2
        // and the count of 100 below confirm.
        dao.deleteStatement.acquire().executeUpdateDelete()
        val file = context.getDatabasePath("meta_data.db").path
        forgetDatabases()
        // Lowering user_version after closing forces the 1 to 2 migration on the next open.
        SQLiteDatabase.openDatabase(file, null, SQLiteDatabase.OPEN_READWRITE).use { it.version = 1 }

        val db = MetaDatabase.getInstance(context).openHelper.readableDatabase
        assertEquals(2, db.version)
        db.query("SELECT min(id), count(*) FROM meta_data").use {
            it.moveToFirst()
            assertEquals(2, it.getInt(0))
            assertEquals(100, it.getInt(1))
        }
    }
}
