/*
 * Finds the Application from any Context through Hilt's Contexts helper.
 */
package appcontext

import android.app.Application
import android.content.Context
import dagger.hilt.android.internal.Contexts

/** Gives the application a context belongs to (Hilt's application provision). */
object ApplicationProviders {
    fun provideApplication(context: Context): Application = Contexts.getApplication(context)
}
