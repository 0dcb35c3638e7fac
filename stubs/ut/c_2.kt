// Stand-in for AndroidX ShareCompat.IntentBuilder under the app's compiled name.
package ut
import android.app.Activity
import android.content.Intent
import android.net.Uri
/**
 * Adds no calling-package extras, unlike ShareCompat.IntentBuilder.
 */
class c_2(val activity: Activity) {
    @JvmField var b: Intent = Intent(Intent.ACTION_SEND)
    @JvmField var c: CharSequence? = null
    fun q(uri: Uri) { b.putExtra(Intent.EXTRA_STREAM, uri) }
    fun k(): Intent = Intent.createChooser(b, c)
}
