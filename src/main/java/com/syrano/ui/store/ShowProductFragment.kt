/*
 * Fills the product screen from the Store passed as its navigation argument: the name, the price
 * with measurement and unit, the description, and an image slider. Each image path is prefixed
 * with the media base URL before it goes to ImageSliderAdapter.
 */
package com.syrano.ui.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.images.ImageSliderAdapter
import app.store.ShowProductFragmentArgs
import com.github.islamkhsh.CardSliderIndicator
import com.github.islamkhsh.CardSliderViewPager
import com.syrano.activesystems.R

/**
 * One product of the store, opened from its row.
 */
class ShowProductFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_show_product, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val store = ShowProductFragmentArgs.fromBundle(requireArguments()).store
        view.findViewById<TextView>(R.id.txtProductName).text = store.name
        view.findViewById<TextView>(R.id.txtProductPrice).text =
            getString(R.string.product_price, store.price, store.measurement, store.unit)
        view.findViewById<TextView>(R.id.txtProductDesc).text = store.description
        val imageUrls = store.images.map { getString(R.string.media_base_url) + it }.toTypedArray()
        view.findViewById<CardSliderViewPager>(R.id.viewPager).adapter = ImageSliderAdapter(requireActivity(), imageUrls, null)
        // With exactly one image the page indicator is hidden. Example: one image hides it, three
        // images show it, and an empty list also leaves it visible.
        view.findViewById<CardSliderIndicator>(R.id.indicator).visibility = if (imageUrls.size == 1) View.GONE else View.VISIBLE
    }
}
