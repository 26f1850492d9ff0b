/*
 * Shows a paged, searchable product list with category chips and turns row actions into cart
 * changes through StoreViewModel. When the view is created it requests product categories over the
 * network, observes the view model's paged stores, category list and cart count, and writes the
 * checked chip's id into categoryFilter. The search box writes its text into searchQuery. The view
 * model and bottom navigation are fetched in onCreate, so they exist before onViewCreated uses
 * them, while the adapter and chips are rebuilt for each new view.
 */
package com.syrano.ui.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.syrano.activesystems.R
import com.syrano.adapter.store.StoreAdapter
import com.syrano.data.model.Cart
import com.syrano.data.model.ProductCategory
import com.syrano.data.model.RequestChannels
import com.syrano.data.model.Store
import app.listener.StoreListener
import app.cart.CartBadgeUpdater
import app.store.StoreCategoriesCallback
import app.store.StoreViewModel
import com.syrano.ui.MainActivity
import kotlinx.coroutines.launch
import timber.log.Timber

class StoreFragment : Fragment(), StoreListener  {



    companion object {
    }

    private lateinit var viewModel: StoreViewModel
    private lateinit var storeAdapter: StoreAdapter
    private lateinit var recyclerViewStore: RecyclerView

    private lateinit var bottomNav: BottomNavigationView

    /**
     * A row click removes that product's cart entry through the view model.
     */
    override fun onStoreClick(store: Store) {
        viewModel.deleteCart(store)

    }

    override fun onStoreViewClick(view: View, store: Store) {

        val action = StoreFragmentDirections.actionBottomNavStoreToNavigationShowProduct(store)
        findNavController().navigate(action)

    }

    /**
     * The favorite callback is routed to addToCart.
     */
    override fun onStoreFavorite(store: Store) {
        viewModel.addToCart(store)
    }
    /**
     * qty arrives as text, and only the exact string "0" deletes the entry. Any other value, such
     * as "3", "00" or an empty string, builds a Cart carrying that text and updates it.
     */
    override fun onStoreAction(store: Store, qty: String) {
        Timber.d("QNTTYCHNGE: ${store.productId}")
        if(qty=="0"){

            viewModel.deleteCart(store)


        }else{

            var cart = Cart( store.productId, store.name, store.measurement, store.unit, store.price, store.images, qty)
            // The update runs on the view model's scope, so destroying this view does not cancel
            // it.
            viewModel.viewModelScope.launch { viewModel.repository.updateCart(cart) }


        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this).get(StoreViewModel::class.java)

        // The as cast throws if the fragment is hosted by any activity other than MainActivity.
        bottomNav =(activity as MainActivity).getBottomNavigationView()
        // Without this call, onCreateOptionsMenu is never invoked and the search box never
        // appears.
        setHasOptionsMenu(true)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.store_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Categories are requested again on every view creation. The response goes to
        // StoreCategoriesCallback, which is given the view model.
        viewModel.repository
            .viewModel
            .postRequest(
                RequestChannels(),
                "https://web.shop.example/app_get_product_categories"
            ).enqueue(StoreCategoriesCallback(viewModel))
        bottomNav.visibility=View.VISIBLE
        // The cart badge observer is bound to the view lifecycle, so it stops when the view is
        // destroyed.
        viewModel.cartCount.observe(viewLifecycleOwner, CartBadgeUpdater(activity as MainActivity))

        storeAdapter = StoreAdapter(requireActivity(), this)
        recyclerViewStore = view.findViewById(R.id.recyclerViewStore)
        // Orientation 1 is vertical, and the list is not reversed.
        recyclerViewStore.layoutManager =
            LinearLayoutManager(requireContext(), 1, false)
        recyclerViewStore.adapter = storeAdapter

        // Each new PagedList, for example after a search or category change, is shown from the
        // top.
        viewModel.stores.observe(viewLifecycleOwner, object: Observer< PagedList<Store>> {
            override fun onChanged(it: PagedList<Store>) {
                storeAdapter.submitList(it)

                recyclerViewStore.scrollToPosition(0)
            }
        })
        viewModel.categories.observe(viewLifecycleOwner, object: Observer< List<ProductCategory>> {
            override fun onChanged(it: List<ProductCategory>) {
                 // The chips are built once per view; a replayed or re-sent list finds them there.
                 if (requireView().findViewById<ChipGroup>(R.id.categoryGroup).childCount > 0) return
                 // An empty list adds no chips, which leaves the group empty, so a later non-empty
                 // list can still build them.
                 if (it.isNotEmpty()) {

                        // Single selection means at most one category id is checked at a time.
                        requireView().findViewById<ChipGroup>(R.id.categoryGroup).isSingleSelection = true
                     // Each chip's view id is its categoryId, so the checked id is the category
                     // id. For example, checking category 7 sets the filter to "7".
                     it.forEach {
                         val chip = layoutInflater.inflate(
                             R.layout.item_chip_category,
                             requireView().findViewById(R.id.categoryGroup),
                             false
                         ) as Chip
                         //set text
                         chip.text = it.name
                         // set hint as id
                         chip.hint = it.categoryId.toString()
                         //set id
                         chip.id = it.categoryId

                         requireView().findViewById<ChipGroup>(R.id.categoryGroup).addView(chip)
                     }

                     val chip = layoutInflater.inflate(
                         R.layout.item_chip_category,
                         requireView().findViewById(R.id.categoryGroup),
                         false
                     ) as Chip
                     //set text
                     chip.text = "All"
                     // set hint as id
                     chip.hint = "0"
                     ViewCompat.generateViewId()
                     // "All" always uses id 0 so it can be checked below
                     chip.id = 0

                     // "All" is inserted at index 0 so it appears before the categories.
                     requireView().findViewById<ChipGroup>(R.id.categoryGroup).addView(chip,0)

                     // Checking id 0 selects "All". Through the listener below, this sets
                     // categoryFilter to "0".
                     requireView().findViewById<ChipGroup>(R.id.categoryGroup).check(0)

                }
            }
        })
        requireView().findViewById<ChipGroup>(R.id.categoryGroup).setOnCheckedChangeListener(object :ChipGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: ChipGroup?, checkedId: Int) {
               // If the user unchecks the current chip, checkedId is View.NO_ID and the filter
               // becomes "-1".
               viewModel.categoryFilter.value = checkedId.toString()
            }
        })

    }

    /**
     * No menu item is handled here, so false lets other handlers process the selection.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        else -> false
    }
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {

        inflater.inflate(R.menu.menu_search, menu)

        val searchItem = menu.findItem(R.id.action_search)

        // The menu item's action view must be android.widget.SearchView, or this cast throws.
        val searchView = searchItem.actionView as SearchView

        searchView.queryHint = "Search Products"
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false leaves submit handling to the SearchView's default behaviour.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                if (newText != null) {
                    // The text is wrapped in percent signs, so "rice" becomes "%rice%" and an
                    // empty box gives "%%". Null text leaves the previous query in place.
                    viewModel.searchQuery.value = "%$newText%"
                }
                return true
            }
        })
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
