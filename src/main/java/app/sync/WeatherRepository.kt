package app.sync

import app.api.WeatherApi

/** The weather API, with the weather tables WeatherApiCall's callers store its answers in. */
class WeatherRepository(
    val api: WeatherApi,
    val weatherDao: app.data.local.WeatherRepository,
)
