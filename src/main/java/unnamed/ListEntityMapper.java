/*
 * Turns intent arguments into a ListEntity built from their extras field.
 */
package unnamed;

public final class ListEntityMapper {
    public static ListEntity fromItem(IntentArgs intentArgs) {
        return ListEntity.of(intentArgs.extras);
    }
}
