package androidx.camera.core

/** A capture request's result, as the app's compiled code names it. */
class u_2(@JvmField val m: Any?)
