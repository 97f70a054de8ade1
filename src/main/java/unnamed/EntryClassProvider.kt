package unnamed

import kotlin.reflect.KDeclarationContainer

// Exposes the class of the entries it provides.
public interface EntryClassProvider : KDeclarationContainer {
    /**
     * Class<*> leaves the entry type unchecked, so callers cast entries themselves.
     */
    public val clazz: Class<*>
}
