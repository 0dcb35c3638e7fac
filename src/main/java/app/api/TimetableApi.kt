package app.api

/** Held by TimetableRepository; no call of it is made yet. */
interface TimetableApi
