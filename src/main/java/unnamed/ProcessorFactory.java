/*
 * Unwraps a counted record from its container through RecordUnwrapper.
 */
package unnamed;

public final class ProcessorFactory {

    public static CountedRecord create(RecordContainer<? extends CountedRecord> recordContainer) {
        return RecordUnwrapper.unwrap(recordContainer);
    }
}
