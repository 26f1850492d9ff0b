/*
 * Shows paged notifications in a RecyclerView, or a single placeholder row whenever the current
 * list is empty or not yet set. getItemCount, getItemViewType and onCreateViewHolder all decide
 * between the two cases by the current list's size, so every row is a notification while the list
 * has items and one placeholder row otherwise. onCurrentListChanged sends an extra removal notice
 * when the first non-empty list follows an empty one. Each notification row shows its title,
 * message and relative time, and clicking it passes the notification to the NotificationListener.
 */
package app.ui.notification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.DateUtils
import app.listener.NotificationListener
import com.syrano.activesystems.R
import com.syrano.data.model.Notification
import kotlinx.android.synthetic.main.layout_item_empty_recyclerview.view.*
import kotlinx.android.synthetic.main.layout_item_recyclerview_notification.view.*
import java.util.Calendar

class NotificationAdapter(private val listener: NotificationListener) :
    PagedListAdapter<Notification, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        /**
         * Rows are matched by notificationId, and a matched row is redrawn only when equals
         * reports a content change.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<Notification>() {
            override fun areItemsTheSame(oldItem: Notification, newItem: Notification): Boolean {
                return oldItem.notificationId == newItem.notificationId
            }

            override fun areContentsTheSame(oldItem: Notification, newItem: Notification): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            // With type 0 the list has items, and the item at this position is asserted non-null
            // before binding.
            getItemViewType(position) == 0 -> {
                (holder as NotificationAdapter.NotificationViewHolder).bind(
                    getItem(position)!!,
                    listener
                )
            }
            else -> {
                (holder as NotificationAdapter.EmptyNotificationViewHolder).bind()
            }
        }
    }

    override fun onCurrentListChanged(
        previousList: PagedList<Notification>?,
        currentList: PagedList<Notification>?
    ) {
        // The empty placeholder row is replaced by the first real item
        if ((currentList?.size ?: 0) != 0 && (previousList?.size ?: 0) == 0) {
            // The removal is reported at the index equal to the new size; for example, going from
            // the placeholder to three notifications calls notifyItemRemoved(3).
            notifyItemRemoved(currentList!!.size)
        }
    }

    // An empty list still shows one placeholder row
    override fun getItemCount(): Int =
        if (currentList?.size == 0) {
            1
        } else {
            // A null list also counts as one row, matching the placeholder view type.
            currentList?.size ?: 1
        }

    override fun getItemViewType(position: Int): Int {
        // The type depends on the whole list, not on the position: every row is type 0 while the
        // list has items, and type 1 when it is empty or null.
        return if ((currentList?.size ?: 0) == 0) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Any type other than 0 inflates the empty-state layout.
            0 -> {
                NotificationViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.layout_item_recyclerview_notification,
                        parent,
                        false
                    )
                )
            }
            else -> {
                EmptyNotificationViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.layout_item_empty_recyclerview,
                        parent,
                        false
                    )
                )
            }
        }
    }

    class NotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(notification: Notification, listener: NotificationListener) {
            itemView.txtMessage.text = notification.message
            itemView.txtTitle.text = notification.title
            val calender = Calendar.getInstance()
            // dateTime is read as epoch milliseconds before being turned into relative text.
            calender.timeInMillis = notification.dateTime
            itemView.txtDate.text = DateUtils.timeAgo(calender.time)

            itemView.setOnClickListener(NotificationClickListener(listener, notification))
        }
    }

    class EmptyNotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Sets the empty-state text and hides the add-products button that this layout also
         * contains.
         */
        fun bind() {
            itemView.emptyCart.visibility = View.VISIBLE
            itemView.emptyCart.text = "No Notifications"
            itemView.btnAddProducts.visibility = View.GONE
        }
    }
}
