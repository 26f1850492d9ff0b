/*
 * Shows one queue's feed in a RecyclerView and handles the item actions reported through
 * QueueListener. onCreate hides the activity's navigation and floating button and creates
 * QueueViewModel. onViewCreated then passes the navigation argument id to the view model, binds a
 * QueueFeedAdapter and observes the queue list, the loading flag and the refresh state. Item
 * callbacks log Firebase Analytics events, show bottom dialogs, start the YouTube player activity
 * or navigate to the image and order screens. The fragment lifecycle runs onCreate before
 * onViewCreated, so the view model always exists by the time the view code uses it.
 */
package com.syrano.ui.queue

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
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
import app.home.HomeToOrderDirections
import app.queue.QueueFragmentArgs
import app.queue.QueueViewModel

import d.i.a.b.d.n.q_2

/**
 * The fragment is passed to QueueFeedAdapter as that adapter's listener argument.
 */
class QueueFragment : androidx.fragment.app.Fragment(), QueueListener {

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var queueViewModel: QueueViewModel
    /**
     * Read lazily from the fragment's arguments on first access; only its id is used, in
     * onViewCreated.
     */
    private val args by navArgs<QueueFragmentArgs>()
    /**
     * Set only inside onQueueCancel; until that runs it is null, and every ?.logEvent call here
     * does nothing.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private var preferences: SharedPreferences? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(activity as MainActivity) {
            supportActionBar?.title = getString(R.string.menu_queue)
        }

        // Writes the navigation argument into the view model's queueId LiveData before any
        // observers are attached below.
        queueViewModel.queueId.value = args.id
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val context = recyclerView.context

        val dividerItemDecoration = DividerItemDecoration(
            context,
            DividerItemDecoration.VERTICAL
        )
        val layoutManager = LinearLayoutManager(activity)

        // The whole list setup sits inside this block, so it is skipped if the fragment has no
        // activity at this point.
        activity?.let { activity ->
            preferences = activity.getSharedPreferences("AppPreference", Context.MODE_PRIVATE)
            val _adapter = QueueFeedAdapter(activity, this)

            requireView().findViewById<RecyclerView>(R.id.recyclerView).let { rView ->
                rView.layoutManager = layoutManager

                with(requireView().findViewById<RecyclerView>(R.id.recyclerView)) {
                    addItemDecoration(dividerItemDecoration).let {
                        this.adapter = _adapter
                    }
                }

                // Tied to viewLifecycleOwner, so the observer is removed when the view is
                // destroyed and re-added when the view is recreated. Clearing itemAnimator on each
                // emission turns off change animations for every later list update.
                queueViewModel.queues.observe(viewLifecycleOwner, Observer {
                    rView.itemAnimator = null
                    // An empty list is shown as it is; the progress indicator stays until a post
                    // arrives or the fetch ends.
                    if (it.isNotEmpty()) {
                        requireView().findViewById<ProgressBar>(R.id.progress_circular).visibility =
                            View.GONE
                        _adapter.submitList(it)
                    } else _adapter.submitList(it)
                })
                // Only an explicit false hides the spinner; true or null leaves it showing. This
                // covers an empty result, which the list observer above does not hide.
                queueViewModel.queueBoundary.loading.observe(viewLifecycleOwner, Observer {
                    if (it == false) requireView().findViewById<ProgressBar>(R.id.progress_circular).visibility = View.GONE
                })
            }

        }

        // On a swipe, asks the boundary to refresh, then mirrors its isRefreshing LiveData onto
        // the spinner so the indicator stops when the boundary reports false.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
            .setOnRefreshListener {
                queueViewModel.queueBoundary.refresh()
                queueViewModel.queueBoundary.isRefreshing.observe(viewLifecycleOwner) {
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing =
                        it
                }

            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Only the id reaches bookmarkQueue; the isBookmarked value from the caller is not passed on.
     */
    override fun onToggle(queueId: String, isBookmarked: Boolean) {

        queueViewModel.bookmarkQueue(queueId)

    }

    override fun onTextClick(queueId: String) {
    }

