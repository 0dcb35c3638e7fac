/*
 * Registers a new account through the auth API and saves the returned user before it hands the
 * token back.
 */
package app.auth.register

import nu.veldezo.shared.data.model.Gender
import nu.veldezo.sportid.data.model.UserToken

internal suspend fun registerUser(
    repository: AuthRepository,
    email: String,
    password: String,
    dateOfBirth: String,
    gender: Gender,
    country: String,
    firstName: String,
    lastName: String
): UserToken {
    // Email and password are trimmed so stray whitespace is not sent, while the other fields go
    // through as given, including the gender object.
    val token = repository.authApi.register(
        mapOf(
            "email" to email.trim(),
            "password" to password.trim(),
            "date_of_birth" to dateOfBirth,
            "gender" to gender,
            "country" to country,
            "first_name" to firstName,
            "last_name" to lastName,
            "app" to "london_landmarks_half_marathon_2"
        )
    )

    repository.saveUser(token.user)
    return token
}
