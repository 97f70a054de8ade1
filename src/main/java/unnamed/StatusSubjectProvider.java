package unnamed;

public final class StatusSubjectProvider implements Provider3<Subject3<StatusEvent>> {

    /**
     * Each call creates a new subject and passes it through ensureNonNull.
     */
    public static Subject3<StatusEvent> provide() {
        return ProviderUtils3.ensureNonNull(StatusSubjects.create());
    }
}
