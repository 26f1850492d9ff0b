/*
 * Shows paged orders in a RecyclerView, picking one of two row kinds per order: orders with a
 * non-empty products list use OrderNewViewHolder and a total computed from those products, while
 * the rest use OrderViewHolder and the order's own price and snapshot image. getItemViewType picks
 * the kind, onCreateViewHolder inflates a holder for it, and onBindViewHolder fills the shared
 * text, image and status views by that same kind. Each holder's bind attaches a click listener
 * built from the order and the OrderListener given to the constructor. The paging library uses
 * diffCallback to work out which rows changed.
 */
package app.order.boundary

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.DateUtils
import app.image.request.ImageLoader
import app.listener.OrderListener
import com.syrano.activesystems.R
import com.syrano.data.model.Order
import kotlinx.android.synthetic.main.layout_recyclerview_order_new.view.*

class OrderAdapter(private val orderClickListener: OrderListener) :
    PagedListAdapter<Order, RecyclerView.ViewHolder>(diffCallback) {
    companion object {
        /**
         * Two orders count as the same row when their orderId matches, and the row is redrawn only
         * when equals reports that some other content differs.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<Order>() {
            override fun areItemsTheSame(oldItem: Order, newItem: Order): Boolean {
                return oldItem.orderId == newItem.orderId
            }

            override fun areContentsTheSame(oldItem: Order, newItem: Order): Boolean {
                return oldItem == newItem
            }

        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem gives null for a position whose data is not loaded yet, and the row is then left
        // exactly as it was.
        getItem(position)?.let { item ->
            when (getItemViewType(position)) {
                // Type 0 covers orders without products, so the amount and image come from the
                // order's own price and snapshot fields.
                0 -> {
                    (holder as OrderViewHolder).bind(item, orderClickListener)
                    holder.itemView.txtName.text = item.name
                    holder.itemView.txtMobileNumber.text = item.number
                    // The token is shown with a leading "#", so token 1042 reads "#1042".
                    holder.itemView.txtOrderId.text = "#" + item.token
                    holder.itemView.txtAmount.text =
                        "\u20b9" + item.price
                    holder.itemView.txtTime.text =
                        DateUtils.timeAgo(DateUtils.parseDateTime(item.datetime))
                    // Only the exact value "P" counts as paid; any other value, null included,
                    // shows "Not Paid".
                    holder.itemView.txtPaymentStatus.text =
                        if (item.paymentMode == "P") "Paid" else "Not Paid"
                    // The image path is the media_base_url string resource with the snapshot value
                    // appended.
                    ImageLoader.loadImage(
                        holder.itemView.imgPostN,
                        holder.itemView.context.getString(R.string.media_base_url) + item.snapshot
                    )
                    // Replaces any click listener left on a recycled image view with the shared
                    // instance.
                    holder.itemView.imgPostN.setOnClickListener(NoOpClickListener.instance)

                    // This block runs before the status switch below, so a matching status
                    // overwrites it; for example, isDelivered true with status "A" ends up showing
                    // "Order Accepted" in white on green.
                    if (item.isDelivered) {
                        holder.itemView.txtStatusN.text = "Order Delivered"
                        holder.itemView.txtStatusN.setTextColor(
                            ContextCompat.getColor(holder.itemView.context, R.color.colorWhite)
                        )
                        holder.itemView.txtStatusN.backgroundTintList =
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    holder.itemView.context,
                                    R.color.green
                                )
                            )
                    }

                    when {
                        // Each known status sets text, text colour and background tint together;
                        // if the status matches none of the four, the label keeps the text and
                        // colours it had before this part of the bind.
                        item.status == "N" -> {
                            holder.itemView.txtStatusN.text = "Order Placed"
                            holder.itemView.txtStatusN.setTextColor(
                                ContextCompat.getColor(holder.itemView.context, R.color.green)
                            )
                            holder.itemView.txtStatusN.backgroundTintList =
                                ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        holder.itemView.context,
                                        R.color.colorAsh
                                    )
                                )
                        }
                        item.status == "A" -> {
                            holder.itemView.txtStatusN.text = "Order Accepted"
                            holder.itemView.txtStatusN.setTextColor(
                                ContextCompat.getColor(holder.itemView.context, R.color.colorWhite)
                            )
                            holder.itemView.txtStatusN.backgroundTintList =
                                ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        holder.itemView.context,
                                        R.color.green
                                    )
                                )
                        }
                        item.status == "D" -> {
                            holder.itemView.txtStatusN.text = "Order Declined"
                            holder.itemView.txtStatusN.setTextColor(
                                ContextCompat.getColor(holder.itemView.context, R.color.colorWhite)
                            )
                            holder.itemView.txtStatusN.backgroundTintList =
                                ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        holder.itemView.context,
                                        R.color.red
                                    )
                                )
                        }
                        // Status "C" gives the same text and green styling as the isDelivered
                        // block above.
                        item.status == "C" -> {
                            holder.itemView.txtStatusN.text = "Order Delivered"
                            holder.itemView.txtStatusN.setTextColor(
                                ContextCompat.getColor(holder.itemView.context, R.color.colorWhite)
                            )
                            holder.itemView.txtStatusN.backgroundTintList =
                                ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        holder.itemView.context,
                                        R.color.green
                                    )
                                )
                        }
                    }
                }
                else -> {
                    (holder as OrderNewViewHolder).bind(item, orderClickListener)
                    holder.itemView.txtName.text = item.name
                    holder.itemView.txtMobileNumber.text = item.number
                    holder.itemView.txtOrderId.text = "#" + item.token
                    // The amount is the sum of price times quantity over every product, e.g.
                    // prices 120 and 50 with quantities 2 and 1 give 290; the order's own price
                    // field is not read on this path.
                    var total = 0
                    item.products.forEach {
                        total += it.price.toInt() * it.quantity.toInt()
                    }
                    holder.itemView.txtAmount.text =
                        "\u20b9" + total.toString()
                    holder.itemView.txtTime.text =
                        DateUtils.timeAgo(DateUtils.parseDateTime(item.datetime))
                    holder.itemView.txtPaymentStatus.text =
                        if (item.paymentMode == "P") "Paid" else "Not Paid"
                    // products[0] has an element here because getItemViewType returns 1 only for a
                    // non-empty list; if that product has no images, only the base URL is passed
                    // to the loader.
                    ImageLoader.loadImage(
                        holder.itemView.imgPostN,
                        holder.itemView.context.getString(R.string.media_base_url) + item.products[0].images.firstOrNull().orEmpty()
                    )
                    // Replaces any click listener left on a recycled image view with the shared
                    // instance.
                    holder.itemView.imgPostN.setOnClickListener(EmptyClickListener.instance)

                    // As in the type 0 branch, a matching status below overwrites this delivered
                    // styling.
                    if (item.isDelivered) {
                        holder.itemView.txtStatusN.text = "Order Delivered"
                        holder.itemView.txtStatusN.setTextColor(
                            ContextCompat.getColor(holder.itemView.context, R.color.colorWhite)
                        )
                        holder.itemView.txtStatusN.backgroundTintList =
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    holder.itemView.context,
                                    R.color.green
                                )
                            )
                    }

                    when {
                        item.status == "N" -> {
                            holder.itemView.txtStatusN.text = "Order Placed"
                            holder.itemView.txtStatusN.setTextColor(
                                ContextCompat.getColor(holder.itemView.context, R.color.green)
                            )
                            holder.itemView.txtStatusN.backgroundTintList =
                                ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        holder.itemView.context,
                                        R.color.colorAsh
                                    )
                                )
                        }
                        item.status == "A" -> {
                            holder.itemView.txtStatusN.text = "Order Accepted"
                            holder.itemView.txtStatusN.setTextColor(
                                ContextCompat.getColor(holder.itemView.context, R.color.colorWhite)
                            )
                            holder.itemView.txtStatusN.backgroundTintList =
                                ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        holder.itemView.context,
                                        R.color.green
                                    )
                                )
                        }
                        item.status == "D" -> {
                            holder.itemView.txtStatusN.text = "Order Declined"
                            holder.itemView.txtStatusN.setTextColor(
                                ContextCompat.getColor(holder.itemView.context, R.color.colorWhite)
                            )
                            holder.itemView.txtStatusN.backgroundTintList =
                                ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        holder.itemView.context,
                                        R.color.red
                                    )
                                )
                        }
                        item.status == "C" -> {
                            holder.itemView.txtStatusN.text = "Order Delivered"
                            holder.itemView.txtStatusN.setTextColor(
                                ContextCompat.getColor(holder.itemView.context, R.color.colorWhite)
                            )
                            holder.itemView.txtStatusN.backgroundTintList =
                                ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        holder.itemView.context,
                                        R.color.green
                                    )
                                )
                        }
                    }
                }
            }

        }
    }

    // Holder for orders without products; each bind swaps in a fresh OrderActionClickListener for
    // the order now shown.
    class OrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(order: Order, orderClickListener: OrderListener) {
            itemView.setOnClickListener(OrderActionClickListener(order, orderClickListener))
        }
    }

    // Holder for orders with products; each bind swaps in a fresh OrderClickListener for the order
    // now shown.
    class OrderNewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(order: Order, orderClickListener: OrderListener) {
            itemView.setOnClickListener(OrderClickListener(order, orderClickListener))
        }
    }

    // Orders that carry products use the product-based layout
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when {
            // A position whose item is not loaded yet gets type 0.
            item != null && item.products.size > 0 -> 1
            else -> 0
        }
    }

    // Both view types 0 and 1 inflate layout_recyclerview_order_new, so the two holders differ
    // only in the click listener they attach and in how onBindViewHolder fills the views.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                OrderNewViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.layout_recyclerview_order_new,
                        parent,
                        false
                    )
                )
            }
            0 -> {
                OrderViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.layout_recyclerview_order_new,
                        parent,
                        false
                    )
                )
            }
            else -> {
                // Any view type other than 0 or 1 inflates layout_recyclerview_order.
                OrderViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.layout_recyclerview_order,
                        parent,
                        false
                    )
                )
            }
        }
    }
}
