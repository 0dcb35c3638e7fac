package app.ui.event

/** The options a filter selector offers, by label. */
class FilterOptions(val labels: List<String>)
