package navhost

/** A navigation host whose back-stack entries are watched. */
interface NavigatorHost
