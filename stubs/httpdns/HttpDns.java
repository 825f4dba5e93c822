// Stand-in for the outside HTTP DNS service (no registry serves it), written from this app's callers: it resolves
// nothing, so requests keep their host names.
package httpdns;

public class HttpDns {
    public String getIpByHost(String host) {
        return null;
    }

    public String getIpByHostAsync(String host) {
        return null;
    }
}
