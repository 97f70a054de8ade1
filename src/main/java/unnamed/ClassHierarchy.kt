package unnamed

/**
 * The classes that a class is: itself first, then its superclasses nearest first, then the
 * interfaces that it and they implement, each once.
 */
object ClassHierarchy {
    @JvmStatic
    fun <K> of(clazz: Class<out K>): List<Class<out K>> {
        val classes = LinkedHashSet<Class<*>>()
        var current: Class<*>? = clazz
        while (current != null) {
            classes.add(current)
            current = current.superclass
        }
        val queue = ArrayDeque<Class<*>>(classes)
        while (queue.isNotEmpty()) {
            for (each in queue.removeFirst().interfaces) {
                if (classes.add(each)) {
                    queue.addLast(each)
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        return classes.toList() as List<Class<out K>>
    }
}
