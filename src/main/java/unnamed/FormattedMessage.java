/*
 * Pairs a format string with the argument array supplied for it.
 */
package unnamed;

public final class FormattedMessage {
   public final String format;
   public final Object[] args;

   public FormattedMessage(String format, Object[] args, Throwable cause) {
      this.format = format;
      this.args = args;
   }
}
