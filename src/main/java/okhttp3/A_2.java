/*
 * Immutable value object bundling an Address, a Proxy and an InetSocketAddress; the constructor
 * rejects nulls, so equals and hashCode can dereference every field unchecked.
 */
package okhttp3;

import java.net.InetSocketAddress;
import java.net.Proxy;

/**
 * Address, proxy and socket address used together to reach a server.
 */
public final class A_2 {
  public final Address a;
  public final Proxy b;
  public final InetSocketAddress c;

  public A_2(Address address, Proxy proxy, InetSocketAddress inetSocketAddress) {
    // Checks run in argument order, so only the first null argument is named in the exception.
    if (address == null) {
      throw new NullPointerException("address == null");
    }
    if (proxy == null) {
      throw new NullPointerException("proxy == null");
    }
    if (inetSocketAddress == null) {
      throw new NullPointerException("inetSocketAddress == null");
    }
    this.a = address;
    this.b = proxy;
    this.c = inetSocketAddress;
  }

  @Override public final boolean equals(Object obj) {
    // instanceof is false for null, so equals(null) returns false.
    return obj instanceof A_2
        && a.equals(((A_2) obj).a)
        && b.equals(((A_2) obj).b)
        && c.equals(((A_2) obj).c);
  }

  @Override public final int hashCode() {
    int result = 17;
    result = 31 * result + a.hashCode();
    result = 31 * result + b.hashCode();
    result = 31 * result + c.hashCode();
    return result;
  }
}
