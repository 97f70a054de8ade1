package unnamed;

/**
 * Wraps one Repository reference, set once at construction.
 */
public final class RepositoryHolder {

    @nsi
    public final Repository holder;

    public RepositoryHolder(@nsi Repository holder) {
        this.holder = holder;
    }
}
