/*
 * Returning null makes OkHttp give up on the challenge and hand the 401 response back to the
 * caller.
 */
package app.sharednetwork

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/** Answers a server's 401: the app holds no credentials to retry with, so the call fails as is. */
class SharedClientHandler : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? = null
}
