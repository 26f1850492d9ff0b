/*
 * Shows the service list in a RecyclerView backed by ServiceAdapter and keeps it in step with the
 * services LiveData of ServiceViewModel. The ViewModel is obtained in onCreate, and onViewCreated
 * then builds the list, observes the LiveData and wires up the swipe-to-refresh and new-service
 * button. Each emission switches between the list and the empty-state text, hides the progress bar
 * and clears the refresh spinner. A pull-to-refresh asks boundaryCallback to reload, and the next
 * emission ends the spinner.
 */
package com.syrano.ui.service

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.listener.BaseListener
import app.service.paging.ServiceAdapter
import app.request.ServiceViewModel
import androidx.navigation.fragment.findNavController
import com.syrano.activesystems.R
import com.syrano.ui.MainActivity

class ServiceListFragment : Fragment(),
    BaseListener {

    /**
     * Assigned in onCreate, which runs before onViewCreated reads it; any earlier access would
     * throw UninitializedPropertyAccessException.
     */
    lateinit var serviceViewModel: ServiceViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_service_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val dividerItemDecoration = DividerItemDecoration(
            requireView().findViewById<RecyclerView>(R.id.recyclerViewService).context,
            DividerItemDecoration.VERTICAL
        )
        val layoutManager = LinearLayoutManager(activity)
        // The adapter gets this fragment as its BaseListener for item callbacks.
        val adapter = ServiceAdapter(this)
        requireView().findViewById<RecyclerView>(R.id.recyclerViewService)
            .run {
                setLayoutManager(layoutManager)
                addItemDecoration(dividerItemDecoration)
                setNestedScrollingEnabled(false)
                setAdapter(adapter)
            }

        // Observing with viewLifecycleOwner ends the subscription when the view is destroyed, so a
        // recreated view does not stack duplicate observers.
        serviceViewModel.services.observe(viewLifecycleOwner, Observer {
            // A non-empty list shows the RecyclerView; an empty one hides it and shows noView,
            // with the progress bar hidden in both cases.
            if (it.isNotEmpty()) {
                requireView().findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.recyclerViewService).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.noView).visibility = View.GONE
                requireView().findViewById<SwipeRefreshLayout>(R.id.refreshService).isRefreshing =
                    false
                // Wake up any loader waiting on the repository
                synchronized(serviceViewModel.serviceRepository.lock) {
                    // notifyAll is legal only while holding the same monitor, which is why it sits
                    // inside synchronized on that lock.
                    serviceViewModel.serviceRepository.lock.notifyAll()
                }
                adapter.submitList(it)
            } else {
                requireView().findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.recyclerViewService).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.noView).visibility = View.VISIBLE
            }
            // Runs for both branches, so a refresh that returns an empty list still stops the
            // spinner.
            requireView().findViewById<SwipeRefreshLayout>(R.id.refreshService).isRefreshing = false
        })

        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshService).setOnRefreshListener {
            requireView().findViewById<SwipeRefreshLayout>(R.id.refreshService).isRefreshing = true
            // The spinner set above stays on until the observer receives the next emission.
            serviceViewModel.boundaryCallback.refresh()
        }

        requireView().findViewById<View>(R.id.btnNewService).setOnClickListener {
            findNavController().navigate(R.id.navigation_service)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider(this) scopes the ViewModel to this fragment, so it survives
        // configuration changes but not the fragment's removal.
        serviceViewModel = ViewModelProvider(this).get(ServiceViewModel::class.java)
        (activity as MainActivity).updateToolbar(false)
    }

}
