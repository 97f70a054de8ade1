package unnamed

open class ObservableFilters : ObservableFiltersBase() {
    companion object {
        /**
         * Restricts the output sequence elements to those of the given class type.
         * @param klass the class type to filter.
         * @return A sequence containing elements of the specified type.
         */
        @JvmStatic
        fun <R> Sequence<*>.filterInstances(klass: Class<R>): Sequence<R> {
            // The unchecked cast holds because filter keeps only elements klass.isInstance
            // accepts; nulls are dropped, since isInstance(null) is false.
            return filter { klass.isInstance(it) } as Sequence<R>
        }
    }
}
