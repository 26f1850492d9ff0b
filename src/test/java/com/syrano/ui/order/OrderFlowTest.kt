/*
 * Drives the order form in two ways. From a feed post, the order button passes the post's _id as
 * "postId". From a two-item cart, the order is checked, placed with a location picked in
 * MapsActivity, paid later and finished. Separately built activities do not pass results to each
 * other here, so the map result is handed to the main activity with receiveResult. Totals are
 * checked as shown text, the placed order is read back through post("getMyOrders"), and the
 * generated navigation classes are checked for equality, hashing and printing.
 */
package com.syrano.ui.order

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.cart.order.CartToOrderArgs
import app.data.repository.CartRepository
import app.home.HomeToOrderDirections
import app.order.OrderToPaymentDirections
import com.google.android.gms.maps.model.LatLng
import com.syrano.ui.MainScreenCase
import com.syrano.activesystems.R
import com.syrano.data.EkartDatabase
import com.syrano.data.waitFor
import com.syrano.data.whileLooping
import com.syrano.data.model.Cart
import com.syrano.ui.map.MapsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The order form from a cart and from a post, the map location, placing the order, payment and finish. */
@RunWith(RobolectricTestRunner::class)
class OrderFlowTest : MainScreenCase() {

    @Test
    fun aPostsOrderButtonOpensTheFormForThatPost() {
        // Elvis binds tighter than >, so a missing list counts as 0 items and the wait goes on.
        waitFor(Duration.ofMillis(100)) { main.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0 > 0 }
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter as app.feed.queue.QueueFeedAdapter
        // Picks the first post offering an order button; if there is none the index is -1 and the
        // next line throws.
        val position = adapter.currentList!!.indexOfFirst { it?.actionButton == true }
        val post = adapter.currentList!![position]!!
        // the row as the feed binds it
        val row = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(row, position)
        row.itemView.findViewById<View>(R.id.btnOrder).performClick()
        idle()
        val controller = main.findNavController(R.id.nav_host_fragment)
        assertEquals(R.id.navigation_order, controller.currentDestination!!.id)
        // The destination's back stack entry carries the tapped post's _id as its "postId"
        // argument.
        assertEquals(post._id, controller.getBackStackEntry(R.id.navigation_order).arguments!!.getString("postId"))
        // the form shows the post's text and the price its row shows
        assertEquals(post.post_desc, text(R.id.txtProductDetails))
        assertEquals("Items: ₹120", text(R.id.txtSubTotal))
    }

    @Test
    fun continueFromTheCartOpensTheFormAndTheOrderIsCheckedPlacedWithTheMapLocationPaidLaterAndFinished() {
        whileLooping {
            // Rice at 60 with quantity 5 and dal at 45 with quantity 1 are stored before the cart
            // tab opens.
            CartRepository(app).addToCart(Cart("s1", "Rice", "1", "kg", "60", listOf("/post-image.png"), "5"))
            CartRepository(app).addToCart(Cart("s2", "Dal", "500", "g", "45", listOf("/post-image.png"), "1"))
        }
        main.getNavView().selectedItemId = R.id.bottom_nav_store
        idle()
        main.getBottomNavigationView().selectedItemId = R.id.bottom_nav_cart
        // The continue button is enabled only once the cart has loaded its items.
        waitFor(Duration.ofMillis(100)) { main.findViewById<View>(R.id.btnContinue)?.isEnabled == true }
        main.findViewById<View>(R.id.btnContinue).performClick()
        waitFor(Duration.ofMillis(100)) { destination() == R.id.navigation_order }
        // the settings arrive: home delivery below the limit of 500 costs 30
        waitFor(Duration.ofMillis(100)) { text(R.id.txttotal) == "Total: ₹375" }
        assertEquals("Rice 1 kg × 5  ₹60\nDal 500 g × 1  ₹45", text(R.id.txtProductDetails))
        assertEquals("Items: ₹345", text(R.id.txtSubTotal))

        main.findViewById<View>(R.id.btnPlaceOrder).performClick()
        // An empty form fails on the name field first.
        assertNotNull(main.findViewById<EditText>(R.id.txtName).error)
        mapOf(R.id.txtName to "Meera Das", R.id.txtPhone to "9000000003", R.id.txtAddress to "7 River Lane")
            .forEach { (id, text) -> main.findViewById<EditText>(id).setText(text) }
        main.findViewById<View>(R.id.btnPlaceOrder).performClick()
        // With the three fields filled, the missing location is the next error, and the form stays
        // on navigation_order.
        assertNotNull(main.findViewById<TextView>(R.id.txtLoc).error)
        idle()
        assertEquals(R.id.navigation_order, destination())

        // the location is picked on the map
        main.findViewById<View>(R.id.txtLoc).performClick()
        // The form starts the picker for a result; the returned record keeps the intent that
        // receiveResult needs below.
        val mapIntent = shadowOf(main).nextStartedActivityForResult
        assertEquals(MapsActivity::class.java.name, mapIntent.intent.component!!.className)
        val maps = Robolectric.buildActivity(MapsActivity::class.java, mapIntent.intent).setup().get()
        idle()
        MapsActivity.getMap(maps).click(LatLng(9.95, 76.25))
        maps.findViewById<View>(R.id.btnSelectLoc).performClick()
        assertTrue(maps.isFinishing)
        // Delivers the picker's result intent to main as the answer to that request, which fills
        // in the location field.
        shadowOf(main).receiveResult(mapIntent.intent, Activity.RESULT_OK, shadowOf(maps).resultIntent)
        assertEquals("Location: 9.95, 76.25", text(R.id.txtLoc))

        main.findViewById<View>(R.id.btnPlaceOrder).performClick()
        waitFor(Duration.ofMillis(100)) { destination() == R.id.navigation_payment }
        val stored = post("getMyOrders")
        // The stored order carries the form fields, the picked coordinates, the delivery type and
        // the total 375, all as strings, and includes the cart's second product s2.
        assertTrue(stored, listOf("\"orderId\":\"1003\"", "\"name\":\"Meera Das\"", "\"number\":\"9000000003\"",
            "\"address\":\"7 River Lane\"", "\"latitude\":\"9.95\"", "\"longitude\":\"76.25\"",
            "\"deliveryType\":\"Home delivery\"", "\"price\":\"375\"", "\"productId\":\"s2\"").all { stored.contains(it) })
        assertEquals("₹375", text(R.id.txtAmount))
        // the ordered cart is emptied
        assertTrue(whileLooping { EkartDatabase.getInstance(app).cartDao().collectKart() }.isEmpty())

        main.findViewById<View>(R.id.btnPayLater).performClick()
        idle()
        // Pay later skips payment and lands on the finish screen with the server's order number
        // 1003.
        assertEquals(R.id.navigation_order_finish, destination())
        assertEquals("Order #1003", text(R.id.txtOrderId))
        assertEquals("Payment: Pay later", text(R.id.txtPaymentMode))

        // the directions these screens build compare, hash and print
        listOf({ CartToOrderArgs("", null) }, { HomeToOrderDirections("p23", null) }, { OrderToPaymentDirections("150", null) }).forEach { make ->
            assertEquals(make(), make())
            assertEquals(make().hashCode(), make().hashCode())
            assertTrue(make().toString().contains("isFromEkart=false"))
        }
    }

    /**
     * A missing view gives the string "null" through the safe call, so a check fails on the text
     * instead of throwing.
     */
    private fun text(id: Int) = main.findViewById<TextView>(id)?.text.toString()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

}
