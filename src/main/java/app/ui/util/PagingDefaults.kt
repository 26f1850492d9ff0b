package app.ui.util

import androidx.paging.PagedList

class PagingDefaults {
    companion object {
        /**
         * Page size 10, prefetch distance 5, no placeholders, first load 20, no size limit.
         */
        @JvmField val defaultConfig: PagedList.Config = PagedList.Config.Builder()
            .setPageSize(10)
            .setPrefetchDistance(5)
            .setEnablePlaceholders(false)
            .setInitialLoadSizeHint(20)
            .setMaxSize(Int.MAX_VALUE)
        .build()

        fun getDefaultConfig(): PagedList.Config = defaultConfig
    }
}
