package unnamed

/** A read-only collection of elements, as the read-only sets (EntrySet) extend it. */
interface ElementCollection<out E> : Collection<E>
