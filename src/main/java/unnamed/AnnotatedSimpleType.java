/*
 * Abstract base for an annotated type value with a nullability flag. Subclasses implement
 * withNullability and withAnnotations, each returning an AnnotatedSimpleType. toString renders
 * each annotation in brackets, then the type constructor, then any type arguments, then "?" when
 * nullable.
 */
package unnamed;

public abstract class AnnotatedSimpleType extends BaseType implements Feature, TypeMarker {
    public abstract AnnotatedSimpleType withNullability(boolean newNullability);

    public abstract AnnotatedSimpleType withAnnotations(aq0 newAnnotations);

    public AnnotatedSimpleType() {
        super(null);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (TypeDescriptor annotation : this.getAnnotations()) {
            TextKt.appendLines(sb, "[", TypeRenderer.renderAnnotation(TypeRenderer.DEFAULT, annotation, null, 2, null), "] ");
        }
        sb.append(this.getTypeConstructor());
        // This step is skipped when there are no type arguments. For example, a nullable type with
        // no annotations and no arguments prints only its constructor text followed by "?".
        if (!(getTypeArguments().isEmpty())) {
            mu5.p0(this.getTypeArguments(), sb, ", ", "<", ">", 0, null, null, 112, null);
        }
        if (this.isNullable()) sb.append("?");

        String invoke = sb.toString();
        qkk.f(invoke, "StringBuilder().apply(builderAction).toString()");

        return invoke;
    }
}
