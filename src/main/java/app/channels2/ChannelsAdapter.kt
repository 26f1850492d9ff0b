/*
 * Shows pages of channels as rows with a title, a description and a read-only check box that
 * reflects whether the channel's _id is among the ids returned by getChannels on the row's
 * context. The diff callback matches rows by _id. Binding fills each row from the current item and
 * attaches a ChannelChipClickListener, and the autoSelect flag lets the binding of the first row
 * report that channel to the listener.
 */
package app.channels2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.listener.ChannelListener
import app.res.ViewIds
import app.util.getChannels
import com.syrano.activesystems.R
import com.syrano.data.model.QChannels

class ChannelsAdapter(private var channelClickListener: ChannelListener, private var autoSelect: Boolean) : PagedListAdapter<QChannels, RecyclerView.ViewHolder>(diffCallback) {


    companion object {
        private val diffCallback = object: DiffUtil.ItemCallback<QChannels>() {
            override fun areItemsTheSame(oldItem: QChannels, newItem: QChannels): Boolean {
                return oldItem._id == newItem._id
            }

            override fun areContentsTheSame(oldItem: QChannels, newItem: QChannels): Boolean {
                // A row's click listener keeps the channel it was bound with; by identity, not
                // QChannels equality, every refreshed list rebinds
                // all rows.
                return oldItem === newItem
            }

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // getItem yields null for a placeholder that is not yet loaded; such a row keeps whatever
        // it was bound with before.
        item?.let {
            // The cast holds because onCreateViewHolder only creates ChannelViewHolder.
            val viewHolder = holder as ChannelViewHolder
            viewHolder.apply {
                        val clientListener = channelClickListener
                        val autoSelectTemp = autoSelect
                        itemView.findViewById<TextView>(ViewIds.textViewTitle).text = it.name
                        itemView.findViewById<TextView>(ViewIds.textViewDescription).text = it.description
                        val subscription = itemView.context.getChannels()
                        itemView.findViewById<CheckBox>(ViewIds.checkBox).apply {
                            // Clicks go to the row layout instead; the box only shows state.
                            isClickable = false
                            isChecked = subscription.contains(it._id)
                        }
                        // For example, with autoSelect true and the first channel's _id absent
                        // from the subscription, every bind of row 0 calls onChannelClick(channel,
                        // 0); with autoSelect false or the box checked, nothing is sent.
                        if (position == 0) {
                            if (!itemView.findViewById<CheckBox>(ViewIds.checkBox).isChecked && autoSelectTemp)
                                clientListener.onChannelClick(it, position)
                        }
                        // The listener captures the position at bind time; that position is
                        // updated only when the row is bound again.
                        itemView.findViewById<ConstraintLayout>(ViewIds.linearLayoutChannel).setOnClickListener(
                                ChannelChipClickListener(
                                        this,
                                        it,
                                        clientListener,
                                        position
                                )
                        )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.layout_recyclerview_channels, parent, false)
        return ChannelViewHolder(view)
    }

    class ChannelViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)
}
