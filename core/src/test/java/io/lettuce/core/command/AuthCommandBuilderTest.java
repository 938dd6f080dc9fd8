/*
 * Checks how the AUTHEXT command is written to the wire and that unusable tokens are refused.
 */
package io.lettuce.core.command;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import io.lettuce.core.protocol.AsyncCommand;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import org.junit.jupiter.api.Test;

class AuthCommandBuilderTest {

    @Test
    void authextSendsKeywordAndTokenBytes() {
        // 0x00 and 0xff show the token goes out as raw bytes, not as text.
        byte[] token = { 0x60, 0x00, (byte) 0xff };
        AsyncCommand<String, String, byte[]> command = AuthCommandBuilder.authextAsync(token);

        assertEquals(AuthCommandKeyword.AUTHEXT, command.getType());
        ByteBuf buf = Unpooled.buffer();
        command.encode(buf);
        // A RESP array of two bulk strings: 2 elements, a 7-byte keyword, a 3-byte token; the
        // buffer takes the ASCII header, 3 token bytes and 2 for CRLF, hence plus 5.
        String header = "*2\r\n$7\r\nAUTHEXT\r\n$3\r\n";
        byte[] expected = ByteBuffer.allocate(header.length() + 5).put(header.getBytes(StandardCharsets.US_ASCII))
                .put(token).put((byte) '\r').put((byte) '\n').array();
        assertArrayEquals(expected, ByteBufUtil.getBytes(buf));
    }

    @Test
    void nullAndEmptyTokensAreRefused() {
        assertThrows(IllegalArgumentException.class, () -> AuthCommandBuilder.authext(null));
        assertThrows(IllegalArgumentException.class, () -> AuthCommandBuilder.authext(new byte[0]));
    }
}
