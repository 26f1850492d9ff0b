/*
 * Binds one Store product into a store row: name, price with a rupee sign, pack size, stock state,
 * cart quantity and an image slider. Visibility depends on two facts: whether isInCart is set and
 * whether IsOutOfStock is 1. The click listeners are rebuilt on each bind, so they capture the
 * current product. The quantity field, quantity group and add button are exposed as fields, and
 * each quantity listener is given this holder.
 */
package app.store.gallery

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import app.images.ImageSliderAdapter
import app.listener.StoreListener
import com.github.islamkhsh.CardSliderIndicator
import com.github.islamkhsh.CardSliderViewPager
import com.syrano.activesystems.R
import com.syrano.data.model.Store
import unnamed.StoreQuantityListener

/**
 * A product row of the store: the add button, or the quantity controls once it is in the cart.
 */
class StoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val nameText: TextView = itemView.findViewById(R.id.txtItemName)
    private val amountText: TextView = itemView.findViewById(R.id.txtItemAmount)
    private val quantityText: TextView = itemView.findViewById(R.id.txtQuantity)
    private val outOfStockText: TextView = itemView.findViewById(R.id.txtOutofstock)
    private val minusButton: Button = itemView.findViewById(R.id.btnPMin)
    private val plusButton: Button = itemView.findViewById(R.id.btnPAdd)
    @JvmField val qtyEdit: EditText = itemView.findViewById(R.id.edtQty)
    @JvmField val orderGroup: Group = itemView.findViewById(R.id.qtyGroup)
    @JvmField val addToCartButton: Button = itemView.findViewById(R.id.btnAddtoCart)

    fun bindTo(activity: Activity, store: Store, listener: StoreListener) {
        nameText.text = store.name
        // The price is shown as stored, after the sign and a space, with no formatting.
        amountText.text = "₹ " + store.price
        quantityText.text = store.measurement + store.unit
        // Any non-null isInCart counts as in the cart, whatever its value.
        val inCart = store.isInCart != null
        val outOfStock = store.IsOutOfStock == 1
        outOfStockText.visibility = if (outOfStock) View.VISIBLE else View.GONE
        qtyEdit.setText(store.quantity)
        // In cart and in stock shows the quantity group and hides the add button. Not in cart and
        // in stock shows only the add button. Out of stock hides both and shows the out-of-stock
        // text.
        orderGroup.visibility = if (inCart && !outOfStock) View.VISIBLE else View.GONE
        addToCartButton.visibility = if (inCart || outOfStock) View.GONE else View.VISIBLE

        // add: (holder, listener, store); plus and minus: (holder, store, listener)
        addToCartButton.setOnClickListener(StoreQuantityListener(0, this, listener, store))
        plusButton.setOnClickListener(StoreQuantityListener(1, this, store, listener))
        minusButton.setOnClickListener(StoreQuantityListener(2, this, store, listener))
        // A tap anywhere else on the row goes to StoreClickListener with the same product.
        itemView.setOnClickListener(StoreClickListener(listener, store))

        // Each image path is prefixed with the media_base_url string. A product with one image
        // gives a one-element array, which hides the indicator below.
        val imageUrls = store.images.map { activity.getString(R.string.media_base_url) + it }.toTypedArray()
        itemView.findViewById<CardSliderViewPager>(R.id.viewPager).adapter = ImageSliderAdapter(activity, imageUrls, null, overlay = true)
        itemView.findViewById<CardSliderIndicator>(R.id.indicator).visibility = if (imageUrls.size == 1) View.GONE else View.VISIBLE
    }
}
