/*
 * Reports a connection as up when the ApiClient's current connection state is active. The session
 * field is kept but never read.
 */
package unnamed;

/**
 * Checks the client's connection status.
 */
public final class ConnectionStatusChecker implements ConnectionCheck {
  public ContentLayout session;
  public final ApiClient client;

  public ConnectionStatusChecker(ContentLayout session, ApiClient client) {
    this.session = session;
    this.client = client;
  }

  @Override
  public final boolean isConnected() {
    return client.connectionState().isActive();
  }
}
