package app.sync

import app.api.CheerApi

/** Cheers sent through the cheer API. */
class CheerRepository(val cheerApi: CheerApi)
