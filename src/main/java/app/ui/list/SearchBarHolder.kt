package app.ui.list

/** Holds the search bar's binding for the query listener. */
class SearchBarHolder(val binding: SearchBarBinding)
