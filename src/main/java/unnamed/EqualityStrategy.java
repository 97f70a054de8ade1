/*
 * Pluggable equality and hashing for values of type T, with two shared singletons: one using
 * equals and hashCode, one using reference identity. Subclasses implement isEqual and hashOf for
 * non-null arguments only. The final areEqual and hash methods handle null and same-reference
 * cases before delegating to them.
 */
package unnamed;

import com.google.errorprone.annotations.ForOverride;

import java.io.Serializable;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class EqualityStrategy<T>
{
    protected EqualityStrategy() {
    }
    
    public static EqualityStrategy<Object> byEquals() {
        return EqualsStrategy.INSTANCE;
    }
    
    public static EqualityStrategy<Object> byIdentity() {
        return IdentityStrategy.INSTANCE;
    }
    
    @ForOverride
    protected abstract boolean isEqual(final T p0, final T p1);
    
    @ForOverride
    protected abstract int hashOf(final T p0);
    
    public final boolean areEqual(@NullableDecl final T a, @NullableDecl final T b) {
        // The same reference, including two nulls, is equal, and exactly one null is unequal. Only
        // two distinct non-null values reach isEqual.
        return a == b || (a != null && b != null && this.isEqual(a, b));
    }
    
    public final int hash(@NullableDecl final T t) {
        // Null always hashes to 0 without calling hashOf.
        return (t == null) ? 0 : this.hashOf(t);
    }
    
    static final class IdentityStrategy extends EqualityStrategy<Object> implements Serializable
    {
        static final IdentityStrategy INSTANCE;
        
        @Override
        protected boolean isEqual(final Object o, final Object o2) {
            // Returning false is enough for identity, because areEqual has already returned true
            // for the same reference before it gets here.
            return false;
        }
        
        @Override
        protected int hashOf(final Object o) {
            // Uses the identity hash, which matches reference equality even when the class
            // overrides hashCode.
            return System.identityHashCode(o);
        }
        
        static {
            INSTANCE = new IdentityStrategy();
        }
    }
    
    static final class EqualsStrategy extends EqualityStrategy<Object> implements Serializable
    {
        static final EqualsStrategy INSTANCE;
        
        @Override
        protected boolean isEqual(final Object o, final Object obj) {
            return o.equals(obj);
        }
        
        @Override
        protected int hashOf(final Object o) {
            return o.hashCode();
        }
        
        static {
            INSTANCE = new EqualsStrategy();
        }
    }
}
