package state

/** A finished call's result. */
class Success<out T>(val value: T)
