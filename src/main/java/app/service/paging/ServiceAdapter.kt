/*
 * Paged RecyclerView adapter that binds each Service into a row of five text views. DiffUtil
 * matches old and new rows by serviceId and compares their contents with equals, so an item with
 * the same id but changed fields is rebound in place rather than replaced.
 */
package app.service.paging

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.listener.BaseListener
import com.syrano.activesystems.R
import com.syrano.data.model.Service

/** Rows of my service requests: name, phone, address, details and status. */
class ServiceAdapter(private val listener: BaseListener) :
    PagedListAdapter<Service, ServiceAdapter.ServiceViewHolder>(diffCallback) {
    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<Service>() {
            override fun areItemsTheSame(oldItem: Service, newItem: Service) =
                oldItem.serviceId == newItem.serviceId

            override fun areContentsTheSame(oldItem: Service, newItem: Service) = oldItem == newItem
        }
    }

    /**
     * Holds only its view; onBindViewHolder looks the text views up on every bind.
     */
    class ServiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ServiceViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.layout_recyclerview_service, parent, false)
    )

    override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
        /**
         * With placeholders enabled, getItem returns null for rows not yet loaded. Nothing is set
         * then, and the row keeps whatever text was bound before.
         */
        getItem(position)?.let {
            holder.itemView.findViewById<TextView>(R.id.txtName).text = it.name
            holder.itemView.findViewById<TextView>(R.id.txtPhone).text = it.number
            holder.itemView.findViewById<TextView>(R.id.txtAddress).text = it.address
            holder.itemView.findViewById<TextView>(R.id.txtMessage).text = it.details
            // The status code "N" is shown as the localized requested text; any other status
            // string is shown as stored.
            holder.itemView.findViewById<TextView>(R.id.txtStatus).text =
                if (it.status == "N") holder.itemView.context.getString(R.string.service_requested) else it.status
        }
    }
}
