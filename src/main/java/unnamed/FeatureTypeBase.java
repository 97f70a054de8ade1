/*
 * Abstract base for four feature types, holding an immutable name, description, left and right
 * icons, and primary and secondary labels. Its static adapter is a DisplayTypeSerializer that
 * pairs each of the four subclasses with its own adapter instance.
 */
package unnamed;

public abstract class FeatureTypeBase {

	public final String name;
	public final String description;
	public final TaggedValue3 leftIcon;
	public final TaggedValue3 rightIcon;
	public final BaseEntityMap primaryLabel;
	public final BaseEntityMap secondaryLabel;

	public static final Serializer2<FeatureTypeBase> adapter = DisplayTypeSerializer.of(
		RegistryEntryFactory.create(FeatureTypeFirst.class, FeatureTypeFirst.FeatureTypeFirstAdapter.instance),
		RegistryEntryFactory.create(FeatureTypeSecond.class, FeatureTypeSecond.FeatureTypeSecondAdapter.instance),
		RegistryEntryFactory.create(FeatureTypeThird.class, FeatureTypeThird.FeatureTypeThirdAdapter.instance),
		RegistryEntryFactory.create(FeatureTypeFourth.class, FeatureTypeFourth.FeatureTypeFourthAdapter.instance)
	);

	/**
	 * The constructor is package-private, so only classes in this package can extend this type.
	 */
	FeatureTypeBase(
		String name,
		String description,
		TaggedValue3 leftIcon,
		TaggedValue3 rightIcon,
		BaseEntityMap primaryLabel,
		BaseEntityMap secondaryLabel
	) {
		this.name = name;
		this.description = description;
		this.leftIcon = leftIcon;
		this.rightIcon = rightIcon;
		this.primaryLabel = primaryLabel;
		this.secondaryLabel = secondaryLabel;
	}

	/**
	 * Base for the per-subclass adapters; it passes its registry key up to ObjectSerializer2.
	 */
	static abstract class BaseAdapter2<E extends FeatureTypeBase> extends ObjectSerializer2<E> {

		protected BaseAdapter2(int registryKey) {
			super(registryKey);
		}
	}
}
