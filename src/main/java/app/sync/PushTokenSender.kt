package app.sync

/**
 * Registers ([add] is true) or removes the push [token] for this app.
 */
class PushTokenSender(
    private val repository: PushTokenRepository,
    private val token: String,
    private val add: Boolean
) {
    suspend operator fun invoke(): Any? {
        val userTokenRequest = mapOf(
            "token" to token,
            "device" to "android",
            "app" to "sample_city_run_2"
        )

        // Adding always returns Unit whatever the API answers; removing returns the API result.
        return if (add) {
            repository.pushTokenApi.addUserToken(userTokenRequest)
            Unit
        } else {
            repository.pushTokenApi.removeUserToken(userTokenRequest)
        }
    }
}
