// Stands in for Apache Thrift's org.apache.thrift.meta_data.FieldValueMetaData under the machine name that its callers use.
package unnamed;

public class cjg {
    public final byte a;

    public cjg(byte type) {
        this.a = type;
    }
}
