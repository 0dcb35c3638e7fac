package h70

import okhttp3.Authenticator
import okhttp3.EventListener
import okhttp3.Interceptor

/** OkHttp's client builder under its shrunk name: c interceptors, e event-listener factory, h authenticator. */
class a0_2 {
    @JvmField val c = ArrayList<Interceptor>()
    @JvmField var e: EventListener.Factory? = null
    @JvmField var h: Authenticator? = null
}
