/*
 * Checks QueueFeedAdapter under Robolectric: the view type chosen for each kind of post, the save
 * label on a reused row rebound to another post, and the post kind reported by share clicks. Posts
 * come from one builder, go into a PagedList that loads synchronously on the calling thread, and
 * are handed over with submitList. The listener records only onQueueCancel, which is where the
 * share clicks are expected to arrive.
 */
package app.feed.queue

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syrano.activesystems.R
import androidx.paging.PagedList
import androidx.paging.PositionalDataSource
import app.listener.QueueListener
import com.syrano.data.model.Attachments
import com.syrano.data.model.Queue
import com.syrano.utils.PostType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QueueFeedAdapterTest {

    /**
     * Queue is built by position, and desc is passed in two positions, so posts need distinct
     * text. Each type string becomes one attachment of that type. types comes after defaulted
     * parameters, so callers pass it by name with a spread array.
     */
    private fun post(desc: String, bg: String = "", loc: String = "", vararg types: String) = Queue(
        desc, "u", desc, "", loc, bg, types.map { Attachments(it, "$it.file", "/$it") }, "", "", "", "", "", "", "",
        null, emptyList(), 0L, false, false
    )

    /**
     * loadInitial hands over every item at position 0 with the full count, and loadRange returns
     * nothing, so the list holds exactly the given posts.
     */
    private fun pagedList(items: List<Queue>): PagedList<Queue> {
        val source = object : PositionalDataSource<Queue>() {
            override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<Queue>) =
                callback.onResult(items, 0, items.size)
            override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<Queue>) =
                callback.onResult(emptyList())
        }
        // With placeholders off and both executors running tasks inline, the list is complete as
        // soon as build returns, and the assertions need no waiting.
        return PagedList.Builder(source, PagedList.Config.Builder().setPageSize(20).setEnablePlaceholders(false).build())
            .setNotifyExecutor { it.run() }.setFetchExecutor { it.run() }.build()
    }

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val shared = ArrayList<PostType>()
    private val listener = object : QueueListener {
        override fun onQueueViewClick(itemView: View, queue: Queue) {}
        override fun onToggle(subscription: String, isSubscribed: Boolean) {}
        override fun onItemRemoved(subscription: String) {}
        override fun onTextClick(suggestion: String) {}
        override fun onSelectionChanged(selectedIds: Array<String>) {}
        override fun onQueueJoin(queueItem: Queue, linkType: PostType) {}
        override fun onQueueCancel(queueItem: Queue, linkType: PostType) { shared.add(linkType) }
    }

    @Test
    fun viewTypePerPostKind() {
        // Each pair is a post and the view type expected at its index. A background colour wins
        // over a link and an image (1). A bare link gives 2, several images 3, a pdf or doc 5, and
        // a video link 6. A channel link or a location gives 100, and a lone price attachment
        // falls back to 0.
        val expected = listOf(
            post("plain words") to 0,
            post("quote", bg = "#336699") to 1,
            post("quote with https://example.org", bg = "#336699", types = *arrayOf("image")) to 1,
            post("read https://example.org/page") to 2,
            post("photos", types = *arrayOf("image", "image")) to 3,
            post("price list", types = *arrayOf("image", "pdf")) to 5,
            post("", types = *arrayOf("doc")) to 5,
            post("watch https://youtu.be/dQw4w9WgXcQ") to 6,
            post("see https://www.youtube.com/channel/abc") to 100,
            post("we are here", loc = "12.97,77.59") to 100,
            post("price only", types = *arrayOf("price")) to 0
        )
        val adapter = QueueFeedAdapter(activity, listener)
        adapter.submitList(pagedList(expected.map { it.first }))
        // The post description is the failure message, so a mismatch names the post that broke.
        expected.forEachIndexed { i, (queue, type) -> assertEquals(queue.post_desc, type, adapter.getItemViewType(i)) }
    }

    @Test
    fun aRowBoundAgainShowsWhetherItsNewPostIsSaved() {
        val kinds = listOf(post("plain words"), post("quote", bg = "#336699"), post("photos", types = *arrayOf("image")),
            post("", types = *arrayOf("doc")), post("we are here", loc = "12.97,77.59"))
        // Each kind appears twice in a row: a bookmarked copy with a changed id at the even index,
        // then the unbookmarked original.
        val posts = kinds.flatMap { listOf(it.copy(_id = it._id + " saved", bookmarked = true), it) }
        val adapter = QueueFeedAdapter(activity, listener)
        adapter.submitList(pagedList(posts))
        val parent = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        for (i in posts.indices step 2) {
            // One holder per kind is bound first to the saved post and then to the unsaved one. A
            // binder that only sets the label when bookmarked would leave "Saved" showing.
            val holder = adapter.createViewHolder(parent, adapter.getItemViewType(i))
            adapter.bindViewHolder(holder, i)
            assertEquals("Saved", holder.itemView.findViewById<TextView>(R.id.textViewSave).text.toString())
            adapter.bindViewHolder(holder, i + 1)
            assertEquals(posts[i]._id, "Save", holder.itemView.findViewById<TextView>(R.id.textViewSave).text.toString())
        }
    }

    @Test
    fun shareAndMoreNameThePostKind() {
        val recyclerView = RecyclerView(activity)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        activity.setContentView(recyclerView)
        val adapter = QueueFeedAdapter(activity, listener)
        recyclerView.adapter = adapter
        adapter.submitList(pagedList(listOf(post("quote", bg = "#336699"), post("timetable", types = *arrayOf("pdf")))))
        // The RecyclerView is measured and laid out by hand, 4000 px tall, so both rows are
        // created and bound and getChildAt(1) exists.
        recyclerView.measure(0, 0)
        recyclerView.layout(0, 0, 480, 4000)
        // The first row is clicked on its share icon and the second on its share text, so both
        // targets are covered. The kinds must arrive in that order.
        recyclerView.getChildAt(0).findViewById<View>(R.id.imageViewShare).performClick()
        recyclerView.getChildAt(1).findViewById<View>(R.id.textViewShare).performClick()
        assertEquals(listOf(PostType.COLORED_TEXT, PostType.DOCS), shared)
    }
}
