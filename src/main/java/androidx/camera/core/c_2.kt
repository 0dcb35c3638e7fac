package androidx.camera.core

import android.content.Context
import android.content.SharedPreferences

/** A static helper under the app's compiled name: q gives the app's default shared preferences. */
object c_2 {
    @JvmStatic
    fun q(context: Context): SharedPreferences =
        context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
}
