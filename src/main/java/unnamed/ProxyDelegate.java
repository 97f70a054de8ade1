/*
 * Package-private subclass that passes its source to ForwardingDelegate and adds no behavior.
 */
package unnamed;

class ProxyDelegate extends ForwardingDelegate {

    public ProxyDelegate(DelegateSource source) {
        super(source);
    }
}
