package unnamed;

/**
 * Listener that does not do anything.
 */
public final class NoOpListener extends LayoutNodeBase implements Observer {

  /**
   * Events are ignored; nothing is stored or forwarded.
   */
  @Override
  public final void onEvent(Event event) {
    // does nothing
  }
}
