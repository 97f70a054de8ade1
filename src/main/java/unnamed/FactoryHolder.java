/*
 * Gives one shared holder, creating a DefaultFactoryHolder on the first getInstance call and
 * reusing it afterwards.
 */
package unnamed;

abstract public class FactoryHolder {
    private static FactoryHolder hostApplicationHelper;

    public static FactoryHolder getInstance() {
        if (hostApplicationHelper == null) {
            hostApplicationHelper = new DefaultFactoryHolder();
        }
        return hostApplicationHelper;
    }
}
