/*
 * Retrofit declarations for sign-in and user endpoints. The request bodies are maps or raw request
 * bodies, which the configured converter serializes.
 */
package app.api

import nu.veldezo.sportid.data.model.AuthToken
import nu.veldezo.sportid.data.model.User
import nu.veldezo.sportid.data.model.UserToken
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.POST

interface AuthApi {
    /**
     * Returns an unexecuted Call, which the caller runs with execute or enqueue, unlike the
     * suspend methods here.
     */
    @POST("auth/refresh")
    fun refreshToken(@Body tokens: Map<String, String>): Call<AuthToken>

    @POST("auth/tokens")
    suspend fun registerTokens(@Body tokens: Map<String, String>)

    @POST("auth/email/check")
    suspend fun checkEmail(@Body request: Map<String, String>): Map<String, Boolean>

    @POST("auth/email/send")
    suspend fun sendEmail(@Body request: Map<String, String>)

    /**
     * JvmSuppressWildcards keeps Any from becoming a wildcard type, which Retrofit rejects in
     * parameter types.
     */
    @POST("auth/register")
    suspend fun register(@Body request: Map<String, @JvmSuppressWildcards Any>): UserToken
}

interface UserApi {
    @PATCH("user/avatar")
    suspend fun updateAvatar(@Body request: Map<String, String>): Response<User>

    @POST("user/avatar")
    suspend fun uploadAvatar(@Body image: RequestBody): Response<User>
}
