package app.sync

/** The participant's selfies, one per app. */
class SelfieRepository
