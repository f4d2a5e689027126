package app.text

/**
 * What DelimitedRangesIterator walks: the text, where to start, how many ranges at most (0 = no
 * limit) and how to find the next delimiter (its index and length) from a position.
 */
class CacheKey(
    val text: CharSequence,
    val startIndex: Int,
    val limit: Int,
    val getNextMatch: (CharSequence, Int) -> Pair<Int, Int>?
)
