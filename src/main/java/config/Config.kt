package config

/** A configuration, as its builder set it up. */
class Config(val builder: ConfigBuilder)

/** Sets up a configuration. */
class ConfigBuilder
