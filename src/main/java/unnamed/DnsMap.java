/*
 * Turns raw DNS records, each a (value, type) pair listed per hostname, into a map from hostname
 * to addresses, following CNAME aliases, and keeps the time window the records cover. create puts
 * every record key in the pending set and hands it to resolveAliases. That method resolves A and
 * AAAA hostnames at once, and gives an alias the addresses of its target once the target is
 * resolved. The nested serializer writes start time, end time and the map, and reads them back in
 * that order.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;

public class DnsMap {
  public static final ObjectSerializer2<DnsMap> SERIALIZER = new DnsMapSerializer();
  /**
   * Shared instance with both times zero.
   */
  public static final DnsMap EMPTY = new DnsMap(tvj.b(), 0L, 0L);
  public final long startTime;
  public final long endTime;
  private final Map<String, List<InetAddress>> addresses;

  @Deprecated
  public DnsMap(Map<String, List<InetAddress>> addresses, long startTime, long endTime) {
    this.startTime = startTime;
    this.endTime = endTime;
    this.addresses = tvj.d(addresses);
  }

  static Map addressesOf(DnsMap dnsMap) {
    return dnsMap.addresses;
  }

  private static Map<String, List<InetAddress>> resolveAliases(
      Map<String, List<StringPair3>> recordMap,
      SetBuilder<String> pendingHostnames,
      Map<String, List<InetAddress>> resolvedAliases,
      int depth) {
    // create starts at depth 1, so at most four passes run; aliases still pending after the fourth
    // are left out of the result.
    if (depth > 4) return resolvedAliases;
    final SetBuilder<String> newPendingHostnames = SetBuilder.y();
    final ItemBinderMatchers newResolvedAliases = ItemBinderMatchers.w();
    newResolvedAliases.H(resolvedAliases);
    for (String hostname : pendingHostnames) {
      final List<StringPair3> hostnameRecords = recordMap.get(hostname);
      if (isCname(hostnameRecords)) {
        final String aliasHostname = hostnameRecords.get(0).first;
        final List<InetAddress> aliasHostnameAddresses =
            (List<InetAddress>) newResolvedAliases.F(aliasHostname);
        if (aliasHostnameAddresses != null) {
          newResolvedAliases.G(hostname, aliasHostnameAddresses);
        } else {
          newPendingHostnames.addElement(hostname);
        }
      } else {
        final ActionList addresses = ActionList.I();
        for (StringPair3 record : hostnameRecords) {
          final InetAddress address = toInetAddress(hostname, record);
          if (address != null) {
            addresses.add(address);
          }
        }
        final List addressesList = (List) addresses.a();
        // A hostname whose records give no usable address is left out of the map.
        if (!addressesList.isEmpty()) {
          newResolvedAliases.G(hostname, addressesList);
        }
      }
    }
    if (newPendingHostnames.isEmpty()) {
      return (Map) newResolvedAliases.a();
    } else {
      return resolveAliases(
          recordMap, newPendingHostnames, (Map) newResolvedAliases.a(), depth + 1);
    }
  }

  public static DnsMap create(long startTime, long endTime, Map<String, List<StringPair3>> records) {
    final SetBuilder<String> pendingHostnames = SetBuilder.y();
    pendingHostnames.l(records.keySet());
    final Map<String, List<InetAddress>> depth =
        resolveAliases(records, pendingHostnames, tvj.b(), 1);
    return new DnsMap(depth, startTime, endTime);
  }

  /**
   * Only A and AAAA records give an address: the record value is parsed and labeled with hostname,
   * while other types and parse failures are logged and yield null.
   */
  public static InetAddress toInetAddress(String hostname, StringPair3 record) {
    try {
      if (!"A".equals(record.second) && !"AAAA".equals(record.second)) {
        Logger7.warn("Traffic", "DnsMap: Invalid DNS record - " + record.first + ", type - " + record.second);

        return null;
      }

      return InetAddress.getByAddress(
          hostname, InetAddress.getByName(record.first).getAddress());
    } catch (UnknownHostException e) {
      Logger7.error("Traffic", "DnsMap: Invalid DNS record - " + record.first, e);
      return null;
    }
  }

  private static boolean isCname(List<StringPair3> records) {
    return (records.size() == 1) && "CNAME".equals(records.get(0).second);
  }

  @Deprecated
  public Map<String, List<InetAddress>> getAddresses() {
    return addresses;
  }

  public boolean isEmpty() {
    return addresses.isEmpty();
  }

  private static final class DnsMapSerializer extends ObjectSerializer2<DnsMap> {
    @Override
    protected DnsMap deserialize(Input input, int version) throws IOException, ClassNotFoundException {
      final long startTime = input.l();
      final long endTime = input.l();
      final Map map = CollectionSerializers.readMap(input, DisplayTypeSerializer.i, InetAddressSerializers.c);
      return new DnsMap(map, startTime, endTime);
    }

    @Override
    protected void serialize(Output output, DnsMap pojo) throws IOException {
      // Fields are written in the order deserialize reads them.
      output.k(pojo.startTime);
      output.k(pojo.endTime);
      CollectionSerializers.writeReferencedMap(
          output, DnsMap.addressesOf(pojo), DisplayTypeSerializer.i, InetAddressSerializers.c);
    }
  }
}
