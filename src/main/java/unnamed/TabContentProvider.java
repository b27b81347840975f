/*
 * ContentLayout that reports a fixed width, height, extras map and overlay factory. On release it
 * passes the host's current value to the onClick callback, reading the value from the owner node's
 * state holder, which is cast to HostState.
 */
package unnamed;

import java.util.Map;

public final class TabContentProvider implements ContentLayout {

  public final int width;
  public final int height;
  public final Map extras;
  public final SingleArgFunction factory;
  public final TabController controller;
  public final TabOwner owner;
  public final SingleArgFunction onClick;

  @Override
  public final void release() {
    TabHostNode node = owner.node;
    // While the controller is attached, a pending tab takes precedence and its value is passed
    // instead of the settled value; otherwise the settled value is used.
    boolean z = controller.isAttached();
    SingleArgFunction function1 = onClick;
    if (z) {
      ActiveTab pendingTab =
          ((HostState) node.state.holder).pendingTab;
      if (pendingTab != null) {
        function1.invoke(pendingTab.value);
        return;
      }
    }
    function1.invoke(((HostState) node.state.holder).value);
  }

  public TabContentProvider(
      int i,
      int i2,
      Map extras,
      SingleArgFunction factory,
      TabController controller,
      TabOwner owner,
      SingleArgFunction onClick) {

    this.width = i;
    this.height = i2;
    this.extras = extras;
    this.factory = factory;
    this.controller = controller;
    this.owner = owner;
    this.onClick = onClick;
  }

  @Override
  public final int getSize() {
    return width;
  }

  @Override
  public final Map getEntries() {
    return extras;
  }

  @Override
  public final SingleArgFunction getOverlay() {
    return factory;
  }

  @Override
  public final int getHeight() {
    return height;
  }
}
