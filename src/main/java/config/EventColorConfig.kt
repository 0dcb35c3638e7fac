package config

import theme.EventColors

/** The event's primary colour. */
fun primaryColor(): Int = EventColors.primary()
