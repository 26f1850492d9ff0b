// kotlinx.android.synthetic accessors for res/layout/layout_item_empty_recyclerview.xml: each property finds its view by id.
package kotlinx.android.synthetic.main.layout_item_empty_recyclerview.view

import android.view.View
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.syrano.activesystems.R

/**
 * The receiver must be the inflated row, because from any other view the lookup finds nothing.
 */
val View.emptyCart: TextView get() = findViewById(R.id.emptyCart)
val View.btnAddProducts: MaterialButton get() = findViewById(R.id.btnAddProducts)
