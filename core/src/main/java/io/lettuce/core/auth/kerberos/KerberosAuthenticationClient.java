/*
 * Authenticates a Redis connection with Kerberos through the SASL GSSAPI mechanism. The
 * constructor logs in through JAAS to get a Subject, builds a SaslClient under that Subject, and
 * wraps it in a SaslHandshakeHandler, so the handshake can only start once both steps have
 * succeeded. authenticateAsync then trades tokens with the server on another thread: each client
 * token is sent as an AUTHEXT command and each reply is fed back in, until the server answers
 * "authok". Setup and handshake failures are logged and rethrown as RedisAuthException.
 */
package io.lettuce.core.auth.kerberos;

import io.lettuce.core.auth.AuthenticatedClientOptions;
import io.lettuce.core.auth.AuthenticationClient;
import io.lettuce.core.auth.RedisAuthException;
import io.lettuce.core.auth.handshake.SaslHandshakeHandler;
import io.lettuce.core.command.AuthCommandBuilder;
import io.lettuce.core.protocol.AsyncCommand;
import io.netty.channel.Channel;

import java.security.Principal;
import java.security.PrivilegedExceptionAction;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.ExecutionException;

import javax.security.auth.Subject;
import javax.security.auth.login.Configuration;
import javax.security.auth.login.LoginContext;
import javax.security.auth.login.LoginException;
import javax.security.sasl.Sasl;
import javax.security.sasl.SaslClient;

import org.ietf.jgss.GSSCredential;
import org.ietf.jgss.GSSException;
import org.ietf.jgss.GSSManager;
import org.ietf.jgss.Oid;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation for SASL authentication mechanism - GSSAPI - Kerberos.
 */
public class KerberosAuthenticationClient implements AuthenticationClient {

    private static final Logger LOG = LoggerFactory.getLogger(KerberosAuthenticationClient.class);
    private static final String KERBEROS_OID = "1.2.840.113554.1.2.2";
    private static final String AUTH_HANDSHAKE_SUCCESS_RESPONSE = "authok";

    private final SaslHandshakeHandler handshakeHandler;

    private final AuthenticatedClientOptions authOptions;

    /**
     * Set by initSubject and read when the principal is looked up, when GSS credentials are added
     * and on every handshake step.
     */
    private Subject subject;
    private SaslClient saslClient;

    public KerberosAuthenticationClient(AuthenticatedClientOptions authOptions) {
        this.authOptions = authOptions;
        // initSubject must run first, because initSaslClient reads the subject; raiseAuthError
        // throws, so a failed login aborts construction.
        initSubject();
        initSaslClient();

        // Created only after initSaslClient has assigned saslClient, since the handler is given
        // that client.
        this.handshakeHandler = new SaslHandshakeHandler(this.saslClient);
    }

    @Override
    public CompletionStage<Void> authenticateAsync(Channel channel) {
        // runAsync without an executor uses the common ForkJoinPool, so the blocking waits in
        // authext do not hold the caller; an exception from the handshake completes the returned
        // stage exceptionally.
        return CompletableFuture.runAsync(() -> runAuthHandshake(channel));
    }

    /**
     * Login to KDC using the {@link LoginContext}, which uses a Login Configuration aka JAAS Configuration, to authenticate
     * itself against the KDC(Authentication Server) using its credentials.
     */
    private void initSubject() {
        try {
            // A null Subject lets LoginContext create a new one, and the entry named by
            // getLoginContextName is looked up in the default JAAS Configuration.
            LoginContext loginContext = new LoginContext(this.authOptions.getLoginContextName(), null, null, Configuration.getConfiguration());
            loginContext.login();
            this.subject = loginContext.getSubject();
            LOG.info("Kerberos authentication success");
        } catch (LoginException exc) {
            raiseAuthError("Error during Kerberos authentication", exc);
        }
    }

