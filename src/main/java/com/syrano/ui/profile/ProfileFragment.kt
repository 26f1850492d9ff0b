/*
 * Shows the profile screen. The view only inflates the layout, and ProfileFragment$ProfileObserver
 * fills it from the fragment-scoped ProfileViewModel. The observer is bound to the view's
 * lifecycle, so it stops when the view is destroyed and receives the current value again for a new
 * view.
 */
package com.syrano.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.profile.viewmodel.ProfileViewModel
import com.syrano.activesystems.R

/**
 * The user's profile as the feed last stored it.
 */
class ProfileFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_profile, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewModelProvider(this).get(ProfileViewModel::class.java).profile
            .observe(viewLifecycleOwner, `ProfileFragment$ProfileObserver`(this))
    }
}
