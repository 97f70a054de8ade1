/*
 * A KotlinType whose arguments, constructor, nullability, annotations and member scope are all
 * read from the type that the subclass returns from getDelegate.
 */
package unnamed;

import java.util.List;

public abstract class DelegatingType extends KotlinType {
    public DelegatingType() {
        super(null);
    }

    @Override // unnamed.KotlinType
    public List<TypeProjection> getArguments() {
        return getDelegate().getArguments();
    }

    @Override // unnamed.KotlinType
    public TypeDescriptor2 getConstructor() {
        return getDelegate().getConstructor();
    }

    @Override // unnamed.KotlinType
    public boolean isMarkedNullable() {
        return getDelegate().isMarkedNullable();
    }

    @Override // unnamed.KotlinType
    public final UnwrappedType unwrap() {
        KotlinType delegate = getDelegate();
        while (delegate instanceof DelegatingType) {
            delegate = ((DelegatingType) delegate).getDelegate();
        }
        return (UnwrappedType) delegate;
    }

    protected abstract KotlinType getDelegate();

    public boolean isComputed() {
        return true;
    }

    @Override // unnamed.KotlinType
    public Annotations getAnnotations() {
        return getDelegate().getAnnotations();
    }

    @Override // unnamed.KotlinType
    public ContentScope getMemberScope() {
        return getDelegate().getMemberScope();
    }

    @Override
    public String toString() {
        // isComputed is true here. A subclass that returns false gets placeholder text, and its
        // delegate is not read.
        return isComputed() ? getDelegate().toString() : "<Not computed yet>";
    }
}
