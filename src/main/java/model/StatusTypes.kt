package model

/** How a participant's status shows in a row: as text, or as an icon. */
enum class StatusTypes { TEXT, ICON }
