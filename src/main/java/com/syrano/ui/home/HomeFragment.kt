/*
 * Sets up the post feed screen. QueueViewModel's queues are delivered to a FeedObserver, which
 * holds the adapter, this fragment and the layout manager and can reach viewModelOf and
 * noFeedsView. Pull to refresh goes through boundaryCallback, whose loading LiveData drives the
 * spinner. Each button's click goes to a ClickHandler built with a mode constant and this
 * fragment. QueueFeedAdapter reports item actions through QueueListener, and this fragment answers
 * them by navigating, opening dialogs, starting the player activity or saving a pin.
 */
package com.syrano.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.cart.help.QueueCopyDialog
import app.cart.help.QueueShareDialog
import app.feed.queue.QueueFeedAdapter
import app.home.HomeToOrderDirections
import app.home.QueueViewModel
import app.listener.QueueListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.syrano.activesystems.R
import com.syrano.data.model.Queue
import com.syrano.ui.ytfullscreen.YTPlayerActivity
import com.syrano.utils.PostType
import d.i.a.b.d.n.q_2
import kotlinx.coroutines.launch

/**
 * The start screen: the feed of posts from the chosen channels, with pull to refresh, the
 * new-posts banner, the empty view and the emergency call/WhatsApp button.
 */
class HomeFragment : Fragment(), QueueListener {
    private lateinit var viewModel: QueueViewModel
    private lateinit var noFeeds: View
    /**
     * Null until the view exists, since it is found in onViewCreated.
     */
    var bannerView: View? = null
    /**
     * Set elsewhere; closeFabMenu acts only while it is true.
     */
    var emergencyOpen = false
    var analytics: FirebaseAnalytics? = null
    /**
     * A constant true value.
     */
    val timerEnabled = true

    fun viewModelOf() = viewModel

    fun noFeedsView() = noFeeds

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the feed state survives configuration changes.
        viewModel = ViewModelProvider(this).get(QueueViewModel::class.java)
        analytics = FirebaseAnalytics.getInstance(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inflated without a parent, so it stays detached until some code adds it to a layout.
        noFeeds = View.inflate(activity, R.layout.layout_no_feeds, null)
        bannerView = view.findViewById(R.id.textViewSeeNew)
        val manager = LinearLayoutManager(activity)
        val adapter = QueueFeedAdapter(requireActivity(), this)
        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = manager
            this.adapter = adapter
        }
        // The observer is bound to the view's lifecycle, so it stops when the view is destroyed
        // and a new one is added on recreation.
        viewModel.queues.observe(viewLifecycleOwner, FeedObserver(adapter, this, manager))
        val swipeRefresh = view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        swipeRefresh.setOnRefreshListener {
            // The flag is set before the refresh starts, so the pages that refresh loads see it.
            viewModel.state.animateOnLoad = true
            viewModel.boundaryCallback.refresh()
        }
        // The spinner follows loading, so it also shows for loads that did not start from a pull.
        viewModel.boundaryCallback.loading.observe(viewLifecycleOwner, Observer { swipeRefresh.isRefreshing = it })
        bannerView?.setOnClickListener(ClickHandler(ClickHandler.RECYCLER, this))
        view.findViewById<View>(R.id.emergencyFAB).apply {
            // The button shows only when show_emergency_fab is stored as true, and stays hidden
            // when the key is missing.
            isVisible = requireContext().getSharedPreferences("AppPreference", Context.MODE_PRIVATE)
                .getBoolean("show_emergency_fab", false)
            setOnClickListener(ClickHandler(ClickHandler.EXTENDED, this@HomeFragment))
        }
        view.findViewById<View>(R.id.fabCall).setOnClickListener(ClickHandler(ClickHandler.CALL, this))
        view.findViewById<View>(R.id.fabWhatsapp).setOnClickListener(ClickHandler(ClickHandler.WHATSAPP, this))
        view.findViewById<View>(R.id.viewFab).setOnClickListener(ClickHandler(ClickHandler.CLOSE, this))
    }

    fun closeFabMenu() {
        // Runs the same CLOSE handler as the overlay view, passing the fragment's root view, and
        // does nothing when the menu is not open.
        if (emergencyOpen) ClickHandler(ClickHandler.CLOSE, this).onClick(requireView())
    }

    override fun onTextClick(queueId: String) {
        // The post id goes under the _id key for the post screen.
        findNavController().navigate(R.id.action_HomeFragment_to_QueueFragment, Bundle().apply { putString("_id", queueId) })
    }

    override fun onQueueViewClick(view: View?, queue: Queue) {
        // The whole Queue travels in the directions, not just its id.
        findNavController().navigate(HomeToOrderDirections(queue))
    }

    override fun onToggle(queueId: String, isBookmarked: Boolean) {
        // Runs on the fragment's lifecycle scope, so the save is cancelled if the fragment is
        // destroyed first; only the post id is passed.
        lifecycleScope.launch { viewModel.database.savePin(queueId) }
    }

    override fun onSelectionChanged(images: Array<String>) {
        findNavController().navigate(R.id.action_HomeFragment_to_ImageFragment, Bundle().apply {
            // The image screen gets an empty title along with the post's image addresses.
            putString("title", "")
            putStringArray("images", images)
        })
    }

    override fun onQueueCancel(queue: Queue, postType: PostType) {
        when (postType) {
            // Only coloured-text posts open the share sheet; image posts, document posts and every
            // other type each go to their own q_2 call with the activity and the post.
            PostType.COLORED_TEXT -> QueueShareDialog().newInstance(queue).show(parentFragmentManager, "share_bottom_fragment")
            PostType.IMAGE -> q_2.g5(requireActivity(), queue)
            PostType.DOCS -> q_2.f5(requireActivity(), queue)
            else -> q_2.e5(requireActivity(), queue)
        }
    }

    override fun onQueueJoin(queue: Queue, postType: PostType) {
        // The copy dialog opens the same way whatever the post type.
        QueueCopyDialog().newInstance(queue).show(parentFragmentManager, "queue_dialog_fragment")
    }

    override fun onItemRemoved(videoId: String) {
        // The YouTube id goes to the player activity as the videoId extra.
        startActivity(Intent(activity, YTPlayerActivity::class.java).putExtra("videoId", videoId))
    }
}
