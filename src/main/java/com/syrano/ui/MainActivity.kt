package com.syrano.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.syrano.activesystems.R

/**
 * Hosts the navigation graph under the action bar, with the main bottom bar (nav_view), the store
 * bar (bottomNavigation, shown by the screens that need it) and the activity's fab.
 */
class MainActivity : AppCompatActivity() {

    lateinit var bottomNavigation: BottomNavigationView
    private lateinit var navView: BottomNavigationView
    private lateinit var fab: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        navView = findViewById(R.id.nav_view)
        bottomNavigation = findViewById(R.id.bottomNavigation)
        fab = findViewById(R.id.fab)
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        setupActionBarWithNavController(navController, AppBarConfiguration(navView.menu))
        navView.setupWithNavController(navController)
        bottomNavigation.setupWithNavController(navController)
        // Each screen starts with the main bar only; screens that need otherwise change it.
        navController.addOnDestinationChangedListener { _, _, _ ->
            setNavigationVisible(true)
            bottomNavigation.visibility = View.GONE
        }
    }

    override fun onSupportNavigateUp() = findNavController(R.id.nav_host_fragment).navigateUp() || super.onSupportNavigateUp()

    fun setNavigationVisible(visible: Boolean) {
        navView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun getBottomNavigationView() = bottomNavigation

    fun getNavView() = navView

    fun getFab() = fab

    fun updateToolbar(showUp: Boolean) {
        supportActionBar?.setDisplayHomeAsUpEnabled(showUp)
    }
}
