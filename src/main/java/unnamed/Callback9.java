package unnamed;

/**
 * A callback that has a name and receives an ActionEntity through onResult.
 */
public interface Callback9
{
    String getName();
    
    void onResult(final ActionEntity p0);
}
