/*
 * Runs KerberosAuthenticationClient end to end against a KDC and an AUTHEXT server that
 * KerberosStandIn starts in this JVM. A NettyCustomizer records each new connection's Netty
 * channel into the static future, and a test resets that future just before connect so the
 * handshake runs on its own connection's channel. The tests cover a full handshake followed by
 * PING, an unknown service principal failing the returned stage, and an unknown JAAS entry failing
 * the constructor.
 */
package io.lettuce.core.auth.kerberos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;

import io.lettuce.core.RedisClient;
import io.lettuce.core.api.StatefulRedisConnection;
import io.lettuce.core.auth.AuthenticatedClientOptions;
import io.lettuce.core.auth.RedisAuthException;
import io.lettuce.core.resource.ClientResources;
import io.lettuce.core.resource.NettyCustomizer;
import io.netty.channel.Channel;
import org.belmezo.stubs.authext.KerberosStandIn;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class KerberosAuthenticationClientTest {

    private static KerberosStandIn standIn;

    private static ClientResources resources;

    private static RedisClient client;

    private static CompletableFuture<Channel> channel;

    @BeforeAll
    static void start() throws Exception {
        // The OS picks a free port on a throwaway socket, which is closed before the KDC binds
        // that number.
        int kdcPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            kdcPort = socket.getLocalPort();
        }
        File workDir = Files.createTempDirectory("kerberos").toFile();
        // Port 0 lets the AUTHEXT server choose its port, read back by getAuthextPort; the
        // constructor also sets the krb5.conf and JAAS system properties, so it must run before
        // any LoginContext is created.
        standIn = new KerberosStandIn(workDir, "EXAMPLE.COM", kdcPort, 0);
        resources = ClientResources.builder().nettyCustomizer(new NettyCustomizer() {

            @Override
            public void afterChannelInitialized(Channel initialized) {
                // complete does nothing once the future is done, so only the first channel
                // initialized after a test resets the field is recorded.
                channel.complete(initialized);
            }
        }).build();
        client = RedisClient.create(resources, "redis://127.0.0.1:" + standIn.getAuthextPort());
    }

    @AfterAll
    static void stop() throws Exception {
        // RedisClient.shutdown leaves externally provided ClientResources running, so they are
        // shut down separately after it.
        client.shutdown();
        resources.shutdown();
        standIn.close();
    }

    private static CompletableFuture<Void> authenticate(KerberosName service) {
        // "client" is the JAAS entry KerberosStandIn writes; join waits until the customizer has
        // seen the channel.
        AuthenticatedClientOptions options = new AuthenticatedClientOptions("client", false, service);
        return new KerberosAuthenticationClient(options).authenticateAsync(channel.join()).toCompletableFuture();
    }

    @Test
    void handshakeCompletesAndConnectionAnswersPing() {
        channel = new CompletableFuture<>();
        try (StatefulRedisConnection<String, String> connection = client.connect()) {
            authenticate(new KerberosName("redis", "localhost")).join();
            assertEquals("PONG", connection.sync().ping());
        }
    }

    @Test
    void unknownServicePrincipalFailsTheStage() {
        channel = new CompletableFuture<>();
        try (StatefulRedisConnection<String, String> connection = client.connect()) {
            CompletionException failure = assertThrows(CompletionException.class,
                    () -> authenticate(new KerberosName("nosuch", "localhost")).join());
            // join wraps the stage's failure in CompletionException, so the RedisAuthException is
            // its cause; the KDC has no principal nosuch/localhost.
            assertInstanceOf(RedisAuthException.class, failure.getCause());
        }
    }

    @Test
    void unknownLoginContextFailsTheConstructor() {
        // "nosuch" is no entry in the JAAS file, so the constructor fails at once, before any
        // channel is needed.
        assertThrows(RedisAuthException.class, () -> new KerberosAuthenticationClient(
                new AuthenticatedClientOptions("nosuch", false, new KerberosName("redis", "localhost"))));
    }
}
