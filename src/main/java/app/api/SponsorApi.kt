package app.api

/** Held by SponsorRepository; no call of it is made yet. */
interface SponsorApi
