/*
 * Exercises AppDatabase through its generated Room implementation: an order whose product list is
 * stored as JSON, a profile insert that replaces the stored row, notification order by dateTime,
 * and the migration from version 9 to 10. forgetDatabases runs before and after each test, so each
 * one opens its own singleton. DAOs are built directly and, where the database caches them, put
 * into its field. Paged queries are read with rows, which loads the first page of a limit-offset
 * source.
 */
package com.syrano.data

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.test.core.app.ApplicationProvider
import app.data.converters.ProductListConverter
import app.data.dao.InsertOrderTask
import app.data.dao.NotificationDaoImpl
import app.data.dao.NotificationsDataSourceFactory
import app.data.dao.OrderDaoImpl
import app.data.dao.OrderDataSourceFactory
import app.data.dao.ProfileDaoImpl
import app.data.dao.ProfileQuery
import app.data.dao.QueueDaoImpl
import com.syrano.data.model.NearbyLocation
import com.syrano.data.model.Notification
import com.syrano.data.model.Order
import com.syrano.data.model.Profile
import com.syrano.data.model.order.Product
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    @After
    fun forget() = forgetDatabases()

    @Test
    fun orderProductsSurviveTheirJsonColumn() = runBlocking(Dispatchers.IO) {
        val db = AppDatabase.getInstance(context) as AppDatabase_Impl
        val dao = OrderDaoImpl(db).also { db._orderDao = it }
        val products = listOf(Product(0, "1", "Rice", "50", "p1", "2", "", "kg", listOf("/rice.jpg", "/rice2.jpg")))
        val order = Order("o1", null, "", "Ann", "123", "Main St", "", false, "COD", "", "", "home",
            "2020-05-01 10:00:00", products, "placed", "100", "", "")
        // CoroutinesRoom.execute with true runs the insert task inside a Room transaction.
        CoroutinesRoom.execute(db, true, InsertOrderTask(dao, order))
        // Comparing whole Orders checks that the converter wrote and read back both image paths of
        // the product.
        assertEquals(listOf(order), rows(OrderDataSourceFactory(dao, RoomSQLiteQuery.acquire("SELECT * FROM orders", 0))))
        // the server may send one image as a plain string
        val json = """[{"IsOutOfStock":0,"measurement":"1","name":"Oil","price":"9","productId":"p2","quantity":"1","unit":"l","image":"/oil.jpg"}]"""
        // single also fails if the converter yields more or fewer than one product.
        assertEquals(listOf("/oil.jpg"), ProductListConverter().stringToList(json).single().images)
    }

    @Test
    fun savedProfileReplacesTheStoredOne() = runBlocking(Dispatchers.IO) {
        val dao = AppDatabase.getInstance(context).profileDao() as ProfileDaoImpl
        fun profile(id: String) = Profile(id, "Asha", "asha", "98", "+91", "public", "/p.png", "", "1", 1, true,
            "2020-03-01T08:00:00.000Z", NearbyLocation("Point", listOf(76.3419, 10.0159)), true, false, true, false, true)
        dao.insertProfile(profile("u1"))
        dao.insertProfile(profile("u2"))
        // The two profiles differ in id, yet the query returns u2 and the count below is 1, so
        // insertProfile leaves only the newest profile.
        assertEquals(profile("u2"), ProfileQuery(dao, RoomSQLiteQuery.acquire("SELECT * FROM profile", 0)).call())
        dao.__db.query("SELECT count(*) FROM profile", null).use { it.moveToFirst(); assertEquals(1, it.getInt(0)) }
    }

    @Test
    fun notificationsComeBackNewestFirst() = runBlocking(Dispatchers.IO) {
        val dao = AppDatabase.getInstance(context).notificationDao()
        dao.insertNotification(Notification(1, "old", "m", "t", 1_000L))
        // Notification 2 has no dateTime argument and takes the constructor's default; the
        // expected order 2, 3, 1 needs that default to sort above 2000.
        dao.insertNotification(Notification(2, "new", "m", "t"))
        dao.insertNotification(Notification(3, "middle", "m", "t", 2_000L))
        val query = RoomSQLiteQuery.acquire("SELECT * FROM notifications ORDER BY dateTime DESC", 0)
        assertEquals(listOf(2, 3, 1), rows(NotificationsDataSourceFactory(dao as NotificationDaoImpl, query)).map { it.notificationId })
    }

    @Test
    fun versionNineUpgradesToTenAndPassesTheSchemaCheck() = runBlocking(Dispatchers.IO) {
        val db = AppDatabase.getInstance(context) as AppDatabase_Impl
        db.openHelper.writableDatabase.execSQL("INSERT INTO bookmark (queue_id) VALUES ('q1')")
        // Closing the singleton releases the file, so it can be altered with plain SQLite.
        forgetDatabases()
        // leave the file as a version 9 database that lacks two of its tables
        SQLiteDatabase.openDatabase(context.getDatabasePath("activesystems.db").path, null, SQLiteDatabase.OPEN_READWRITE).use {
            it.execSQL("DROP TABLE channels")
            it.execSQL("DROP TABLE notifications")
            // Setting user_version to 9 makes the next getInstance run the 9 to 10 migration.
            it.version = 9
        }
        val upgraded = AppDatabase.getInstance(context) as AppDatabase_Impl
        // Opening the writable database runs the migration and then Room's schema validation,
        // which throws if channels or notifications are still missing.
        assertEquals(10, upgraded.openHelper.writableDatabase.version)
        // q1 was written before the downgrade, so finding it shows the migration kept the bookmark
        // rows.
        assertEquals(listOf("q1"), QueueDaoImpl(upgraded).getQueueIds())
        // This insert needs a channels table with five columns.
        upgraded.openHelper.writableDatabase.execSQL("INSERT INTO channels VALUES ('c1', 'Health', '', '', 1)")
    }
}
