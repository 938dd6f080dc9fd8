/*
 * Captures the connection's Netty channel through a NettyCustomizer and runs the Kerberos
 * handshake on it, waiting for it to finish before PING. The default URI port 6380 is the
 * authext.port default of KerberosStandIn's main.
 */
package org.belmezo.redis.example;

import java.util.concurrent.CompletableFuture;

import io.lettuce.core.RedisClient;
import io.lettuce.core.api.StatefulRedisConnection;
import io.lettuce.core.auth.AuthenticatedClientOptions;
import io.lettuce.core.auth.RedisAuthException;
import io.lettuce.core.auth.kerberos.KerberosAuthenticationClient;
import io.lettuce.core.auth.kerberos.KerberosName;
import io.lettuce.core.resource.ClientResources;
import io.lettuce.core.resource.NettyCustomizer;
import io.netty.channel.Channel;

/**
 * Authenticates a Redis connection with Kerberos over AUTHEXT, then sends PING on it. Run with
 * {@code -Djava.security.krb5.conf} and {@code -Djava.security.auth.login.config} set; argument: the server's URI.
 */
public class KerberosExample {

    public static void main(String[] args) {
        CompletableFuture<Channel> channel = new CompletableFuture<>();
        ClientResources resources = ClientResources.builder().nettyCustomizer(new NettyCustomizer() {

            @Override
            public void afterChannelInitialized(Channel initialized) {
                // Later calls leave the future unchanged, so only the first initialized channel is
                // kept.
                channel.complete(initialized);
            }
        }).build();
        RedisClient client = RedisClient.create(resources, args.length > 0 ? args[0] : "redis://127.0.0.1:6380");
        try (StatefulRedisConnection<String, String> connection = client.connect()) {
            // "client" names the JAAS login entry; the service principal is redis/localhost.
            AuthenticatedClientOptions options = new AuthenticatedClientOptions("client", false,
                    new KerberosName("redis", "localhost"));
            // join blocks until the handshake ends and wraps a failure in CompletionException.
            new KerberosAuthenticationClient(options).authenticateAsync(channel.join()).toCompletableFuture().join();
            System.out.println("Authenticated; PING -> " + connection.sync().ping());
        } catch (RuntimeException exc) {
            // Unwraps a RedisAuthException carried by CompletionException; a RedisAuthException
            // thrown by the constructor has another cause, so it is printed as it is.
            Throwable failure = exc.getCause() instanceof RedisAuthException ? exc.getCause() : exc;
            System.out.println("Failed: " + failure + "\nCause: " + failure.getCause());
        } finally {
            client.shutdown();
            // The resources were passed in, so client shutdown leaves them running and they are
            // shut down here.
            resources.shutdown();
        }
    }
}
