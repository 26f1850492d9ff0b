package app.ui.util

import t.v.h

class PagingDefaults {
    companion object {
        /**
         * Positional arguments to h.e; their meaning is set by h.e itself, so keep this order.
         */
        val defaultConfig: h.e = h.e(
            10,
            5,
            false,
            20,
            Int.MAX_VALUE
        )
    }
}
