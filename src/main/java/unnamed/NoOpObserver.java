/*
 * Offers one shared ob instance through INSTANCE; the class adds no members.
 */
package unnamed;

public final class NoOpObserver implements ob {
   public static final NoOpObserver INSTANCE = new NoOpObserver();

}
