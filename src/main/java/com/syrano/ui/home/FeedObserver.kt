/*
 * Reacts to each new page list of queue entries by switching the home screen between the feed and
 * an empty-state view. It also wakes any threads waiting on the database lock and, once per load,
 * starts the banner behaviour. Which item animator is used and whether the banner runs are read
 * from the fragment's view model state on every change.
 */
package com.syrano.ui.home

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feed.queue.QueueFeedAdapter
import app.home.SlideUpTimer
import com.syrano.data.model.Queue
import com.syrano.activesystems.R
import com.syrano.ui.service.notifyAll

class FeedObserver<T>(private val adapter: QueueFeedAdapter,
                      val fragment: HomeFragment,
                      manager: LinearLayoutManager ) : Observer<T> {
    /**
     * The value is cast to PagedList<Queue>, so observing any other type throws a
     * ClassCastException.
     */
    override fun onChanged(it: T) {
        it as PagedList<Queue>
        // When mode is "0" the animator is null, so list updates appear without item animations.
        fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView).itemAnimator = when (fragment.viewModelOf().state.mode) {
            "0" -> null
            else -> {
                DefaultItemAnimator() }
        }
        if (it.isNotEmpty()) {
            fragment.requireView().findViewById<FrameLayout>(R.id.frameNoFeeds).removeView(fragment.noFeedsView())
            fragment.requireView().findViewById<ProgressBar>(R.id.progress_circular).visibility = View.GONE
            fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE

            // The imported notifyAll is called while holding the lock's monitor, and the list is
            // submitted after that.
            synchronized(fragment.viewModelOf().database.lock) { fragment.viewModelOf().database.lock.notifyAll() }
            adapter.submitList(it)
        } else {
            // The empty-state view is added only if it is not already a child, because adding a
            // view that already has a parent throws.
            if (fragment.requireView().findViewById<FrameLayout>(R.id.frameNoFeeds).indexOfChild(fragment.noFeedsView()) == -1) {
                fragment.requireView().findViewById<FrameLayout>(R.id.frameNoFeeds).addView(fragment.noFeedsView())
            }
            fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
            fragment.requireView().findViewById<ProgressBar>(R.id.progress_circular).visibility = View.GONE
        }

        // The flag is cleared before acting, so only the first emission after it is set shows the
        // banner. If the timer is enabled, the banner is shown and a SlideUpTimer is started with
        // values 5000 and 1000; otherwise the banner's own click handler runs.
        if (fragment.viewModelOf().state.animateOnLoad) {
            fragment.viewModelOf().state.animateOnLoad = false
            if (fragment.timerEnabled) {
                with (fragment.bannerView) { fragment.bannerView?.visibility = View.VISIBLE }
                SlideUpTimer(this, 5000, 1000).start()
            } else { fragment.bannerView?.performClick() }}
    }
}
