package unnamed;

public final class ProviderHolder2 {

  /**
   * Shared instance, created when this class is initialized.
   */
  public static final ProviderHolder2 INSTANCE = new ProviderHolder2();

  // Reading the field makes sure its class is initialized together with this one.
  static {
    Object loaded = ProviderRegistry.DEFAULT;
  }
}
