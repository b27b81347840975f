/*
 * resolve returns, cast to ServiceApi, the value of one static LazyValue built from
 * SwitchValueSupplier.SharedBuffer.
 */
package unnamed;

/** Holds the lazily created {@link ServiceApi}. */
public final class ServiceHolder {

  public static final ServiceHolder INSTANCE = new ServiceHolder();
  public static final LazyValue lazyValue =
      new LazyValue(SwitchValueSupplier.SharedBuffer);

  public static ServiceApi resolve() {
    return (ServiceApi) lazyValue.getValue();
  }
}
