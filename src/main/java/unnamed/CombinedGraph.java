/*
 * Joins Asn1Source and GraphComponent into one type, adding no members.
 */
package unnamed;

public interface CombinedGraph extends Asn1Source, GraphComponent {
}
