package preferences

import android.content.Context
import android.content.SharedPreferences

/** The app's default shared preferences; [init] is called once by the Application. */
object AppPreferences {
    lateinit var defaultPreferences: SharedPreferences
        private set

    fun init(context: Context) {
        defaultPreferences = context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
    }
}
