package jf

import android.app.Activity
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.realtime.Realtime
import io.github.jan.supabase.realtime.realtime

/** Shrunk helpers: A gives the Supabase client's realtime plugin. */
object h_2 {
    fun A(client: SupabaseClient): Realtime = client.realtime
    /** Navigates through the activity's NavController. */
    fun P(activity: Activity, directions: NavDirections) = Navigation.findNavController(activity, android.R.id.content).navigate(directions)
}
