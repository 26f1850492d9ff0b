/*
 * Shows the user's orders as a paged, swipe-to-refresh list and opens the order screen when an
 * order is tapped. onCreate gets the view model, onCreateView inflates the layout, and
 * onViewCreated then hides the nav badge, sets up the RecyclerView and observes orderPages. Each
 * non-empty list wakes threads waiting on the repository lock and goes to the adapter, while an
 * empty one shows noView instead. Pulling to refresh calls the boundary callback, and the spinner
 * stops when the next list arrives.
 */
package com.syrano.ui.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.paging.PagedList
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.syrano.activesystems.R
import com.syrano.data.model.Order
import com.syrano.ui.MainActivity
import app.listener.OrderListener
import app.order.boundary.OrderAdapter
import app.order.OrderViewModel
import kotlinx.android.synthetic.main.fragment_order_list.view.*

class OrderListFragment : Fragment() , OrderListener {

    // Assigned in onCreate, so it is ready before onViewCreated reads it; ViewModelProvider(this)
    // ties the model to this fragment, so it outlives view recreation.
    lateinit var orderViewModel: OrderViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orderViewModel = ViewModelProvider(this).get(OrderViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val badge =
            (this.activity as MainActivity).getNavView().getOrCreateBadge(R.id.navigation_myorder)
        // Opening the list hides the badge on the my-order navigation item.
        badge.setVisible(false, false)

        val divider = DividerItemDecoration(
            this.requireView().recyclerViewOrders.context,
            DividerItemDecoration.VERTICAL
        )
        val layoutManager = LinearLayoutManager(this.activity)
        val adapterOrder = OrderAdapter(this)

        this.requireView().recyclerViewOrders.layoutManager = layoutManager
        this.requireView().recyclerViewOrders.addItemDecoration(divider)
        this.requireView().recyclerViewOrders.isNestedScrollingEnabled = false
        this.requireView().recyclerViewOrders.adapter = adapterOrder


        // Bound to viewLifecycleOwner so the observer stops when the view is destroyed, which
        // keeps the requireView() calls inside from running without a view.
        orderViewModel.orderPages.observe(viewLifecycleOwner, object : Observer<PagedList<Order>> {
            override fun onChanged(it: PagedList<Order>) {
                // An empty list is never submitted, so the adapter keeps its last list while
                // recyclerViewOrders is hidden.
                if (!it.isEmpty()) {
                    this@OrderListFragment.requireView().progress_circular.visibility = View.GONE
                    this@OrderListFragment.requireView().recyclerViewOrders.visibility = View.VISIBLE
                    this@OrderListFragment.requireView().noView.visibility = View.GONE
                    // wake up anything waiting on the repository lock
                    synchronized(orderViewModel.orderRepository.lock) {
                        (orderViewModel.orderRepository.lock as java.lang.Object).notifyAll()
                    }
                    adapterOrder.submitList(it)
                } else {
                    this@OrderListFragment.requireView().progress_circular.visibility = View.GONE
                    this@OrderListFragment.requireView().refreshOrder.isRefreshing = false

                    this@OrderListFragment.requireView().recyclerViewOrders.visibility = View.GONE
                    this@OrderListFragment.requireView().noView.visibility = View.VISIBLE
                }
                // Runs for empty and non-empty lists alike, so any new emission ends the refresh
                // spinner started in onRefresh.
                this@OrderListFragment.requireView().refreshOrder.isRefreshing = false
            }
        })

        this.requireView().refreshOrder.setOnRefreshListener(object :
            SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // The spinner stays on until the observer gets the next list after refresh().
                this@OrderListFragment.requireView().refreshOrder.isRefreshing = true
                orderViewModel.boundaryCallback.refresh()
            }
        })
    }

    override fun onImageClick(order: Order) {
        val action = OrderListFragmentDirections.actionNavigationShowOrder(order)
        findNavController().navigate(action)
    }



    override fun onToShowOrder(order: Order) {
        val action = OrderListFragmentDirections.actionNavigationShowOrder(order)
        findNavController().navigate(action)
    }

    // Delegates to onToShowOrder, so an update request opens the same order screen.
    override fun onOrderUpdate(orderItem: Order) = onToShowOrder(orderItem)

    // Delegates to onImageClick, which navigates with the same action as onToShowOrder.
    override fun onOrderDetail(orderItem: Order) = onImageClick(orderItem)

    // The view is not attached here because the fragment manager attaches it; onViewCreated finds
    // recyclerViewOrders, refreshOrder, progress_circular and noView in this layout.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_order_list, container, false)
    }

}
