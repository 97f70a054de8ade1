package unnamed

/** The locations that an explore locations request found, in the order of the answer. */
class ListHolder2 private constructor(val items: List<ConnectionConfig>) {

    class Builder {
        private var items: List<ConnectionConfig> = emptyList()

        fun setItems(items: List<ConnectionConfig>): Builder = apply { this.items = items }

        fun build(): ListHolder2 = ListHolder2(items)
    }
}
