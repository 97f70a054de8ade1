package unnamed

/** One text entry, as a report or a list of strings is handed on (`TransformingIterator`). */
class TextEntry(val text: String)
