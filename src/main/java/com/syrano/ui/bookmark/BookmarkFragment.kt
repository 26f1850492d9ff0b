/*
 * Shows the user's bookmarked queues in a paged, pull-to-refresh list and answers the list's item
 * callbacks as a QueueListener. onCreate gets the view model and starts a load through its
 * boundary callback; onViewCreated then wires the RecyclerView, observes the paged list through
 * FeedObserver and ties the refresh spinner to the callback's loading state. FeedObserver swaps a
 * placeholder view in and out of frameLayoutBookmark and, after each delivery, signals on the view
 * model's source-factory lock. The remaining callbacks navigate, update a bookmark, log analytics
 * events or open share and copy dialogs.
 */
package com.syrano.ui.bookmark

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.paging.PagedList
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.syrano.activesystems.R
import com.syrano.data.model.Queue
import app.feed.queue.QueueFeedAdapter
import com.syrano.ui.MainActivity
import app.cart.help.QueueCopyDialog
import app.cart.help.QueueShareDialog
import com.syrano.ui.ytfullscreen.YTPlayerActivity
import com.syrano.utils.PostType
import app.listener.QueueListener
import app.bookmark.model.CartQueueViewModel as BookmarkViewModel
import app.home.HomeToOrderDirections
import com.syrano.ui.service.notifyAll
import d.i.a.b.d.n.q_2

class BookmarkFragment : Fragment(), QueueListener {
    private lateinit var bookmarkViewModel: BookmarkViewModel
    private lateinit var noBookmarksFound: View
    private var firebaseAnalytics: FirebaseAnalytics? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adding the itemDecorator variable as a divider between the RecyclerView rows.
        val dividerItemDecoration =
                DividerItemDecoration(requireView().findViewById<RecyclerView>(R.id.recyclerView).context,
                        DividerItemDecoration.VERTICAL)
        // Creating layoutManager variable and passing current context as an argument.
        val layoutManager = LinearLayoutManager(activity)
        // Inflated with no parent so that FeedObserver can attach it to frameLayoutBookmark and
        // detach it again; a fresh instance is made each time the view is recreated.
        noBookmarksFound = View.inflate(activity, R.layout.layout_no_bookmarks, null)


