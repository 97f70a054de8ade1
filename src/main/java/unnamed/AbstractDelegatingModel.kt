/*
 * Answers every Identifiable property by passing this model to DescriptorHelper, recomputing the
 * value on each read.
 */
package unnamed

internal sealed class AbstractDelegatingModel : Identifiable {
  override val id: String get() = DescriptorHelper.getLabel(this)
  override val pinned: Boolean get() = DescriptorHelper.isPinned(this)
  override val hidden: Boolean get() = DescriptorHelper.isHidden(this)
  override val defaultState: Metadata get() = DescriptorHelper.getDefaultState(this)
}
