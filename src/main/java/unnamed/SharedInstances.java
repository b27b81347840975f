/*
 * Creates one shared StaticLocal at class load from CompositionLocalDefault's singleton.
 */
package unnamed;

public abstract class SharedInstances {

  public static final StaticLocal shared;

  static {
    CompositionLocalDefault defaultFactory = CompositionLocalDefault.INSTANCE;
    shared = new StaticLocal(defaultFactory);
  }
}
