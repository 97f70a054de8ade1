/*
 * Object graph that exposes the notifications repository, config and content scope.
 */
package unnamed;

public interface NotificationsGraph extends ObjectGraph {

    NotificationsRepository getRepository();

    NotificationsConfig getConfig();

    ContentScope getStore();
}
