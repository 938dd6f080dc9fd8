package io.lettuce.core.auth;

import io.lettuce.core.auth.kerberos.KerberosName;

/**
 * Options for an {@link AuthenticationClient}: the JAAS login context name, whether native JGSS is used, and the Kerberos
 * name of the service.
 */
public class AuthenticatedClientOptions {

    private final String loginContextName;

    private final boolean useNativeJgss;

    private final KerberosName serviceKerberosName;

    public AuthenticatedClientOptions(String loginContextName, boolean useNativeJgss, KerberosName serviceKerberosName) {
        this.loginContextName = loginContextName;
        this.useNativeJgss = useNativeJgss;
        this.serviceKerberosName = serviceKerberosName;
    }

    public String getLoginContextName() {
        return loginContextName;
    }

    public boolean useNativeJgss() {
        return useNativeJgss;
    }

    public KerberosName getServiceKerberosName() {
        return serviceKerberosName;
    }
}
