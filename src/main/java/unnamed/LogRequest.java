/*
 * Immutable value holding one logging request: two timestamps, client info, a source id and name,
 * an event list and a QoS tier. The accessors implement slg's getters. equals accepts any slg and
 * compares through those getters, so it does not require the other object to be a LogRequest.
 * hashCode folds the fields in the same order that equals compares them.
 */
package unnamed;

import java.util.List;

public final class LogRequest extends slg {

  public final long requestTimeMs;

  public final long requestUptimeMs;

  public final ur4 clientInfo;

  public final Integer logSource;

  public final String logSourceName;

  public final List<nlg> logEvents;

  public final c2m qosTier;

  @Override
  public final long f() {
    return requestTimeMs;
  }

  @Override
  public final long g() {
    return requestUptimeMs;
  }

  @Override
  public final ur4 a() {
    return clientInfo;
  }

  @Override
  public final Integer c() {
    return logSource;
  }

  @Override
  public final String d() {
    return logSourceName;
  }

  @Override
  public final List<nlg> b() {
    return logEvents;
  }

  @Override
  public final c2m e() {
    return qosTier;
  }

  public LogRequest(long requestTimeMs, long requestUptimeMs, ur4 clientInfo, Integer logSource, String logSourceName, List<nlg> logEvents, c2m qosTier) {
    this.requestTimeMs = requestTimeMs;
    this.requestUptimeMs = requestUptimeMs;
    this.clientInfo = clientInfo;
    this.logSource = logSource;
    this.logSourceName = logSourceName;
    this.logEvents = logEvents;
    this.qosTier = qosTier;
  }

  @Override
  public final String toString() {
    return "LogRequest{requestTimeMs=" + requestTimeMs + ", requestUptimeMs=" + requestUptimeMs + ", clientInfo=" + clientInfo + ", logSource=" + logSource + ", logSourceName=" + logSourceName + ", logEvents=" + logEvents + ", qosTier=" + qosTier + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof slg)) {
      return false;
    }
    slg other = (slg) o;
    // Both timestamps are compared as primitives first, so a timing mismatch returns false before
    // any object field is read.
    if (requestTimeMs != other.f() || requestUptimeMs != other.g()) {
      return false;
    }

    ur4 otherClientInfo = other.a();
    // Every nullable field follows the same rule: two nulls count as equal, a single null does
    // not, and otherwise equals decides.
    if (clientInfo == null ? otherClientInfo != null : !clientInfo.equals(otherClientInfo)) {
      return false;
    }

    Integer otherLogSource = other.c();
    if (logSource == null ? otherLogSource != null : !logSource.equals(otherLogSource)) {
      return false;
    }

    String otherLogSourceName = other.d();
    if (logSourceName == null ? otherLogSourceName != null : !logSourceName.equals(otherLogSourceName)) {
      return false;
    }

    List<nlg> otherLogEvents = other.b();
    if (logEvents == null ? otherLogEvents != null : !logEvents.equals(otherLogEvents)) {
      return false;
    }

    c2m otherQosTier = other.e();
    if (qosTier == null ? otherQosTier != null : !qosTier.equals(otherQosTier)) {
      return false;
    }

    return true;
  }

  @Override
  public final int hashCode() {
    long timeMs = this.requestTimeMs;
    // A long is reduced to an int by XORing its high 32 bits into its low bits. For example,
    // 4294967297 has both words equal to 1 and hashes to 0.
    int hash = (int) (timeMs ^ timeMs >>> 32);
    long uptimeMs = this.requestUptimeMs;
    // The time hash is XORed with 1000003. Each later field is folded in by multiplying the
    // running value by 1000003 and XORing in that field's hash, and null fields contribute 0.
    return ((((((hash ^ 1000003) * 1000003 ^ (int) (uptimeMs ^ uptimeMs >>> 32)) * 1000003
        ^ (clientInfo == null ? 0 : clientInfo.hashCode())) * 1000003
        ^ (logSource == null ? 0 : logSource.hashCode())) * 1000003
        ^ (logSourceName == null ? 0 : logSourceName.hashCode())) * 1000003
        ^ (logEvents == null ? 0 : logEvents.hashCode())) * 1000003
        ^ (qosTier == null ? 0 : qosTier.hashCode());
  }

}
