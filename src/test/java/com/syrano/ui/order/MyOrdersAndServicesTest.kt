/*
 * Exercises the order and service screens of the main screen. Each screen is opened by setting the
 * selected item of main.getNavView() and is awaited by polling its RecyclerView's item count. Each
 * check lays the window out, collects the texts of visible views and compares them with the
 * server's records. The new request is also read back as JSON text through post("getMyServices"),
 * and navigation is checked by comparing destination() with the navigation graph's ids.
 */
package com.syrano.ui.order

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syrano.ui.MainScreenCase
import com.syrano.activesystems.R
import com.syrano.data.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** My orders with an order's detail, and my service requests with a new request, from the main bar. */
@RunWith(RobolectricTestRunner::class)
class MyOrdersAndServicesTest : MainScreenCase() {

    @Test
    fun myOrdersShowStatusAndPaymentAndATapOpensTheOrder() {
        main.getNavView().selectedItemId = R.id.navigation_myorder
        // The safe calls keep the condition false, rather than failing, while the fragment and its
        // list are not yet attached.
        waitFor(Duration.ofMillis(100)) { main.findViewById<RecyclerView>(R.id.recyclerViewOrders)?.adapter?.itemCount == 2 }
        val list = main.findViewById<RecyclerView>(R.id.recyclerViewOrders)
        layout()
        // order 12's product has no photo
        val rows = (0 until 2).map { texts(list.findViewHolderForAdapterPosition(it)!!.itemView) }
        assertTrue(rows.toString(), rows.any { it.containsAll(listOf("#11", "Asha Menon", "₹250", "Order Accepted", "Not Paid")) })
        assertTrue(rows.toString(), rows.any { it.containsAll(listOf("#12", "Ravi Kumar", "₹120", "Order Delivered", "Paid")) })

        // The row holding "#12" is found by index; if no row held it, -1 would give a null holder
        // and the !! would throw.
        list.findViewHolderForAdapterPosition(rows.indexOfFirst { "#12" in it })!!.itemView.performClick()
        idle()
        assertEquals(R.id.navigation_show_order, destination())
        layout()
        val detail = texts(main.window.decorView)
        assertTrue(detail.toString(), detail.containsAll(listOf("#12", "Ravi Kumar", "4 Hill Street", "Pickup", "Paid", "₹120")))
        // Only the start of the line is matched, because the line holds more text after the
        // quantity.
        assertTrue(detail.toString(), detail.any { it.startsWith("Rice 1 kg × 2") })
    }

    @Test
    fun aNewRequestReachesTheStandInShowsTheSuccessStepAndJoinsMyServices() {
        main.getNavView().selectedItemId = R.id.navigation_myservice
        waitFor(Duration.ofMillis(100)) { main.findViewById<RecyclerView>(R.id.recyclerViewService)?.adapter?.itemCount == 1 }

        main.findViewById<View>(R.id.btnNewService).performClick()
        idle()
        assertEquals(R.id.navigation_service, destination())
        // an empty field is refused before anything is sent
        main.findViewById<View>(R.id.btnOk).performClick()
        // Sending the empty form puts an error message on the name field.
        assertNotNull(main.findViewById<EditText>(R.id.txtName).error)
        mapOf(R.id.txtName to "Meera Das", R.id.txtPhone to "9000000003", R.id.txtAddress to "7 River Lane",
            R.id.txtMessage to "Fix the water heater", R.id.edtQty to "2")
            .forEach { (id, text) -> main.findViewById<EditText>(id).setText(text) }
        main.findViewById<View>(R.id.btnOk).performClick()

        // the success step ends by going back to the list, which then holds the request
        waitFor(Duration.ofMillis(100)) { destination() == R.id.navigation_myservice }
        assertEquals("Requested Successfully", ShadowToast.getTextOfLatestToast())
        val stored = post("getMyServices")
        // The server's service list must now hold the new request with id 2002 and the typed
        // fields, with the quantity kept as the string "2".
        assertTrue(stored, stored.contains("\"serviceId\":\"2002\"") && stored.contains("\"name\":\"Meera Das\"") &&
            stored.contains("\"details\":\"Fix the water heater\"") && stored.contains("\"quantity\":\"2\""))
        // The list grows from the one earlier request to two.
        waitFor(Duration.ofMillis(100)) { main.findViewById<RecyclerView>(R.id.recyclerViewService)?.adapter?.itemCount == 2 }
        val services = main.findViewById<RecyclerView>(R.id.recyclerViewService)
        layout()
        assertTrue(texts(services).containsAll(listOf("Meera Das", "7 River Lane", "Fix the water heater", "Requested")))
    }

    private fun texts(view: View): List<String> = when {
        // An invisible or gone view is skipped along with its whole subtree, so hidden labels
        // never match.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Runs main-looper tasks due within the next 100 ms, so a click's navigation completes before
     * destination() is read.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

}
