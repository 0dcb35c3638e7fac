package store

/** Values kept by key. */
class ValueStore(val values: MutableMap<Any?, Any?>)
