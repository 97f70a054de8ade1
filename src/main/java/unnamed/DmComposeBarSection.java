/*
 * A section with the fixed id "dm_compose_bar", built by passing null to the SectionBase
 * constructor.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class DmComposeBarSection extends SectionBase implements IdentifiableSection {

    @Override
    @NonNull
    public final String getSectionId() {
        return "dm_compose_bar";
    }

    protected DmComposeBarSection() {
        super(null);
    }
}
