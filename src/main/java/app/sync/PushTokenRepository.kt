package app.sync

import app.config.ConfigBridge
import app.data.remote.PushTokenApi

/**
 * Gives PushTokenSender the API it uses to add and remove tokens.
 */
class PushTokenRepository(
    val pushTokenApi: PushTokenApi,
    val configBridge: ConfigBridge
)
