package navhost

/** An observer built by [kind] for a navigation host and one of its back-stack entries. */
class BackStackEntryObserver(val kind: Int, val host: Any?, val entry: Any?)
