/*
 * Registers and removes push tokens, each by POSTing a map of strings.
 */
package app.api

import retrofit2.http.Body
import retrofit2.http.POST

interface PushTokenApi {
    @POST("push-tokens")
    suspend fun addUserToken(@Body request: Map<String, String>)

    @POST("push-tokens/delete")
    suspend fun removeUserToken(@Body request: Map<String, String>)
}
