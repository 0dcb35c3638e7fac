package options

/** One choice of an option group. */
data class OptionItem(val label: String)

/** A group of choices; [onSelect] is told the one picked. */
class OptionGroup(val onSelect: (OptionItem) -> Unit)
