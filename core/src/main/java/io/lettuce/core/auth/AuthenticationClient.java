package io.lettuce.core.auth;

import io.netty.channel.Channel;

import java.util.concurrent.CompletionStage;

/**
 * Authenticates a connected Redis channel.
 */
public interface AuthenticationClient {

    CompletionStage<Void> authenticateAsync(Channel channel);
}
