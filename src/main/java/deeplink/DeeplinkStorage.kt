package deeplink

import android.app.Application

/** The app's store of a deeplink query, kept in its default preferences. */
class DeeplinkStorage(val application: Application)
