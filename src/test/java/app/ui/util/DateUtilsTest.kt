/*
 * Checks DateUtils' parsing of ISO instants and its time-ago labels.
 */
package app.ui.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

class DateUtilsTest {

    private fun ago(millis: Long) = Date(System.currentTimeMillis() - millis)

    @Test
    fun parsesIsoTimesAsUtc() {
        // The Z suffix must be read as UTC, so the expected epoch milliseconds hold in any host
        // time zone. Text in another format and null both give null.
        assertEquals(1578220200000L, DateUtils.parseIsoDate("2020-01-05T10:30:00.000Z")!!.time)
        assertNull(DateUtils.parseIsoDate("5 Jan 2020"))
        assertNull(DateUtils.parseIsoDate(null))
    }

    @Test
    fun timeLabels() {
        assertEquals("", DateUtils.timeAgo(null))
        assertEquals("just now", DateUtils.timeAgo(ago(30_000)))
        // within the current month the label is relative, else the date is shown
        val minutes = ago(10 * 60_000L)
        val hours = ago(3 * 3_600_000L)
        // Near the start of a month or year, ten minutes or three hours ago can fall in the
        // previous one. The expectation then switches to the formatted date, so the test does not
        // fail on those days.
        fun relative(date: Date, label: String) = when {
            DateUtils.yearFormat.format(date) != DateUtils.yearFormat.format(Date()) -> DateUtils.yearAgoFormat.format(date)
            DateUtils.monthFormat.format(date) != DateUtils.monthFormat.format(Date()) -> DateUtils.monthAgoFormat.format(date)
            else -> label
        }
        assertEquals(relative(minutes, "10 minutes ago"), DateUtils.timeAgo(minutes))
        assertEquals(relative(hours, "3 hours ago"), DateUtils.timeAgo(hours))
        // another year shows the full date with the year
        val label = DateUtils.timeAgo(DateUtils.parseIsoDate("2019-01-05T12:00:00.000Z"))
        // The day may differ by one either way because the label uses the host's local time zone,
        // which can move a midday UTC instant across midnight.
        assertTrue(label, label.matches(Regex("0[456] Jan 2019 at \\d{1,2}:\\d\\d[AP]M")))
    }
}
