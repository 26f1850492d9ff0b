/*
 * Sets up the single activity that hosts every navigation-graph screen. The nav_view bar and the
 * action bar follow the host's NavController. Every destination change hides the store bar
 * bottomNavigation, and screens bring it back through getBottomNavigationView. The options menu
 * either navigates inside the graph, starts ChannelActivity, or shows a bottom sheet. Fragments
 * reach the bars, the fab and the Up arrow through the public accessors and updateToolbar.
 */
package com.syrano.ui

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.syrano.activesystems.R
import com.syrano.ui.channel.ChannelActivity
import app.cart.IgnoreErrorHandler
import app.cart.PermissionResultListener
import app.cart.help.AssistanceBottomSheet
import app.cart.help.WhatsAppBottomSheet
import app.ui.util.ReportingTree
import timber.log.Timber

/**
 * Hosts the navigation graph under the action bar, with the main bottom bar (nav_view), the store
 * bar (bottomNavigation, shown by the screens that need it) and the activity's fab.
 */
class MainActivity : AppCompatActivity() {

    /**
     * Public and lateinit, so fragments may only touch it after onCreate has assigned it.
     */
    lateinit var bottomNavigation: BottomNavigationView
    private lateinit var navView: BottomNavigationView
    private lateinit var fab: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The three views below are looked up after setContentView, since they only exist once the
        // layout is inflated.
        setContentView(R.layout.activity_main)
        navView = findViewById(R.id.nav_view)
        bottomNavigation = findViewById(R.id.bottomNavigation)
        fab = findViewById(R.id.fab)
        // the host's controller: the container view has no controller set on it until the host's view exists
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // The nav_view menu ids are the top-level destinations, so those screens show no Up arrow
        // in the action bar.
        setupActionBarWithNavController(navController, AppBarConfiguration(navView.menu))
        navView.setupWithNavController(navController)
        // Both bars drive the same controller, so selecting an item in either navigates to the
        // destination with that item's id.
        bottomNavigation.setupWithNavController(navController)
        // Each screen starts with the main bar only; screens that need otherwise change it.
        navController.addOnDestinationChangedListener { _, _, _ ->
            setNavigationVisible(true)
            // A screen that needs the store bar makes it visible in its own view setup, as
            // CartFragment does.
            bottomNavigation.visibility = View.GONE
        }
        // Planting only when no tree exists keeps a recreated activity from adding a second
        // ReportingTree and logging each message twice.
        if (Timber.treeCount() == 0) Timber.plant(ReportingTree())
        val manager = AppUpdateManagerFactory.create(this)
        // The update check runs on every onCreate, and failures of the info request go to
        // IgnoreErrorHandler.INSTANCE.
        manager.appUpdateInfo.addOnSuccessListener(PermissionResultListener<Any>(this, manager))
            .addOnFailureListener(IgnoreErrorHandler.INSTANCE)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // These two menu ids are used directly as navigation targets, so each must also be a
            // destination or action id in the graph.
            R.id.navigation_notifications, R.id.navigation_profile -> findNavController(R.id.nav_host_fragment).navigate(item.itemId)
            // isFirstTime is false here because the user opens the channel list from the menu.
            R.id.nav_channels -> startActivity(Intent(this, ChannelActivity::class.java).putExtra("isFirstTime", false))
            R.id.nav_assistant -> AssistanceBottomSheet().apply {
                // The sheet gets its call and WhatsApp numbers from string resources under the
                // keys numberc and numberw.
                arguments = bundleOf(
                    "numberc" to this@MainActivity.getString(R.string.assistance_number_call),
                    "numberw" to this@MainActivity.getString(R.string.assistance_number_whatsapp)
                )
            }.show(supportFragmentManager, "assistance_bottom_sheet")
            R.id.nav_who_alert -> WhatsAppBottomSheet().show(supportFragmentManager, "who_bottom_sheet")
            else -> return super.onOptionsItemSelected(item)
        }
        // Reached only for the handled ids above, marking the menu event as consumed.
        return true
    }

    /**
     * Goes up inside the graph first, and only when the controller cannot go up does the
     * activity's default handle it.
     */
    override fun onSupportNavigateUp() = findNavController(R.id.nav_host_fragment).navigateUp() || super.onSupportNavigateUp()

    /**
     * Only nav_view is affected; the store bar's visibility is set directly on bottomNavigation.
     */
    fun setNavigationVisible(visible: Boolean) {
        navView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun getBottomNavigationView() = bottomNavigation

    fun getNavView() = navView

    fun getFab() = fab

    /**
     * Lets a screen show or hide the Up arrow itself, beyond what the navigation setup decides.
     */
    fun updateToolbar(showUp: Boolean) {
        supportActionBar?.setDisplayHomeAsUpEnabled(showUp)
    }
}
