package app.api

/** Held by TimelineRepository; no call of it is made yet. */
interface TimelineApi
