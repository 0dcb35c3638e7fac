package app.participant.story

/** What a story card shows besides the participant: its title and three stats. */
class StoryData(
    @JvmField val title: String,
    @JvmField val primaryStat: String,
    @JvmField val secondaryStat: String,
    @JvmField val tertiaryStat: String,
)
