package app.text

/**
 * Iterator over the ranges of text between delimiter matches.
 */
class DelimitedRangesIterator(
    private val input: CacheKey
) : Iterator<IntRange> {
    // -1 = Next range not computed, 0 = Done, 1 = Has Value
    private var state = -1
    private var currentRange: IntRange? = null

    // Internal pointers
    private var nextStart = input.startIndex.coerceIn(0, input.text.length)
    private var nextSearch = nextStart
    private var matchCount = 0

    private fun advance() {
        if (nextSearch < 0) {
            // Search is already exhausted
            state = 0
            currentRange = null
            return
        }

        // Limit reached or search past the end
        if ((input.limit > 0 && ++matchCount >= input.limit) || nextSearch > input.text.length) {
            // When nextStart equals the text length this range is empty rather than skipped.
            currentRange = IntRange(nextStart, input.text.lastIndex)
            nextSearch = -1
            state = 1
            return
        }

        val nextMatch = input.getNextMatch(input.text, nextSearch)

        if (nextMatch != null) {
            val (foundIndex, matchLen) = nextMatch
            // For "a,b" with a match at 1 of length 1, this gives 0..0 and nextStart becomes 2.
            currentRange = nextStart until foundIndex

            // Update pointers for the next call
            nextStart = foundIndex + matchLen
            // A zero-length match would match the same spot forever, so the search moves one
            // further. nextStart stays put, so no characters are dropped from the next range.
            nextSearch = if (matchLen == 0) nextStart + 1 else nextStart
        } else {
            // No more matches found
            currentRange = IntRange(nextStart, input.text.lastIndex)
            nextSearch = -1 // Mark as finished
        }
        state = 1
    }

    override fun hasNext(): Boolean {
        if (state == -1) advance()
        return state == 1
    }

    override fun next(): IntRange {
        if (state == -1) advance()
        if (state == 0) throw NoSuchElementException()

        val res = currentRange!!
        currentRange = null
        state = -1 // Reset for next advance
        return res
    }
}
