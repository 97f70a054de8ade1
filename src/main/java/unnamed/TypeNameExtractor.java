/*
 * Returns the type name of an entity that is a TypeNamedEntity, and null for any other entity or
 * for null input.
 */
package unnamed;

public class TypeNameExtractor {
    public static String extractName(TopicsEntity typedFieldEntity) {
        String entryTypeName = null;
        if (typedFieldEntity instanceof TypeNamedEntity) {
            TypeNamedEntity entryWithTypeName = (TypeNamedEntity) typedFieldEntity;
            entryTypeName = entryWithTypeName.getTypeName();
        }
        return entryTypeName;
    }
}