    /**
     * Opens the image screen with an empty title and the selected image paths under the keys
     * "title" and "images".
     */
    override fun onSelectionChanged(images: Array<String>) {
        findNavController().navigate(
            R.id.action_QueueFragment_to_ImageFragment,
            bundleOf(
                "title" to "",
                "images" to images
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, the fragment's options menu callbacks are not invoked.
        setHasOptionsMenu(true)
        (activity as MainActivity).setNavigationVisible(false)
        (activity as MainActivity).getFab().visibility = View.GONE
        // The provider is scoped to this fragment, so the same QueueViewModel survives
        // configuration changes while the fragment stays alive.
        queueViewModel = ViewModelProvider(this).get(QueueViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(
            R.layout.fragment_queue, container, false
        )
    }

    /**
     * Despite the callback's name, this starts YTPlayerActivity and passes the given id under the
     * "videoId" extra.
     */
    override fun onItemRemoved(videoId: String) {
        val intent = Intent(activity, YTPlayerActivity::class.java).apply {
            putExtra("videoId", videoId)
        }
        activity?.startActivity(intent)
    }

    override fun onQueueCancel(queue: Queue, postType: PostType) {

        // FirebaseAnalytics.getInstance returns a shared instance, so calling it on every cancel
        // does not create new trackers. It stays null if the fragment is detached.
        firebaseAnalytics = activity?.let { FirebaseAnalytics.getInstance(it) }

        // Every branch logs "queue_share" with item_id and a content_type string, then hands off.
        // COLORED_TEXT shows QueueShareDialog, DOCS shows a snackbar and then calls q_2.f5, IMAGE
        // calls q_2.g5, and every other type calls q_2.e5.
        when (postType) {
            PostType.COLORED_TEXT -> {
                firebaseAnalytics?.logEvent("queue_share", Bundle().apply {
                    putString("item_id", queue._id)
                    putString("content_type", "colored_text")
                })
                QueueShareDialog().newInstance(queue).show(parentFragmentManager, "share_bottom_fragment")
            }
            PostType.DOCS -> {
                firebaseAnalytics?.logEvent("queue_share", Bundle().apply {
                    putString("item_id", queue._id)
                    putString("content_type", "document")
                })
                // The snackbar needs a view to attach to, so it is skipped once the view is gone;
                // the q_2.f5 call below still runs if the activity exists.
                view?.let {
                    Snackbar.make(
                        it,
                        "Downloading document for sharing",
                        Snackbar.LENGTH_LONG
                    ).show()
                }

                // Passes the activity as the first argument; nothing happens when the fragment is
                // detached.
                activity?.let { q_2.f5(it, queue) }
            }
            PostType.AUDIO -> {
                firebaseAnalytics?.logEvent("queue_share", Bundle().apply {
                    putString("item_id", queue._id)
                    putString("content_type", "audio")
                })
                activity?.let { q_2.e5(it, queue) }
            }
            PostType.TEXT -> {
                firebaseAnalytics?.logEvent("queue_share", Bundle().apply {
                    putString("item_id", queue._id)
                    putString("content_type", "text")
                })
                activity?.let { q_2.e5(it, queue) }
            }
            PostType.LINK -> {
                firebaseAnalytics?.logEvent("queue_share", Bundle().apply {
                    putString("item_id", queue._id)
                    putString("content_type", "link")
                })
                activity?.let { q_2.e5(it, queue) }
            }
            PostType.MAP_ONLY -> {
                firebaseAnalytics?.logEvent("queue_share", Bundle().apply {
                    putString("item_id", queue._id)
                    putString("content_type", "map_only")
                })
                activity?.let { q_2.e5(it, queue) }
            }
            PostType.IMAGE -> {
                firebaseAnalytics?.logEvent("queue_share", Bundle().apply {
                    putString("item_id", queue._id)
                    putString("content_type", "image")
                })
                activity?.let { q_2.g5(it, queue) }
            }
            PostType.UNKNOWN -> {
                firebaseAnalytics?.logEvent("queue_share", Bundle().apply {
                    putString("item_id", queue._id)
                    putString("content_type", "unknown")
                })
                activity?.let { q_2.e5(it, queue) }
            }
            PostType.YOUTUBE -> {
                firebaseAnalytics?.logEvent("queue_share", Bundle().apply {
                    putString("item_id", queue._id)
                    putString("content_type", "youtube")
                })
                activity?.let { q_2.e5(it, queue) }
            }
        }
    }

    /**
     * Logs "queue_more_button" with the item id and a content type taken from postType. The DOCS
     * type is logged as "document", matching the share event above.
     */
    override fun onQueueJoin(queue: Queue, postType: PostType) {
        firebaseAnalytics?.logEvent("queue_more_button", Bundle().apply {
            putString("item_id", queue._id)
            // The when covers all nine PostType values, so each event carries a content type.
            when (postType) {
                PostType.LINK -> {
                    putString(FirebaseAnalytics.Param.CONTENT_TYPE, "link")
                }
                PostType.YOUTUBE -> {
                    putString(FirebaseAnalytics.Param.CONTENT_TYPE, "youtube")
                }
                PostType.AUDIO -> {
                    putString(FirebaseAnalytics.Param.CONTENT_TYPE, "audio")
                }
                PostType.MAP_ONLY -> {
                    putString(FirebaseAnalytics.Param.CONTENT_TYPE, "map_only")
                }
                PostType.IMAGE -> {
                    putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image")
                }
                PostType.TEXT -> {
                    putString(FirebaseAnalytics.Param.CONTENT_TYPE, "text")
                }
                PostType.COLORED_TEXT -> {
                    putString(FirebaseAnalytics.Param.CONTENT_TYPE, "colored_text")
                }
                PostType.UNKNOWN -> {
                    putString(FirebaseAnalytics.Param.CONTENT_TYPE, "unknown")
                }
                PostType.DOCS -> {
                    putString(FirebaseAnalytics.Param.CONTENT_TYPE, "document")
                }
            }
        })

        // The copy dialog opens for every post type, after the event is logged, using the
        // "queue_dialog_fragment" tag.
        QueueCopyDialog().newInstance(queue).show(parentFragmentManager, "queue_dialog_fragment")
    }

    /**
     * Builds the destination bundle from HomeToOrderDirections(queue) and navigates with this
     * fragment's action id; the clicked view itself is not used.
     */
    override fun onQueueViewClick(view: View, queue: Queue) {
        findNavController().navigate(R.id.action_navigation_queue_to_navigation_order, HomeToOrderDirections(queue).getArguments())
    }


}
