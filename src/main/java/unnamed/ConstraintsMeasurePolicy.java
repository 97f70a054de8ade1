package unnamed;

public final class ConstraintsMeasurePolicy implements d9e {
	@nsi
	public static final ConstraintsMeasurePolicy INSTANCE = new ConstraintsMeasurePolicy();

	@Override
	public final int c(@nsi c9e $this$intrinsicHeight, @nsi k8e measurable, int width) {
		e9e.f($this$intrinsicHeight, "<this>");
		return measurable.E(width);
	}

	@Override
	public final long t(@nsi m4h $this$calculateContentConstraints, @nsi i4h measurables, long constraints) {
		e9e.f($this$calculateContentConstraints, "$this$calculateContentConstraints");
		int height = measurables.E(lw6.h(constraints));
		return lw6.a.d(height);
	}
}
