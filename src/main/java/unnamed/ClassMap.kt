package unnamed

/**
 * Maps classes to values, so that a value for a class is found through the
 * first class in [ClassHierarchy.of] for it that has an entry.
 */
data class ClassMap<K, V>
    constructor(val values: Map<Class<out K>, V>) {
        fun valueFor(clazz: Class<out K>): V? {
            // Entries mapped to null are skipped; returns null when no class matches.
            return ClassHierarchy.of(clazz)
                .mapNotNull { values[it] }
                .firstOrNull()
        }
    }
