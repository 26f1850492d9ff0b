// kotlinx.android.synthetic accessors for res/layout/activity_maps.xml: each property finds its view by id.
package kotlinx.android.synthetic.main.activity_maps

import android.app.Activity
import android.widget.Button
import com.syrano.activesystems.R

/**
 * Each read calls findViewById again, and nothing is cached.
 */
val Activity.btnSelectLoc: Button get() = findViewById(R.id.btnSelectLoc)
