/*
 * Adapter contract for TLS sockets: callers can test whether an implementation is supported and
 * matches a socket, configure a socket with a hostname and protocol list, or read its selected
 * protocol.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public interface SocketAdapter {
    boolean isSupported();
    boolean matchesSocket(SSLSocket sslSocket);
    String getSelectedProtocol(SSLSocket sslSocket) throws NoSuchMethodException;
    void configureTls(SSLSocket sslSocket, String hostname, List protocols)
            throws IOException, NoSuchMethodException;
}
