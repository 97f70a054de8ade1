/*
 * Pairs an expanded simple type with its abbreviation so that copy operations keep the two
 * together. getDelegate and delegateType expose the delegate. Changes to nullability, annotations,
 * refinement and delegate replacement each build a new instance rather than modifying this one.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * A simple type that keeps its abbreviation next to the expanded delegate type.
 */
public final class AbbreviatedSimpleType extends DelegatingSimpleTypeBase {

	private final AnnotatedSimpleType delegate;
	/**
	 * Nullability changes and refinement apply to this field too, but annotation changes leave it
	 * untouched.
	 */
	private final AnnotatedSimpleType abbreviation;


	public final AnnotatedSimpleType getDelegate() {
		return delegateType();
	}

	public AbbreviatedSimpleType(AnnotatedSimpleType delegate, AnnotatedSimpleType abbreviation) {
		super();
		Intrinsics.checkNotNullParameter(delegate, "delegate");
		Intrinsics.checkNotNullParameter(abbreviation, "abbreviation");
		this.delegate = delegate;
		this.abbreviation = abbreviation;
	}

	@Override
	public UnwrappedKotlinType refineUnwrapped(TypeRefiner typeRefiner) {
		// Forwards to refine, so the unwrapped result is a fresh AbbreviatedSimpleType.
		return refine(typeRefiner);
	}

	@Override
	public AnnotatedSimpleType withNullability(boolean b) {
		return copyWithNullability(b);
	}

	@Override
	public AnnotatedSimpleType withAnnotations(TypeAnnotations annotations) {
		return copyWithAnnotations(annotations);
	}

	@Override
	protected AnnotatedSimpleType delegateType() {
		return this.delegate;
	}

	public final AnnotatedSimpleType getAbbreviation() {
		return this.abbreviation;
	}

	@Override
	public AbbreviatedSimpleType copyWithNullability(boolean newNullabilityFlag) {
		// Both halves get the same flag, so after the copy the abbreviation and its expansion
		// agree on nullability.
		return new AbbreviatedSimpleType(delegateType().withNullability(newNullabilityFlag), this.abbreviation.withNullability(newNullabilityFlag));
	}

	@Override
	public AbbreviatedSimpleType refine(TypeRefiner kotlinTypeRefiner) {
		Intrinsics.checkNotNullParameter(kotlinTypeRefiner, "kotlinTypeRefiner");
		// The casts assume the refiner returns an AnnotatedSimpleType for each input; any other
		// type raises ClassCastException.
		return new AbbreviatedSimpleType((AnnotatedSimpleType) kotlinTypeRefiner.refineType(delegateType()),
			(AnnotatedSimpleType) kotlinTypeRefiner.refineType(this.abbreviation));
	}

	@Override
	public AbbreviatedSimpleType copyWithAnnotations(TypeAnnotations newAnnotations) {
		Intrinsics.checkNotNullParameter(newAnnotations, "newAnnotations");
		// Only the delegate receives the new annotations; the abbreviation is reused as is.
		return new AbbreviatedSimpleType(this.delegateType().withAnnotations(newAnnotations), this.abbreviation);
	}

	/**
	 * Returns a copy with the given delegate and the same abbreviation.
	 */
	@Override
	public AbbreviatedSimpleType replaceDelegate(AnnotatedSimpleType delegate) {
		Intrinsics.checkNotNullParameter(delegate, "delegate");
		return new AbbreviatedSimpleType(delegate, this.abbreviation);
	}
}
