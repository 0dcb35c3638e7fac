/*
 * Gives the OS name and release string.
 */
package platform

import android.os.Build

/** The operating system the app runs on. */
class OsInformation(val name: String = "Android", val version: String = Build.VERSION.RELEASE) {
    companion object {
        /**
         * Built on first access with the default values, then reused.
         */
        val shared by lazy { OsInformation() }
    }
}
