/*
 * Holds the push token API and the config bridge used by token senders.
 */
package app.sync

import app.config.ConfigBridge
import app.api.PushTokenApi

class PushTokenRepository(
    val pushTokenApi: PushTokenApi,
    val configBridge: ConfigBridge
)
