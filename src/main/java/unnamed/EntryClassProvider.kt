package unnamed

// Exposes the class of the entries it provides.
public interface EntryClassProvider : Marker4 {
    /**
     * Class<*> leaves the entry type unchecked, so callers cast entries themselves.
     */
    public val clazz: Class<*>
}
