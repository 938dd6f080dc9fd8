/*
 * Builds AUTHEXT commands that carry one binary token as their only argument. A UTF-8 string codec
 * encodes the command, and a ByteArrayOutput keeps the reply as raw bytes, which the Kerberos
 * handshake compares and feeds back. authextAsync wraps the same command in an AsyncCommand so a
 * caller can block on its result.
 */
package io.lettuce.core.command;

import io.lettuce.core.codec.RedisCodec;
import io.lettuce.core.codec.StringCodec;
import io.lettuce.core.internal.LettuceAssert;
import io.lettuce.core.output.ByteArrayOutput;
import io.lettuce.core.protocol.AsyncCommand;
import io.lettuce.core.protocol.Command;
import io.lettuce.core.protocol.CommandArgs;

/**
 * Auth command builder for building {@code AUTHEXT} commands.
 */
public class AuthCommandBuilder {

    private static final RedisCodec<String, String> codec = StringCodec.UTF8;

    public static Command<String, String, byte[]> authext(byte[] authData) {
        LettuceAssert.notNull(authData, "Token must not be null");
        // Null and zero-length tokens are both rejected before any command is built.
        LettuceAssert.isTrue(authData.length != 0, "Token must not be empty");

        CommandArgs<String, String> args = new CommandArgs<>(codec).add(authData);
        return new Command<>(AuthCommandKeyword.AUTHEXT, new ByteArrayOutput<>(codec), args);
    }

    public static AsyncCommand<String, String, byte[]> authextAsync(byte[] authData) {
        return new AsyncCommand<>(authext(authData));
    }

}
