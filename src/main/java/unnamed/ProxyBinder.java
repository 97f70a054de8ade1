/*
 * Proxy target whose constructor accepts an owner but keeps no reference to it.
 */
package unnamed;

final class ProxyBinder implements ProxyTarget {

    ProxyBinder(ProxyOwner impl) {
    }
}
