/*
 * Java-callable helpers that format a zoned date with a pattern and open a URL through an
 * ACTION_VIEW intent.
 */
package util

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

object Extensions {
    /** Formats [date] with [pattern]. */
    @JvmStatic
    fun formatDate(pattern: String, date: ZonedDateTime): String = date.format(DateTimeFormatter.ofPattern(pattern))

    /** Opens [url] in the app that handles it. */
    @JvmStatic
    fun handleLink(fragment: Fragment, url: String) {
        // startActivity throws ActivityNotFoundException when no installed app handles the URI.
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
