/*
 * Represents a type described by a lower and an upper simple type, both stored at construction.
 * Queries for member scope, type arguments, constructor, nullability and annotations are all
 * forwarded to whatever simple type the subclass returns from getDelegate. toString renders
 * through the shared DescriptorRenderer.RENDERER.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractFlexibleType extends KotlinType implements ExtendedContract {

   private final AnnotatedSimpleType lowerBound;
   private final AnnotatedSimpleType upperBound;

   public AbstractFlexibleType(AnnotatedSimpleType lowerBound, AnnotatedSimpleType upperBound) {
      super(null);
      // Both bounds are required; a null bound is rejected here, before either field is set.
      Intrinsics.checkNotNullParameter(lowerBound, "lowerBound");
      Intrinsics.checkNotNullParameter(upperBound, "upperBound");
      this.lowerBound = lowerBound;
      this.upperBound = upperBound;
   }

   /**
    * Subclasses choose which simple type stands in for this one, and every forwarding method below
    * reads it again on each call.
    */
   public abstract AnnotatedSimpleType getDelegate();

   public final AnnotatedSimpleType getLowerBound() {
      return this.lowerBound;
   }

   public final AnnotatedSimpleType getUpperBound() {
      return this.upperBound;
   }

   @Override
   public ContentScope getMemberScope() {
      return this.getDelegate().getMemberScope();
   }

   @Override
   public List<TypeProjection> getArguments() {
      return this.getDelegate().getArguments();
   }

   @Override
   public TypeDescriptor2 getConstructor() {
      return this.getDelegate().getConstructor();
   }

   @Override
   public boolean isMarkedNullable() {
      return this.getDelegate().isMarkedNullable();
   }

   public abstract String renderType(DescriptorRenderer renderer, SettingsStore2 options);

   @Override
   public AnnotationContainers getAnnotations() {
      return this.getDelegate().getAnnotations();
   }

   @Override
   public String toString() {
      return DescriptorRenderer.RENDERER.render(this);
   }
}
