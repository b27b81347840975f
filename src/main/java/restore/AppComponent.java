/*
 * Declares an empty final class whose behaviour all comes from ao.g_2.
 */
package restore;

public final class AppComponent extends ao.g_2 {
}
