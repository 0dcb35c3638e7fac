package timing

// The course of a race, as longitude/latitude pairs.
data class RaceTimingInfo(val coordinates: List<List<Double>> = emptyList())
