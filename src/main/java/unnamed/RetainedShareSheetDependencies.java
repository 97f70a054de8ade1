package unnamed;

/**
 * The share sheet's retained dependencies, which its retained object graph hands out; no caller
 * reads a member of it.
 */
public interface RetainedShareSheetDependencies {
}
