/*
 * Opens the system chooser with a plain-text share message.
 */
package profilesetup

import android.content.Intent
import android.view.View
import base.BaseViewModel
import com.mylaps.eventapp.londonlandmarkshalf.R
import events.LiveEvent
import util.EventUtils

/** The share-profile step: hands the profile to the system's share sheet. */
class ShareProfileViewModel : BaseViewModel() {
    val shareComplete = LiveEvent<Unit>()

    fun share(view: View) {
        val context = view.context
        // The message is a string resource with the app's name inserted.
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, context.getString(R.string.profile_setup_share_profile_text, context.getString(R.string.app_name)))
        // A null title lets the chooser use its default heading.
        context.startActivity(Intent.createChooser(send, null))
        // Fires as soon as the chooser has started, not once the user has actually shared.
        EventUtils.fire(shareComplete)
    }
}
