package app.feed.queue

/**
 * What a tap on a feed row asks for.
 */
enum class QueueFeedActionTypes {
    /**
     * Constants compare by identity. Ordinals shift if a value is inserted before others.
     */
    TEXT, TEXT_BACKGROUND, LINK_SHARE, MORE, ORDERACTION, BOOKMARK, DOWNLOAD
}
