/*
 * Writes to the cart table of EkartDatabase and checks that the store query, a LEFT JOIN of store
 * onto cart by productId, follows every change. A product with a cart row shows the cart quantity
 * and its productId as isInCart; one without shows null for both. Each write runs through
 * CoroutinesRoom.execute in a transaction, and the store DAO is built directly and placed in the
 * database's field.
 */
package com.syrano.data

import android.content.Context
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.test.core.app.ApplicationProvider
import app.data.dao.CartDaoImpl
import app.data.dao.DeleteCartCallable
import app.data.dao.DeleteStoreCallable
import app.data.dao.InsertCartCallable
import app.data.dao.StoreDaoImpl
import app.data.dao.StoreDataSourceFactory
import app.data.dao.UpdateCartCallable
import com.syrano.data.model.Cart
import com.syrano.data.model.Store
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CartStoreTest {
    @Before
    @After
    fun forget() = forgetDatabases()

    // CartRepository's store query
    private val storeQuery = "SELECT store.productId as productId, store.userId as userId, store.name as name, store.image as image, store.price as price, store.measurement as measurement, store.unit as unit, store.IsOutOfStock as IsOutOfStock, store.status as status, cart.productId as isInCart, cart.quantity as quantity, store.description as description, store.categoryId as categoryId FROM store LEFT JOIN cart on store.productId = cart.productId"

    /**
     * Products differ only in id, name and image path.
     */
    private fun store(id: String) = Store(id, "u1", "Rice $id", listOf("/$id.jpg"), "50", "1", "kg", 0, "A", null, null, null, "3")

    @Test
    fun cartInsertUpdateDeleteShowInTheStoreRows() = runBlocking(Dispatchers.IO) {
        val db = EkartDatabase.getInstance(ApplicationProvider.getApplicationContext<Context>()) as EkartDatabase_Impl
        val cartDao = db.cartDao() as CartDaoImpl
        val storeDao = StoreDaoImpl(db).also { db._storeDao = it }
        fun storeRows() = rows(StoreDataSourceFactory(storeDao, RoomSQLiteQuery.acquire(storeQuery, 0))).map { it.productId to it.quantity }
        // p1 and p2 both appear in the rows read afterwards, so this step leaves two store rows
        // for the joins below.
        CoroutinesRoom.execute(db, true, DeleteStoreCallable(storeDao, listOf(store("p1"), store("p2"))))
        val cart = Cart("p1", "Rice p1", "1", "kg", "50", listOf("/p1.jpg"), "1")

        CoroutinesRoom.execute(db, true, InsertCartCallable(cartDao, cart))
        // p1 joins its cart quantity "1"; p2 has no cart row, so its quantity is null.
        assertEquals(listOf("p1" to "1", "p2" to null), storeRows())
        assertEquals("p1", rows(StoreDataSourceFactory(storeDao, RoomSQLiteQuery.acquire(storeQuery, 0)))[0].isInCart)
        CoroutinesRoom.execute(db, true, UpdateCartCallable(cartDao, cart.copy(quantity = "3")))
        // collectKart returns the updated row, not a second one.
        assertEquals(listOf(cart.copy(quantity = "3")), cartDao.collectKart())
        // The joined quantity follows the cart, since it is read from cart, not from store.
        assertEquals(listOf("p1" to "3", "p2" to null), storeRows())
        CoroutinesRoom.execute(db, true, DeleteCartCallable(cartDao, cart))
        assertEquals(emptyList<Cart>(), cartDao.collectKart())
        // Both rows are null again, so the cart row is removed, not zeroed.
        assertEquals(listOf("p1" to null, "p2" to null), storeRows())
    }
}
