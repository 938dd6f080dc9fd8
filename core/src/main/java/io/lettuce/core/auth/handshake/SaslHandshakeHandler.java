package io.lettuce.core.auth.handshake;

import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;

import javax.security.auth.Subject;
import javax.security.sasl.SaslClient;
import javax.security.sasl.SaslException;

/**
 * Evaluates the server's SASL challenges with a {@link SaslClient}.
 */
public class SaslHandshakeHandler {

    private final SaslClient saslClient;

    public SaslHandshakeHandler(SaslClient saslClient) {
        this.saslClient = saslClient;
    }

    /**
     * Evaluates the challenge inside {@code Subject.doAs} so the mechanism uses the subject's credentials. A null challenge
     * is the first round and yields the client's initial response.
     */
    public byte[] evaluateChallenge(Subject subject, byte[] challenge) throws SaslException {
        try {
            return Subject.doAs(subject, (PrivilegedExceptionAction<byte[]>) () -> {
                if (challenge == null) {
                    return saslClient.hasInitialResponse() ? saslClient.evaluateChallenge(new byte[0]) : new byte[0];
                }
                return saslClient.evaluateChallenge(challenge);
            });
        } catch (PrivilegedActionException exc) {
            throw (SaslException) exc.getException();
        }
    }
}
