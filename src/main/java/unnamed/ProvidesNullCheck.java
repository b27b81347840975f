/*
 * check passes a fixed non-@Nullable provider message to ExceptionHelper for null values; non-null
 * values pass silently.
 */
package unnamed;

public abstract class ProvidesNullCheck {

    public static final OptionKey TRUE_STATE = new OptionKey(Boolean.TRUE, 1);

   public static void check(Object value) {
      if (value == null) {
         ExceptionHelper.throwNullPointerMessage("Cannot return null from a non-@Nullable @Provides method");
      }

   }
}
