// kotlinx.android.synthetic accessors for res/layout/fragment_order_list.xml: each property finds its view by id.
package kotlinx.android.synthetic.main.fragment_order_list.view

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.syrano.activesystems.R

/**
 * Each getter searches the receiver and its descendants by id on every read and caches nothing.
 * The receiver must be the inflated fragment root or an ancestor, and repeated use is best held in
 * a local.
 */
val View.recyclerViewOrders: RecyclerView get() = findViewById(R.id.recyclerViewOrders)
val View.progress_circular: ProgressBar get() = findViewById(R.id.progress_circular)
val View.noView: TextView get() = findViewById(R.id.noView)
val View.refreshOrder: SwipeRefreshLayout get() = findViewById(R.id.refreshOrder)
