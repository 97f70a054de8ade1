/*
 * Extends BaseHost with access to the detail router.
 */
package unnamed;

public interface DetailGraph extends BaseHost {

    DetailRouter getRouter();
}
