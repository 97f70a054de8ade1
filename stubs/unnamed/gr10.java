// Stands in for Apache Thrift's org.apache.thrift.TFieldIdEnum under the machine name that the generated field enums implement.
package unnamed;

public interface gr10 {
    /** getThriftFieldId */
    short a();
}
