package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

/** Iterates over the element descriptors of this descriptor in index order. */
val SerialDescriptor.elementDescriptorsIterable: Iterable<SerialDescriptor>
    get() = object: Iterable<SerialDescriptor> {
        // Each call returns a fresh iterator, so the iterable can be traversed repeatedly.
        override fun iterator(): Iterator<SerialDescriptor> = object: Iterator<SerialDescriptor> {
            private var index = elementsCount

            override fun hasNext(): Boolean = index > 0

            // index counts remaining elements; with three elements, next() yields indexes 0, 1, 2.
            override fun next(): SerialDescriptor = getElementDescriptor(elementsCount - index--)
        }
    }

/** Iterates over the element names of this descriptor in index order. */
val SerialDescriptor.elementNamesIterable: Iterable<String>
    get() = object: Iterable<String> {
        override fun iterator(): Iterator<String> {
            return object: Iterator<String> {
                /**
                 * Same countdown as the descriptor iterator: two elements give names 0 then 1.
                 */
                private var index = elementsCount

                override fun hasNext(): Boolean = index > 0

                override fun next(): String = getElementName(elementsCount - index--)
            }
        }
    }
