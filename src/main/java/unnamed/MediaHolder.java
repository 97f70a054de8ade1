package unnamed;

/**
 * The app graph's media part, looked up through {@link MediaHolderProvider}.
 */
public interface MediaHolder {
}