        // The adapter needs a non-null activity; without one, no list observer or adapter is set
        // up, but the refresh listener and spinner wiring below still run.
        if (activity != null) {
            val feedListAdapter = QueueFeedAdapter(activity!!, this)
            // Observing with viewLifecycleOwner stops deliveries once the view is destroyed, which
            // matters because FeedObserver reaches into the fragment's views through requireView.
            bookmarkViewModel.pagedList.observe(viewLifecycleOwner, FeedObserver(feedListAdapter,
                    this, layoutManager, dividerItemDecoration))
            requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager
            // Adding the itemDecoration reference variable as an argument to the itemDecoration method.
            requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(dividerItemDecoration)
            // Setting the recyclerView adapter to the feedListAdapter.
            requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = feedListAdapter
            // Clearing the item animator turns off RecyclerView's default add, remove and change
            // animations for this list.
            requireView().findViewById<RecyclerView>(R.id.recyclerView).itemAnimator = null

        }

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            // A swipe reloads through the same boundary callback used in onCreate; the non-null
            // assertion throws if the view model has no callback.
            bookmarkViewModel.boundaryCallback!!.refresh()
        }
        // The spinner mirrors the callback's loading flag, so it stops whenever loading ends,
        // whether the refresh came from a swipe or from onCreate.
        bookmarkViewModel.boundaryCallback!!.loading.observe(viewLifecycleOwner, Observer { isLoading: Boolean -> requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = isLoading })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The casts require the host to be MainActivity and throw otherwise; both the navigation
        // and the bottom bar are hidden while this screen is shown.
        setHasOptionsMenu(true)
        (activity as MainActivity).setNavigationVisible(false)
        (activity as MainActivity).bottomNavigation.visibility = View.GONE
        // Get ViewModel from this Fragment
        bookmarkViewModel = ViewModelProvider(this).get(BookmarkViewModel::class.java)
        // Loading starts once per fragment creation rather than on every view recreation, so
        // returning from the back stack does not reload by itself.
        bookmarkViewModel.boundaryCallback!!.refresh()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_bookmark, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onTextClick(queueId: String) {
        (activity as MainActivity).setNavigationVisible(false)
        findNavController().navigate(R.id.action_BookmarkFragment_to_QueueFragment, Bundle().apply {
            // queueId is a non-null String, so "_id" is always put into the bundle.
            queueId.let { putString("_id", queueId) }
        })
    }

    override fun onQueueViewClick(view: View, queue: Queue) {
        // The Queue travels to navigation_order inside the arguments bundle built by
        // HomeToOrderDirections.
        findNavController().navigate(R.id.navigation_order, HomeToOrderDirections(queue).getArguments())
    }

    override fun onToggle(queueId: String, isBookmarked: Boolean) {
        // Only the id reaches the view model; the isBookmarked flag is not passed on.
        bookmarkViewModel.updateBookmark(queueId)
    }

    override fun onSelectionChanged(images: Array<String>) {
        // The title is always an empty string, and because images is non-null the array is always
        // put.
        findNavController().navigate(R.id.action_BookmarkFragment_to_ImageFragment, Bundle().apply {
            "".let { putString("title", "") }
            images?.let { putStringArray("images", images) }
        })

    }

    override fun onQueueCancel(queue: Queue, postType: PostType) {
        // The analytics instance is fetched anew on each share; when the fragment is detached it
        // stays null and logEvent is skipped through the safe call.
        firebaseAnalytics = activity?.let { FirebaseAnalytics.getInstance(it) }
        val b = Bundle()
        b.putString(FirebaseAnalytics.Param.ITEM_ID, queue._id)
        // Every branch logs "queue_share" with its own content type; the action then depends on
        // the type: COLORED_TEXT opens QueueShareDialog, IMAGE calls g5, DOCS shows a snackbar
        // then calls f5, and all other types call e5, so a LINK post logs "link" and calls e5.
        when (postType) {
            PostType.TEXT -> {
                //For analytics purpose
                b.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "text")
                firebaseAnalytics?.logEvent("queue_share", b)
                activity?.let { q_2.e5(it, queue) }
            }
            PostType.COLORED_TEXT -> {
                //For analytics purpose
                b.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "colored_text")
                firebaseAnalytics?.logEvent("queue_share", b)
                val queueDialogFragment: QueueShareDialog = QueueShareDialog().newInstance(queue)
                // The dialog is shown through the parent fragment manager under the tag
                // "share_bottom_fragment".
                queueDialogFragment.show(parentFragmentManager, "share_bottom_fragment")

            }
            PostType.IMAGE -> {
                //For analytics purpose
                b.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image")
                firebaseAnalytics?.logEvent("queue_share", b)
                activity?.let { q_2.g5(it, queue) }

            }
            PostType.LINK -> {
                //For analytics purpose
                b.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "link")
                firebaseAnalytics?.logEvent("queue_share", b)
                activity?.let { q_2.e5(it, queue) }
            }

            PostType.AUDIO -> {
                //For analytics purpose
                b.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "audio")
                firebaseAnalytics?.logEvent("queue_share", b)
                activity?.let { q_2.e5(it, queue) }
            }

            PostType.DOCS -> {
                //For analytics purpose
                b.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "document")
                firebaseAnalytics?.logEvent("queue_share", b)
                // The snackbar appears only while the fragment still has a view; the call to f5 is
                // made either way whenever the activity is present.
                view?.let { Snackbar.make(it, "Downloading document for sharing", Snackbar.LENGTH_LONG).show() }
                activity?.let { q_2.f5(it, queue) }
            }

            PostType.MAP_ONLY -> {
                //For analytics purpose
                b.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "map_only")
                firebaseAnalytics?.logEvent("queue_share", b)
                activity?.let { q_2.e5(it, queue) }
            }

            PostType.UNKNOWN -> {
                //For analytics purpose
                b.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "unknown")
                firebaseAnalytics?.logEvent("queue_share", b)
                activity?.let { q_2.e5(it, queue) }
            }
            PostType.YOUTUBE -> {
                //For analytics purpose
                b.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "youtube")
                firebaseAnalytics?.logEvent("queue_share", b)
                activity?.let { q_2.e5(it, queue) }
            }
        }
    }

    override fun onQueueJoin(queue: Queue, postType: PostType) {
        val b = Bundle()
        b.putString(FirebaseAnalytics.Param.ITEM_ID, queue._id)
        // This when only picks the CONTENT_TYPE value; the dialog below is shown for every post
        // type.
        when (postType) {
            PostType.TEXT -> {
                //For analytics purpose
                b.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "text")

            }
            PostType.COLORED_TEXT -> {
                //For analytics purpose
                b.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "colored_text")

            }
            PostType.IMAGE -> {
                //For analytics purpose
                b.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image")

            }
            PostType.LINK -> {
                //For analytics purpose
                b.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "link")
            }

            PostType.AUDIO -> {
                //For analytics purpose
                b.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "audio")
            }

            PostType.DOCS -> {
                //For analytics purpose
                b.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "document")
            }

            PostType.MAP_ONLY -> {
                //For analytics purpose
                b.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "map_only")
            }

            PostType.UNKNOWN -> {
                //For analytics purpose
                b.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "unknown")
            }
            PostType.YOUTUBE -> {
                //For analytics purpose
                b.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "youtube")
            }
        }
        // firebaseAnalytics is assigned only in onQueueCancel, so this event is logged only after
        // a share has already run in this fragment instance.
        firebaseAnalytics?.logEvent("queue_more_button", b)
        // A new QueueCopyDialog carrying the queue is created and shown under the tag
        // "queue_dialog_fragment" on each call.
        val queueDialogFragment: QueueCopyDialog = QueueCopyDialog().newInstance(queue)
        queueDialogFragment.show(parentFragmentManager, "queue_dialog_fragment")
    }

    override fun onItemRemoved(videoId: String) {
        // Open YT Fullscreen Video Activity
        val i = Intent(activity, YTPlayerActivity::class.java)
        // The player activity reads the id under the "videoId" extra; the activity is started only
        // if the fragment is still attached.
        i.putExtra("videoId", videoId)
        activity?.startActivity(i)
    }

    /**
     * Receives each new paged list, keeps the empty-state placeholder in step with it and hands it
     * to the adapter.
     */
    private class FeedObserver(
            private val adapter: QueueFeedAdapter,
            private val fragment: BookmarkFragment, layoutManager: LinearLayoutManager,
            divider: DividerItemDecoration
    ) : Observer<PagedList<Queue>> {
        // This method is called when live data observe this function is notified
        override fun onChanged(feedList: PagedList<Queue>) {
            // An empty list also shows the placeholder; the adapter gets it too, so no removed
            // bookmark stays on screen.
            if (feedList.isEmpty()) {
                // The index check keeps the placeholder from being added twice, since adding a
                // view that already has a parent throws.
                if (fragment.requireView().findViewById<FrameLayout>(R.id.frameLayoutBookmark).indexOfChild(fragment.noBookmarksFound) == -1)
                    fragment.requireView().findViewById<FrameLayout>(R.id.frameLayoutBookmark).addView(fragment.noBookmarksFound)
                // The empty list is still submitted, so rows from an earlier non-empty list do not
                // remain on screen.
                adapter.submitList(feedList)
            } else {
                // removeView does nothing when the placeholder is not attached, so this branch
                // needs no check.
                fragment.requireView().findViewById<FrameLayout>(R.id.frameLayoutBookmark).removeView(fragment.noBookmarksFound)
                adapter.submitList(feedList)
            }
            // Runs after every delivery, empty or not, and holds the monitor of sourceFactory.lock
            // while calling notifyAll on that same object.
            synchronized(fragment.bookmarkViewModel.sourceFactory.lock) { fragment.bookmarkViewModel.sourceFactory.lock.notifyAll() }
        }
    }
}
