package app.auth.register

internal suspend fun requestEmail(
    kind: Int,
    repository: AuthRepository,
    email: String
): Any? {
    // Both calls send the same body, with the email untrimmed.
    val map = mapOf(
        "email" to email,
        "app" to "london_landmarks_half_marathon_2"
    )

    // Kind 0 hands back the response, any other kind only sends the request
    return if (kind == 0) {
        repository.authApi.checkEmail(map)
    } else {
        repository.authApi.sendEmail(map)
        // Unit, not null, marks the send-only path.
        Unit
    }
}
