package unnamed

internal class AncestorModifierNode(wrapped: LayoutNodeWrapper, modifier: AncestorModifier) : DelegatingNode<AncestorModifier>(wrapped, modifier) {
    override fun l1(): Set<ValueMerger> {
        // Mergers returned by several wrappers end up in the set only once.
        val set = mutableSetOf<ValueMerger>()

        g1()
        var wrapper = o1()

        // Collect from each outer wrapper up to the parent's outer wrapper
        while (wrapper != null) {
            set.addAll(wrapper.l1())
            // The wrapper matching g1().R() is added before the loop stops. If no wrapper matches,
            // the loop ends at null.
            if (wrapper == g1().R()) {
                break
            }
            wrapper = wrapper.o1()
        }

        return set
    }
}
