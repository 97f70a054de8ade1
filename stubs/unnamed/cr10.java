// Stands in for Apache Thrift's org.apache.thrift.TBaseHelper (its compareTo overloads) under the machine names that its callers use; hands on to it.
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;
import org.apache.thrift.TBaseHelper;

public final class cr10 {
    private cr10() {
    }

    public static int a(byte a, byte b) {
        return TBaseHelper.compareTo(a, b);
    }

    public static int b(double a, double b) {
        return TBaseHelper.compareTo(a, b);
    }

    public static int c(int a, int b) {
        return TBaseHelper.compareTo(a, b);
    }

    public static int d(long a, long b) {
        return TBaseHelper.compareTo(a, b);
    }

    public static int e(Comparable a, Comparable b) {
        return TBaseHelper.compareTo(a, b);
    }

    public static int f(Object a, Object b) {
        return TBaseHelper.compareTo(a, b);
    }

    public static int g(String a, String b) {
        return TBaseHelper.compareTo(a, b);
    }

    public static int h(List a, List b) {
        return TBaseHelper.compareTo(a, b);
    }

    public static int i(Map a, Map b) {
        return TBaseHelper.compareTo(a, b);
    }

    public static int l(boolean a, boolean b) {
        return TBaseHelper.compareTo(a, b);
    }
}
