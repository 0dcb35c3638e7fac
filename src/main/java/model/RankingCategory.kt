package model

import com.mylaps.eventapp.londonlandmarkshalf.R

/** A ranking category a participant's result is shown in; [titleRes] names it. */
open class RankingCategory(val titleRes: Int)

/** The overall ranking. */
object OverallCategory : RankingCategory(R.string.ranking_category_overall)
