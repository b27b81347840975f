/*
 * Offers one shared DefaultState built with argument 0, plus fresh instances.
 */
package unnamed;

public abstract class DefaultStateFactory {
   public static final DefaultState DEFAULT_INSTANCE = new DefaultState(0);

   public static final DefaultState create() {
      return new DefaultState();
   }
}
