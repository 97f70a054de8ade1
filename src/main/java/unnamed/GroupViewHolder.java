/*
 * Wraps a GroupViewBinding as a view holder; create inflates the binding for the parent with the
 * given label, and the binding's root view goes to the base holder.
 */
package unnamed;

import android.view.ViewGroup;

public class GroupViewHolder extends BaseViewHolder2 {
    public final GroupViewBinding binding;

    public GroupViewHolder(final GroupViewBinding binding) {
        super(binding.getView());
        this.binding = binding;
    }

    public static GroupViewHolder create(final ViewGroup viewGroup, final UserLabel opposingUserLabel) {
        final GroupViewBinding viewBinding = GroupViewBinding.inflate(viewGroup, opposingUserLabel);
        return new GroupViewHolder(viewBinding);
    }
}
