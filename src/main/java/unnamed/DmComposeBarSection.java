package unnamed;

public final class DmComposeBarSection extends SectionBase implements IdentifiableSection {

    /**
     * Fixed value, so every instance reports the same section id.
     */
    @Override
    @nsi
    public final String getSectionId() {
        return "dm_compose_bar";
    }

    protected DmComposeBarSection() {
        super(null);
    }
}
