/*
 * Maps a string to a ResolvedName, or to null. resolveOrDefault turns null into
 * ResolvedName.of(s). none() supplies a resolver that returns null for every input, so with it
 * resolveOrDefault always falls back.
 */
package unnamed;

public abstract class NameResolver {
    public static NameResolver none() {
        return new NameResolver() {
            @Override
            public ResolvedName resolveName(final String s) {
                return null;
            }
        };
    }
    
    public abstract ResolvedName resolveName(final String p0);
    
    public final ResolvedName resolveOrDefault(final String s) {
        ResolvedName name;
        if ((name = this.resolveName(s)) == null) {
            name = ResolvedName.of(s);
        }
        return name;
    }
}
