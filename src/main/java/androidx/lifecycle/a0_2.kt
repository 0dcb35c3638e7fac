package androidx.lifecycle

/** An observer built by [kind] for a navigation host and one of its back-stack entries. */
class a0_2(val kind: Int, val host: Any?, val entry: Any?)
