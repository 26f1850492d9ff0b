package app.video

import java.util.regex.Pattern

// youtu.be/<id>, youtube.com/watch?v=<id>, /embed/<id>, /v/<id>, /shorts/<id>
private val videoIdPattern = Pattern.compile(
    "(?:youtu\\.be/|youtube(?:-nocookie)?\\.com/(?:watch\\?(?:.*&)?v=|embed/|v/|shorts/))([\\w-]{11})",
    Pattern.CASE_INSENSITIVE
)

/**
 * The 11-character video id of a YouTube address, or an empty string when the address has none.
 */
fun getYoutubeVideoId(url: String): String {
    val matcher = videoIdPattern.matcher(url)
    return if (matcher.find()) matcher.group(1) ?: "" else ""
}
