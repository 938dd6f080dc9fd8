/*
 * Provides the AUTHEXT keyword as a protocol keyword, with its US-ASCII name bytes computed once
 * per constant.
 */
package io.lettuce.core.command;

import io.lettuce.core.protocol.ProtocolKeyword;

import java.nio.charset.StandardCharsets;

public enum AuthCommandKeyword implements ProtocolKeyword {
    AUTHEXT;

    /**
     * getBytes returns this same array and not a copy, so every caller shares it.
     */
    public final byte[] bytes;

    AuthCommandKeyword() {
        bytes = name().getBytes(StandardCharsets.US_ASCII);
    }

    @Override
    public byte[] getBytes() {
        return bytes;
    }
}
