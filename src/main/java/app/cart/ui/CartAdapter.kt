/*
 * Shows a paged list of cart items in a RecyclerView and falls back to a single placeholder row
 * when the list is null or empty. The item count and view type are both derived from the current
 * list's size, and onCreateViewHolder and onBindViewHolder branch on that type to use either
 * CartViewHolder or EmptyCartViewHolder. onCurrentListChanged tells the RecyclerView when the
 * placeholder row appears or disappears, alongside the item changes the paging base class reports.
 * DIFF_CALLBACK matches items by productId and compares their contents with Cart's equals.
 */
package app.cart.ui

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.images.ImageSliderAdapter
import app.listener.CartListener
import app.res.ViewIds
import com.github.islamkhsh.CardSliderIndicator
import com.github.islamkhsh.CardSliderViewPager
import com.google.android.material.button.MaterialButton
import com.syrano.activesystems.R
import com.syrano.data.model.Cart
import unnamed.CartQuantityListener

class CartAdapter (private val activity: Activity,val listener:CartListener):
    PagedListAdapter<Cart, RecyclerView.ViewHolder>(
    DIFF_CALLBACK
) {

    /**
     * Reports one row for a null or empty list so the placeholder can be shown, and otherwise the
     * list size: 0 items gives 1 and 3 items give 3.
     */
    override fun getItemCount(): Int {
        var listSize = currentList?.size ?: 0
        return if (listSize == 0) 1 else currentList?.size ?: 1
    }

    /**
     * The type depends on the whole list, not on the position: every position is type 1 while the
     * list is empty and type 0 otherwise.
     */
    override fun getItemViewType(position: Int): Int {
        var listSize = currentList?.size ?: 0
        return if (listSize == 0) 1 else 0
    }

    // Drops the empty-cart row once the first items arrive
    override fun onCurrentListChanged(previousList: PagedList<Cart>?, currentList: PagedList<Cart>?) {
        val currentListSize = currentList?.size ?: 0
        val previousListSize = previousList?.size ?: 0
        if (currentListSize != 0 && previousListSize == 0)
            // Going from 0 to 3 items, the count moves from 1 placeholder row to 3 item rows, so
            // the placeholder's row at position 0 must be reported as removed to keep the counts
            // consistent.
            notifyItemRangeRemoved(0,1)
        // Going from non-empty to empty brings the placeholder row back once the base adapter
        // has reported the old items removed.
        else if (currentListSize == 0 && previousListSize != 0)
            notifyItemInserted(0)
    }
    /**
     * Type 0 inflates the item layout, and any other value inflates the empty layout; attachToRoot
     * is false because the RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0)
            return CartViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.layout_item_gallery_recyclerview, parent, false)
            )
        else return EmptyCartViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_item_empty_recyclerview, parent, false))
    }

    /**
     * The casts hold only because the holder was created by onCreateViewHolder from the same type
     * value.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 0){
            (holder as CartViewHolder).bindTo(activity,getItem(position) as Cart,listener)
        }else{
            (holder as EmptyCartViewHolder).bind(listener)
        }
    }

    class CartViewHolder(itemVIew:View): RecyclerView.ViewHolder(itemVIew){
        private val nameText: TextView = itemVIew.findViewById(R.id.txtItemName)
        private val amountText: TextView = itemVIew.findViewById(R.id.txtItemAmount)
        private val quantityText: TextView = itemVIew.findViewById(R.id.txtQuantity)
        @JvmField val addToCartButton: MaterialButton = itemVIew.findViewById(R.id.btnAddtoCart)
        @JvmField val quantityGroup: Group = itemVIew.findViewById(R.id.qtyGroup)
        private val minusButton: MaterialButton = itemVIew.findViewById(R.id.btnPMin)
        private val plusButton: MaterialButton = itemVIew.findViewById(R.id.btnPAdd)
        @JvmField val quantityEdit: EditText = itemVIew.findViewById(R.id.edtQty)
        private val itemImage: ImageView = itemVIew.findViewById(R.id.itemImage)
        fun bindTo(activity: Activity, store: Cart,listener: CartListener){
            nameText.text = store.productName
            // The price is the rupee sign followed by priceUnit, so a priceUnit of "120" shows "₹
            // 120".
            amountText.text = "₹ " + store.priceUnit
            // Measurement and unit are joined with no separator, so "500" and "g" become "500g".
            quantityText.text = store.measurement + store.unit
            quantityEdit.setText(store.quantity)


            // Cart rows always show the quantity controls and hide the add button, and this is set
            // on every bind so a recycled holder matches.
            quantityGroup.visibility = View.VISIBLE
            addToCartButton.visibility = View.GONE


            // New listeners are set on every bind, replacing the old ones, so each button acts on
            // the Cart that was just bound; the plus button gets 0 and the minus button gets 1.
            plusButton.setOnClickListener(CartQuantityListener(0,this,listener,store))
            minusButton.setOnClickListener(CartQuantityListener(1,this,listener,store))

            // Each stored image path is prefixed with the media_base_url string resource to build
            // the full address passed to the slider.
            val imageUrls = store.images.map { activity.getString(R.string.media_base_url) + it }.toTypedArray()
            val imageSliderAdapter = ImageSliderAdapter(activity,imageUrls,null,overlay = true)
            itemView.findViewById<CardSliderViewPager>(ViewIds.viewPager).setAdapter(imageSliderAdapter)
            // The indicator is hidden only when there is exactly one image; zero images or several
            // images leave it visible.
            itemView.findViewById<CardSliderIndicator>(ViewIds.indicator).visibility = if (imageUrls.size == 1) View.GONE else View.VISIBLE
        }
    }
    /**
     * Placeholder row: bind shows the empty-cart text and sends taps on the add-products button to
     * listener.onAddProduct().
     */
    class EmptyCartViewHolder(itemView:View):RecyclerView.ViewHolder(itemView) {
        fun bind(listener: CartListener) {
            itemView.findViewById<TextView>(ViewIds.emptyCart).visibility = View.VISIBLE
            itemView.findViewById<MaterialButton>(ViewIds.btnAddProducts).setOnClickListener {
                listener.onAddProduct()
            }
        }
    }
    companion object {
        /**
         * Because items are matched by productId, a quantity change on the same product is treated
         * as an update to the row rather than a remove followed by an insert.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Cart>() {

            override fun areContentsTheSame(oldItem: Cart, newItem: Cart): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: Cart, newItem: Cart): Boolean {
                return oldItem.productId == newItem.productId
            }
        }
    }
}
