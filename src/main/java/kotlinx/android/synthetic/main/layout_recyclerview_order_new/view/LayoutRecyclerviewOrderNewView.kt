// kotlinx.android.synthetic accessors for res/layout/layout_recyclerview_order_new.xml: each property finds its view by id.
package kotlinx.android.synthetic.main.layout_recyclerview_order_new.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.syrano.activesystems.R

/**
 * Each getter runs findViewById from the receiver down on every access, with no cache. A row
 * binder that reads several fields should call them on the item root.
 */
val View.txtName: TextView get() = findViewById(R.id.txtName)
val View.txtMobileNumber: TextView get() = findViewById(R.id.txtMobileNumber)
val View.txtOrderId: TextView get() = findViewById(R.id.txtOrderId)
val View.txtAmount: TextView get() = findViewById(R.id.txtAmount)
val View.txtTime: TextView get() = findViewById(R.id.txtTime)
val View.txtPaymentStatus: TextView get() = findViewById(R.id.txtPaymentStatus)
/**
 * Property names match the layout ids one for one, so renaming an id in the XML means renaming the
 * matching property.
 */
val View.txtStatusN: TextView get() = findViewById(R.id.txtStatusN)
val View.imgPostN: ImageView get() = findViewById(R.id.imgPostN)
