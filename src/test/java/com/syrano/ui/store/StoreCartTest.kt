/*
 * Two Robolectric tests drive the store tab of the activity in main through its views, then read
 * the outcome from the store list's adapter, the chips, the cart badge and the cart table in the
 * database. Each step is followed by await, which idles the main looper and lays the screen out
 * until its condition holds or ten seconds pass. awaitCart requires the database cart and the
 * store rows marked as in the cart to list the same products and quantities, in the same order.
 */
package com.syrano.ui.store

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.SearchView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.store.StoreViewModel
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.syrano.ui.MainScreenCase
import com.syrano.activesystems.R
import com.syrano.adapter.store.StoreAdapter
import com.syrano.data.EkartDatabase
import com.syrano.ui.cart.CartFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The store, the cart and a product's detail, from the main screen against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class StoreCartTest : MainScreenCase() {
    /**
     * Read on each access; badge() reads the cart badge from this bar, while the tests switch tabs
     * through nav_view first.
     */
    private val storeBar: BottomNavigationView get() = main.findViewById(R.id.bottomNavigation)

    @Test
    fun storeShowsFiltersSearchesAndOpensAProduct() {
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.bottom_nav_store
        // The unfiltered store lists five products, so a size of five shows that the first load
        // has arrived.
        await { names().size == 5 }
        assertEquals(View.VISIBLE, storeBar.visibility)
        val chips = main.findViewById<ChipGroup>(R.id.categoryGroup)
        assertEquals(listOf("All", "Groceries", "Vegetables", "Household"), (0 until chips.childCount).map { (chips.getChildAt(it) as Chip).text.toString() })

        chip("Vegetables").performClick()
        await { names() == listOf("Tomato", "Onion") }
        chip("All").performClick()
        await { names().size == 5 }

        main.findViewById<View>(R.id.action_search).performClick()
        settle()
        val search = find(main.window.decorView, SearchView::class.java)!!
        // An upper-case fragment still yields Onion alone, so the store's search is expected to
        // match without regard to case.
        search.setQuery("ONI", false)
        await { names() == listOf("Onion") }
        search.setQuery("", false)
        await { names().size == 5 }

        var categoryLists = 0
        // The view model is scoped to the store fragment shown now; observeForever hands over the
        // value the LiveData already holds, so the count starts at 1 and becomes 2 when the
        // categories arrive again after returning.
        ViewModelProvider(current()!!).get(StoreViewModel::class.java).categories.observeForever { categoryLists++ }
        row("Tomato").performClick()
        await { current() is ShowProductFragment }
        assertEquals("Tomato", text(R.id.txtProductName))
        assertEquals("Fresh tomatoes", text(R.id.txtProductDesc))

        // back in the store, the kept categories and those asked for again give one chip each
        main.onBackPressed()
        // Waiting for the second delivery ensures the chips were rebuilt from the fresh list
        // before they are checked.
        await { current() is StoreFragment && categoryLists == 2 }
        val shown = main.findViewById<ChipGroup>(R.id.categoryGroup)
        assertEquals(listOf("All", "Groceries", "Vegetables", "Household"), (0 until shown.childCount).map { (shown.getChildAt(it) as Chip).text.toString() })
    }

    @Test
    fun cartFollowsAddPlusMinusAndZeroWithBadgeTotalAndMinimumOrder() {
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.bottom_nav_store
        await { names().size == 5 }
        // Rice is product s1, and quantities are stored as text, so one tap on add gives the pair
        // s1 to 1.
        row("Rice").findViewById<View>(R.id.btnAddtoCart).performClick()
        awaitCart("s1" to "1")
        await { badge() == 1 }
        row("Rice").findViewById<View>(R.id.btnPAdd).performClick()
        awaitCart("s1" to "2")
        row("Rice").findViewById<View>(R.id.btnPMin).performClick()
        awaitCart("s1" to "1")
        // Minus at a quantity of 1 removes Rice entirely: no cart row and no store row marked in
        // the cart.
        row("Rice").findViewById<View>(R.id.btnPMin).performClick()
        awaitCart()
        await { badge() == 0 }
        row("Tomato").findViewById<View>(R.id.btnAddtoCart).performClick()
        awaitCart("s3" to "1")
        // a quantity of 0 removes the product
        (current() as StoreFragment).onStoreAction(store("Tomato"), "0")
        awaitCart()

        row("Rice").findViewById<View>(R.id.btnAddtoCart).performClick()
        await { badge() == 1 }
        storeBar.selectedItemId = R.id.bottom_nav_cart
        // One Rice makes 250, below the 300 minimum, so the limit message shows and Continue stays
        // disabled; raising it to 500 lifts both.
        await { current() is CartFragment && text(R.id.txtOrderLimit) == "Minimum order value is ₹300" }
        val cartRows = main.findViewById<RecyclerView>(R.id.recyclerViewCart)
        assertEquals("Rice", cartRows.getChildAt(0).findViewById<TextView>(R.id.txtItemName).text.toString())
        assertEquals("Total ₹ 250", text(R.id.txttotal))
        assertFalse(main.findViewById<Button>(R.id.btnContinue).isEnabled)

        // a cleared quantity field counts from the cart's quantity
        cartRows.getChildAt(0).findViewById<EditText>(R.id.edtQty).setText("")
        // With the field empty, plus works from the cart's 1 and gives 2, so the total is 2 × 250
        // = 500.
        cartRows.getChildAt(0).findViewById<View>(R.id.btnPAdd).performClick()
        await { text(R.id.txttotal) == "Total ₹ 500" }
        assertTrue(main.findViewById<Button>(R.id.btnContinue).isEnabled)
        assertEquals(View.GONE, main.findViewById<View>(R.id.txtOrderLimit).visibility)
        cartRows.getChildAt(0).findViewById<EditText>(R.id.edtQty).setText("")
        // Likewise minus works from the cart's 2, leaving 1 at 250, which is again under the
        // minimum.
        cartRows.getChildAt(0).findViewById<View>(R.id.btnPMin).performClick()
        await { text(R.id.txttotal) == "Total ₹ 250" && !main.findViewById<Button>(R.id.btnContinue).isEnabled }
        cartRows.getChildAt(0).findViewById<View>(R.id.btnPMin).performClick()
        await { cart().isEmpty() && badge() == 0 }
    }

    private fun current(): Fragment? = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment

    private fun storeList() = main.findViewById<RecyclerView>(R.id.recyclerViewStore)
    /**
     * orEmpty turns a list not yet submitted into an empty one, so early checks fail quietly
     * instead of throwing.
     */
    private fun names() = (storeList().adapter as StoreAdapter).currentList.orEmpty().map { it.name }
    private fun store(name: String) = (storeList().adapter as StoreAdapter).currentList!!.first { it.name == name }
    /**
     * Only rows currently attached to the RecyclerView are searched, so the row must be laid out;
     * first throws if it is not.
     */
    private fun row(name: String): View {
        val list = storeList()
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.txtItemName).text.toString() == name }
    }
    private fun chip(name: String) = main.findViewById<ChipGroup>(R.id.categoryGroup).let { group ->
        (0 until group.childCount).map { group.getChildAt(it) as Chip }.first { it.text.toString() == name }
    }
    private fun text(id: Int) = main.findViewById<TextView>(id)?.text?.toString()
    private fun badge() = storeBar.getBadge(R.id.bottom_nav_cart)?.takeIf { it.isVisible }?.number ?: 0
    private fun cart(): List<Pair<String, String>> = runBlocking {
        EkartDatabase.getInstance(main).cartDao().collectKart().map { it.productId to it.quantity }
    }

    /** The cart holds these products and quantities, and the store's rows show them. */
    private fun awaitCart(vararg items: Pair<String, String>) = await {
        // With no arguments, both the cart table and the marked rows must be empty.
        cart() == items.toList() &&
            (storeList().adapter as StoreAdapter).currentList!!.filter { it.isInCart != null }.map { it.productId to it.quantity } == items.toList()
    }

    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is android.view.ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it), type) }.firstOrNull()
        else -> null
    }

    /** Runs what is due on the main looper, then lays the screen out as a frame would. */
    private fun settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        layout()
    }

    /** Runs the main looper until the condition holds; the server, Room and paging answer on other threads. */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            settle()
            // An exception in the condition, such as a failed cast before the adapter is set or a
            // row not yet on screen, counts as not met.
            if (runCatching(condition).getOrDefault(false)) return
            check(System.currentTimeMillis() < end) { "condition not met in time" }
            Thread.sleep(10)
        }
    }
}
