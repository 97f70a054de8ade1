/*
 * Holds two WorkScheduler references as public final fields, set once at construction.
 */
package unnamed;

public class ViewFactoryConfig {
    public final WorkScheduler first;
    public final WorkScheduler second;

    public ViewFactoryConfig(WorkScheduler first, WorkScheduler second) {
        this.first = first;
        this.second = second;
    }
}
