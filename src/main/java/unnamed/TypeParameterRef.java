/*
 * Declares read-only accessors that describe a type parameter on top of ClassifierRef, and narrows
 * the inherited getTypeDescriptor return type to TypeDescriptor2.
 */
package unnamed;

import java.util.List;

public interface TypeParameterRef extends ClassifierRef, TypeParameterLike {

    ReactiveCacheFactory getVariance();

    boolean isReified();

    TypeParameterRef getOriginal();

    int getIndex();

    List<ResolvedType> getUpperBounds();

    SimpleTypeRef getDefaultType();

    @Override
    TypeDescriptor2 getTypeDescriptor();

    boolean isStarProjection();
}
