/*
 * Routes home-screen clicks to one of five behaviours, picked by the integer action code each
 * listener is built with. The behaviours are scrolling the feed to its top, opening the dialer,
 * opening a chat link, and opening or closing a small menu of floating buttons. The menu's open
 * state lives in the fragment's emergencyOpen flag: the open path sets it, both close paths clear
 * it, and EXTENDED reads it to decide which way to go. Every branch reaches views through
 * requireView, so clicks must arrive while the fragment still has a view.
 */
package com.syrano.ui.home

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.ViewAnimations
import app.util.isPackageInstalled
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.syrano.activesystems.R

/**
 * Used as the tel: URI body for the dialer. COMPANY_WHATSAPP is a separate digits-only value
 * placed in the chat link's phone parameter.
 */
private const val COMPANY_NUMBER = "+91 00000 00000"
private const val COMPANY_WHATSAPP = "910000000000"

/**
 * Each instance handles one action, so a view gets a ClickHandler built with the code for its job.
 * The code must be one of the companion constants, or onClick throws.
 */
class ClickHandler(private val action : Int, private val fragment : HomeFragment) : View.OnClickListener
{
    override fun onClick(v: View) {
        when(action)
        {
            // Hides the banner, then asks the list's layout manager to animate to position 0. If
            // no layout manager is attached, the safe call makes the scroll a no-op.
            RECYCLER -> { fragment.bannerView?.visibility = View.GONE
                fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager?.smoothScrollToPosition(fragment.requireView().findViewById(R.id.recyclerView), RecyclerView.State(), 0)}
            CALL -> {
                fragment.apply {
                    closeFabMenu()
                    // ACTION_DIAL only opens the dialer with the number filled in; it places no
                    // call. The menu is closed first, so it is already shut when the user returns.
                    startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", COMPANY_NUMBER, null)))
                }
            }
            WHATSAPP -> {
                fragment.apply {
                    // The chat intent is pinned to this package, so it is sent only after
                    // confirming the package is installed; otherwise a toast is shown. The menu
                    // closes in both cases.
                    val whatsApp = isPackageInstalled("com.whatsapp", requireContext().packageManager)
                    if (whatsApp) {
                        val intent = Intent(Intent.ACTION_VIEW).also {
                            it.data = Uri.parse("http://api.whatsapp.com/send?phone=$COMPANY_WHATSAPP&text=")
                            it.setPackage("com.whatsapp")
                        }
                        startActivity(intent)
                    } else {
                        Toast.makeText(context, "Whatsapp not installed", Toast.LENGTH_SHORT).show()
                    }
                    closeFabMenu()
                }
            }
            CLOSE -> {
                fragment.apply {
                    emergencyOpen = false
                    // The cast needs the button's current icon to be an AnimationDrawable, or a
                    // ClassCastException is thrown. The icon is then swapped for the fab_anim_in
                    // resource.
                    requireView().findViewById<ExtendedFloatingActionButton>(R.id.emergencyFAB).icon.let { icon -> (icon as AnimationDrawable).also { anim -> anim.start() } }
                    requireView().findViewById<ExtendedFloatingActionButton>(R.id.emergencyFAB).setIconResource(R.drawable.fab_anim_in)
                    // The two buttons get different timing arguments, 200 and 300, so they move
                    // out of step.
                    ViewAnimations.slideOut(view!!.findViewById<View>(R.id.fabCall), 200)
                    ViewAnimations.slideOut(view!!.findViewById<View>(R.id.fabWhatsapp), 300)
                    // The overlay is made both invisible and non-clickable, so it stops taking
                    // touches while the menu is shut.
                    requireView().findViewById<View>(R.id.viewFab).isVisible = false
                    requireView().findViewById<View>(R.id.viewFab).isClickable = false
                }
            }
            EXTENDED -> {
                fragment.apply {
                    if (!emergencyOpen) {
                        // If only one contact value is set, that channel is opened straight away
                        // and the menu is skipped. The menu opens only when both are set.
                        if (COMPANY_NUMBER.isEmpty() || COMPANY_WHATSAPP.isEmpty()) {
                            if (COMPANY_NUMBER.isNotEmpty()) {
                                startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", COMPANY_NUMBER, null)))
                            } else {
                                if (COMPANY_WHATSAPP.isNotEmpty()) {
                                    val whatsApp = isPackageInstalled("com.whatsapp", requireContext().packageManager)
                                    if (whatsApp) {
                                        val intent = Intent(Intent.ACTION_VIEW).also {
                                            it.data = Uri.parse("http://api.whatsapp.com/send?phone=$COMPANY_WHATSAPP&text=")
                                            it.setPackage("com.whatsapp")
                                        }
                                        startActivity(intent)
                                    } else {
                                        Toast.makeText(context, "Whatsapp not installed", Toast.LENGTH_SHORT).show()
                                    }
                                }
                            }
                        } else {
                            // This branch is reached only while emergencyOpen is false, so the
                            // toggle sets it to true. It mirrors the close steps with
                            // fab_anim_out, slideIn, and a visible, clickable overlay.
                            emergencyOpen = !emergencyOpen
                            requireView().findViewById<ExtendedFloatingActionButton>(R.id.emergencyFAB).icon.let { icon -> (icon as AnimationDrawable).also { anim -> anim.start() } }
                            requireView().findViewById<ExtendedFloatingActionButton>(R.id.emergencyFAB).setIconResource(R.drawable.fab_anim_out)
                            ViewAnimations.slideIn(view!!.findViewById<View>(R.id.fabCall), 200)
                            ViewAnimations.slideIn(view!!.findViewById<View>(R.id.fabWhatsapp), 300)
                            requireView().findViewById<View>(R.id.viewFab).isVisible = true
                            requireView().findViewById<View>(R.id.viewFab).isClickable = true
                        }
                        // The child buttons copy the main button's extended or shrunk state, so
                        // labels show on all three or on none.
                        if (requireView().findViewById<ExtendedFloatingActionButton>(R.id.emergencyFAB).isExtended) {
                            requireView().findViewById<ExtendedFloatingActionButton>(R.id.fabCall).extend()
                            requireView().findViewById<ExtendedFloatingActionButton>(R.id.fabWhatsapp).extend()
                        } else {
                            requireView().findViewById<ExtendedFloatingActionButton>(R.id.fabCall).shrink()
                            requireView().findViewById<ExtendedFloatingActionButton>(R.id.fabWhatsapp).shrink()
                        }
                    } else {
                        // This is the close path for an open menu, with the same steps as CLOSE.
                        emergencyOpen = !emergencyOpen
                        requireView().findViewById<ExtendedFloatingActionButton>(R.id.emergencyFAB).icon.let { icon -> (icon as AnimationDrawable).also { anim -> anim.start() } }
                        requireView().findViewById<ExtendedFloatingActionButton>(R.id.emergencyFAB).setIconResource(R.drawable.fab_anim_in)
                        ViewAnimations.slideOut(view!!.findViewById<View>(R.id.fabCall), 200)
                        ViewAnimations.slideOut(view!!.findViewById<View>(R.id.fabWhatsapp), 300)
                        requireView().findViewById<View>(R.id.viewFab).isVisible = false
                        requireView().findViewById<View>(R.id.viewFab).isClickable = false
                    }

                    // The event is logged with an empty bundle on every EXTENDED click. Logging is
                    // skipped when analytics is null.
                    val extendedFabClick = Bundle()
                    fragment.analytics?.logEvent("extended_fab", extendedFabClick)
                }
            }
            else -> throw NullPointerException()
        }
        }

    // Action codes passed to the constructor. The when in onClick maps each one to its branch.
    companion object {
        const val RECYCLER = 0
        const val WHATSAPP = 1
        const val CALL = 2
        const val CLOSE = 3
        const val EXTENDED = 4
    }
}
