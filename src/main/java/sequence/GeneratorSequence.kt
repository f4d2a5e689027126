package sequence

/** What GeneratorSequenceIterator walks: a first value, then each next one from the last (null ends it). */
class GeneratorSequence(val initial: () -> Any?, val step: (Any) -> Any?)
