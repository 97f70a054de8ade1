/*
 * Value object holding a label, rank and token in public final fields. Each MetricEvent method
 * passes this instance to an EventStateHelper static call and returns its result. Equality and
 * hashing both use all three fields, so equal descriptors always hash alike.
 */
package unnamed;

public class Descriptor implements MetricEvent
{
    public final String label;
    public final int rank;
    public final String token;

    public Descriptor(final String label, final int rank, final String token)
    {
        this.label = label;
        this.rank = rank;
        this.token = token;
    }

    @Override
    public String describe()
    {
        return EventStateHelper.getLabel(this);
    }

    @Override
    public boolean isEmpty()
    {
        return EventStateHelper.isPinned(this);
    }

    @Override
    public boolean isValid()
    {
        return EventStateHelper.isHidden(this);
    }

    @Override
    public SamplingRate toModel()
    {
        return EventStateHelper.getDefaultState(this);
    }

    public boolean isSameAs(final Descriptor other)
    {
        // Rank is compared first, then label and token with String.equals, so this instance's
        // label and token must be non-null when another descriptor with the same rank is compared.
        return this == other
              || other != null && rank == other.rank
                    && label.equals(other.label)
                    && token.equals(other.token);
    }

    @Override
    public boolean equals(final Object object)
    {
        return this == object || object instanceof Descriptor && isSameAs((Descriptor) object);
    }

    @Override
    public int hashCode()
    {
        return ObjectUtils.hash(label, rank, token);
    }
}
