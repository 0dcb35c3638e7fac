package nu.veldezo.event_core.feature.mibenix

/** The tabs of the fan hub. */
enum class MibenixTab { CHEERS, MESSAGES }
