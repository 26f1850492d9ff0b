/*
 * Lists the stored notifications and routes a tapped one to its screen. The fragment gives
 * NotificationAdapter itself as the listener, so a tap comes back to onNotificationReceived. The
 * list comes from NotificationViewModel's LiveData and is handed whole to the adapter on each
 * change.
 */
package com.syrano.ui.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listener.NotificationListener
import app.notifications.NotificationViewModel
import app.ui.notification.NotificationAdapter
import com.syrano.activesystems.R
import com.syrano.data.model.Notification

/**
 * The saved push messages, newest first; a tap opens the screen the message was about.
 */
class NotificationFragment : Fragment(), NotificationListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_notification, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = NotificationAdapter(this)
        view.findViewById<RecyclerView>(R.id.recyclerViewNotification).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        // ViewModelProvider(this) ties the view model to this fragment, so it outlives a
        // re-created view. Observing with viewLifecycleOwner stops the updates once the view is
        // destroyed.
        ViewModelProvider(this).get(NotificationViewModel::class.java).notifications
            .observe(viewLifecycleOwner, Observer { adapter.submitList(it) })
    }

    override fun onNotificationReceived(notification: Notification) {
        // The type picks the destination: "service" opens the service list, "order" the order
        // list, and any other value falls back to home.
        findNavController().navigate(
            when (notification.type) {
                "service" -> R.id.navigation_myservice
                "order" -> R.id.navigation_myorder
                else -> R.id.navigation_home
            }
        )
    }
}