    /**
     * Initializes {@link SaslClient} with the relevant service principal details. It also sets the private GSS Credential in
     * the {@link Subject} if native JGSS is used.
     */
    private void initSaslClient() {
        // Outside the try, so a subject with no principal surfaces as IllegalArgumentException
        // rather than RedisAuthException.
        Principal clientPrincipal = getClientPrincipal();
        try {
            if (authOptions.useNativeJgss()) {
                addGssPrivateCredentials(clientPrincipal);
            }
            KerberosName serviceKerberosName = this.authOptions.getServiceKerberosName();
            // Creating the client inside Subject.doAs lets the GSSAPI mechanism use the Kerberos
            // credentials held by the logged-in subject; the service name and host name identify
            // the server principal.
            this.saslClient = Subject.doAs(subject,
                    (PrivilegedExceptionAction<SaslClient>) () -> Sasl.createSaslClient(new String[]{"GSSAPI"}, clientPrincipal.getName(),
                            serviceKerberosName.getServiceName(), serviceKerberosName.getHostName(), null, null)
            );
            LOG.info("SASL Client init success for {}", clientPrincipal.getName());
        } catch (Exception exc) {
            raiseAuthError("Error initializing SASL Client", exc);
        }
    }

    private void runAuthHandshake(Channel channel) {
        try {
            // Starting from null means the first evaluateChallenge call has no server challenge,
            // and since isAuthenticated(null) is false the loop always runs at least once.
            byte[] serverToClientToken = null;
            byte[] clientToServerToken;
            // Only an exact "authok" reply ends the loop; any other reply, including an empty one,
            // is passed back as the next challenge, and no round limit is set here.
            while (!isAuthenticated(serverToClientToken)) {
                clientToServerToken = this.handshakeHandler.evaluateChallenge(subject, serverToClientToken);
                // An empty client token is rejected by the checks in AuthCommandBuilder.authext,
                // which the catch below turns into a RedisAuthException.
                serverToClientToken = authext(channel, clientToServerToken);
            }
        } catch (Exception exc) {
            raiseAuthError("Error during server authentication handshake", exc);
        }
    }

    private byte[] authext(Channel channel, byte[] authData) throws ExecutionException, InterruptedException {
        AsyncCommand<String, String, byte[]> authextAsync = AuthCommandBuilder.authextAsync(authData);
        channel.writeAndFlush(authextAsync);
        // get blocks until the server replies; a null reply becomes an empty array so the loop
        // always has a non-null token.
        return Optional.ofNullable(authextAsync.get()).orElseGet(() -> new byte[0]);
    }

    private boolean isAuthenticated(byte[] serverToClientToken) {
        // new String uses the platform default charset, and the comparison is exact and
        // case-sensitive.
        return Optional.ofNullable(serverToClientToken)
                .map(String::new)
                .filter(resp -> AUTH_HANDSHAKE_SUCCESS_RESPONSE.equals(resp)).isPresent();
    }

    /**
     * Explicitly load up the ticket cache and set the GSS Credentials in the subject.
     */
    private void addGssPrivateCredentials(Principal clientPrincipal) {
        try {
            GSSManager manager = GSSManager.getInstance();
            Oid krb5Mechanism = new Oid(KERBEROS_OID);
            // A null name asks for the default principal's initiator credential for the mechanism
            // identified by KERBEROS_OID.
            GSSCredential cred = manager.createCredential(null, GSSCredential.DEFAULT_LIFETIME, krb5Mechanism, GSSCredential.INITIATE_ONLY);
            subject.getPrivateCredentials().add(cred);
            LOG.info("Added private GSS credential , principal name:" + clientPrincipal + "\n");
        } catch (GSSException ex) {
            // The error is only logged, so SASL client setup goes on without the extra credential.
            LOG.error("Error adding GSS creds to subject", ex);
        }
    }

    /**
     * Always throws, so code after a call to it in a catch block is never reached.
     */
    private void raiseAuthError(String errStr, Exception exc) {
        LOG.error(errStr, exc);
        throw new RedisAuthException(errStr, exc);
    }

    private Principal getClientPrincipal() {
        return subject
                .getPrincipals()
                .stream()
                .findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Principal not found"));
    }
}
