/*
 * Stand-in for a Redis server that knows the AUTHEXT command, which plain Redis doesn't: a small
 * Redis-protocol server on loopback. Each connection runs its own JDK GSSAPI SaslServer for the
 * service redis/localhost, created inside Subject.doAs of the server's JAAS login from its keytab.
 * AUTHEXT <token> replies the next challenge as a bulk string, or authok once the exchange is
 * complete; PING replies PONG; anything else is an error.
 */
package org.belmezo.stubs.authext;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.PrivilegedExceptionAction;

import javax.security.auth.Subject;
import javax.security.auth.callback.Callback;
import javax.security.auth.login.LoginContext;
import javax.security.auth.login.LoginException;
import javax.security.sasl.AuthorizeCallback;
import javax.security.sasl.Sasl;
import javax.security.sasl.SaslServer;

public class AuthextServer implements AutoCloseable {

    private final Subject subject;

    private final ServerSocket serverSocket;

    /**
     * Logs in with the JAAS entry {@code loginContextName} and listens on loopback at {@code port}.
     */
    public AuthextServer(String loginContextName, int port) throws LoginException, IOException {
        LoginContext login = new LoginContext(loginContextName);
        login.login();
        this.subject = login.getSubject();
        this.serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(this::acceptLoop, "authext-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                Thread worker = new Thread(() -> serve(socket), "authext-connection");
                worker.setDaemon(true);
                worker.start();
            } catch (IOException closed) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (socket) {
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            OutputStream out = new BufferedOutputStream(socket.getOutputStream());
            SaslServer saslServer = Subject.doAs(subject, (PrivilegedExceptionAction<SaslServer>) () -> Sasl
                    .createSaslServer("GSSAPI", "redis", "localhost", null, AuthextServer::authorize));
            byte[][] command;
            while ((command = readCommand(in)) != null) {
                String name = new String(command[0], StandardCharsets.UTF_8).toUpperCase();
                if (name.equals("PING")) {
                    out.write("+PONG\r\n".getBytes(StandardCharsets.US_ASCII));
                } else if (name.equals("AUTHEXT") && command.length == 2) {
                    out.write(authext(saslServer, command[1]));
                } else {
                    out.write(("-ERR unknown command '" + name + "'\r\n").getBytes(StandardCharsets.UTF_8));
                }
                out.flush();
            }
        } catch (Exception exc) {
            // The connection ends with the client or on a broken stream.
        }
    }

    private byte[] authext(SaslServer saslServer, byte[] token) throws IOException {
        try {
            byte[] challenge = Subject.doAs(subject,
                    (PrivilegedExceptionAction<byte[]>) () -> saslServer.evaluateResponse(token));
            if (saslServer.isComplete()) {
                return "+authok\r\n".getBytes(StandardCharsets.US_ASCII);
            }
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            reply.write(("$" + challenge.length + "\r\n").getBytes(StandardCharsets.US_ASCII));
            reply.write(challenge);
            reply.write("\r\n".getBytes(StandardCharsets.US_ASCII));
            return reply.toByteArray();
        } catch (Exception exc) {
            String message = String.valueOf(exc.getCause() != null ? exc.getCause().getMessage() : exc.getMessage());
            return ("-ERR authext failed: " + message.replaceAll("[\r\n]", " ") + "\r\n").getBytes(StandardCharsets.UTF_8);
        }
    }

    /** A client may act only as the principal it authenticated as. */
    private static void authorize(Callback[] callbacks) {
        for (Callback callback : callbacks) {
            if (callback instanceof AuthorizeCallback) {
                AuthorizeCallback authorize = (AuthorizeCallback) callback;
                authorize.setAuthorized(authorize.getAuthenticationID().equals(authorize.getAuthorizationID()));
            }
        }
    }

    /** Reads one command sent as an array of bulk strings; null at the end of the stream. */
    private static byte[][] readCommand(DataInputStream in) throws IOException {
        String header = readLine(in);
        if (header == null) {
            return null;
        }
        if (!header.startsWith("*")) {
            throw new IOException("Expected an array, got " + header);
        }
        byte[][] args = new byte[Integer.parseInt(header.substring(1))][];
        for (int i = 0; i < args.length; i++) {
            String length = readLine(in);
            if (length == null || !length.startsWith("$")) {
                throw new IOException("Expected a bulk string, got " + length);
            }
            args[i] = new byte[Integer.parseInt(length.substring(1))];
            in.readFully(args[i]);
            in.readFully(new byte[2]);
        }
        return args;
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        int c;
        while ((c = in.read()) != '\n') {
            if (c == -1) {
                return line.length() == 0 ? null : line.toString();
            }
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return line.toString();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    @Override
    public void close() throws IOException {
        serverSocket.close();
    }
}
