package app.home

/**
 * How the home feed shows its next load; kept by the view model so it outlives the fragment's view.
 */
class FeedState {
    /** "0" shows list changes without item animations. */
    var mode = ""

    /** Set when a refresh starts, so that the load it brings shows the new-posts banner. */
    var animateOnLoad = false
}
