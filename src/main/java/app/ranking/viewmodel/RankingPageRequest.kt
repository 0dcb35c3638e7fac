package app.ranking.viewmodel

/** A ranking page waiting to be loaded. */
class RankingPageRequest
