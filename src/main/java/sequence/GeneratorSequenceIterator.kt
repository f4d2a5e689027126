package sequence

/**
 * An Iterator that maintains the state of a sequence generation.
 */
class GeneratorSequenceIterator(private val source: GeneratorSequence) : Iterator<Any> {
    private var state = -2 // -2: Not Started, -1: Value consumed, 0: Done, 1: Value ready
    private var value: Any? = null

    private fun advance() {
        value = if (state == -2) {
            source.initial()
        } else {
            // Reached only from state -1, which next() sets after returning a non-null value, so
            // value is the previous element.
            source.step(value!!)
        }
        // A null from initial or step ends the sequence; state 0 is never left, so source is not
        // called again.
        state = if (value == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        if (state < 0) advance()
        return state == 1
    }

    override fun next(): Any {
        if (state < 0) advance()
        if (state == 0) throw NoSuchElementException()
        val result = value!!
        state = -1 // Mark that we need to advance on next call
        return result
    }
}
