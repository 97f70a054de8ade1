package unnamed;

import android.view.LayoutInflater;

/**
 * View holder for an inflated layout.
 */
public class LayoutViewHolder extends BaseViewHolder {
    public LayoutViewHolder(LayoutInflater inflater) {
        // With a null root, layout_* attributes of the root XML element are not applied.
        super(inflater.inflate(LayoutResources.layoutViewHolder, null));
    }
}
