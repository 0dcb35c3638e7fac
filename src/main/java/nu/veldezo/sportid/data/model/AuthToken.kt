/*
 * Sign-in models: a User needs only its id, with its other fields defaulting to null, and
 * UserToken carries AuthToken's two tokens beside the user.
 */
package nu.veldezo.sportid.data.model

/** The sign-in service's token pair. */
data class AuthToken(val access_token: String, val refresh_token: String)

data class User(
    val id: Long,
    val email: String? = null,
    val first_name: String? = null,
    val last_name: String? = null,
    val avatar: String? = null,
)

/** The answer to a registration: the new user with its tokens. */
data class UserToken(val access_token: String, val refresh_token: String, val user: User)
