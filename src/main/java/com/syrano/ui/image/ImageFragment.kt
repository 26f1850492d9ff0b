package com.syrano.ui.image

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.images.ImageSliderAdapter
import com.github.islamkhsh.CardSliderViewPager
import com.syrano.activesystems.R

/**
 * The image screen (navigation_image): the images of a post, one per page, full screen, under
 * the title it is given.
 */
class ImageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_image, container, false)
    }

    /**
     * requireArguments() throws when the fragment has no arguments, and a missing "images" array
     * fails the !! check. Both values must be set by whoever navigates here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as AppCompatActivity).supportActionBar?.title = requireArguments().getString("title")
        // The title is set each time the view is created, so it replaces the title the previous
        // screen left in the action bar.
        view.findViewById<CardSliderViewPager>(R.id.viewPager).adapter =
            ImageSliderAdapter(requireActivity(), requireArguments().getStringArray("images")!!, null, fullscreen = true)
    }
}
