package io.lettuce.core.auth.kerberos;

/**
 * Kerberos name of a service as its two parts, e.g. {@code redis} and {@code localhost} for {@code redis/localhost}.
 */
public class KerberosName {

    private final String serviceName;

    private final String hostName;

    public KerberosName(String serviceName, String hostName) {
        this.serviceName = serviceName;
        this.hostName = hostName;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getHostName() {
        return hostName;
    }
}
