package limits

/** The most results a list shows. */
class ResultLimit(val max: Int)
