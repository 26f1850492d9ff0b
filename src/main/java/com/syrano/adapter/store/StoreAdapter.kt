/*
 * Shows store products from a paged list as gallery rows, one StoreViewHolder per row inflated
 * from layout_item_gallery_recyclerview. Each bound row gets the activity, its Store and the
 * StoreListener. When a new page list is submitted, DIFF_CALLBACK decides which rows moved,
 * changed or stayed.
 */
package com.syrano.adapter.store

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import app.listener.StoreListener
import app.store.gallery.StoreViewHolder
import com.syrano.activesystems.R
import com.syrano.data.model.Store

class StoreAdapter(private val activity: Activity, val listener: StoreListener) :
    PagedListAdapter<Store, StoreViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = StoreViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.layout_item_gallery_recyclerview, parent, false)
    )

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        // getItem returns null for a placeholder whose page is not loaded yet, and such a row is
        // left unbound.
        getItem(position)?.let { holder.bindTo(activity, it, listener) }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Store>() {
            // Two rows are the same product when their productId matches, so a reloaded product
            // keeps its row.
            override fun areItemsTheSame(oldItem: Store, newItem: Store) = oldItem.productId == newItem.productId

            // Data-class equality compares every field, including isInCart and quantity, so a
            // change in either rebinds the row.
            override fun areContentsTheSame(oldItem: Store, newItem: Store) = oldItem == newItem
        }
    }
}
