package app.sync

import app.api.SplitsApi

/** The participants' splits from the splits API. */
class SplitsRepository(val api: SplitsApi)

/** The source of participant splits. */
typealias ParticipantSplitsSource = SplitsRepository
