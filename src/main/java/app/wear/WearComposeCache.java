/*
 * Builds one o0.b_2 around StartTestButtonContent.INSTANCE when the class loads, and every reader
 * of startTestContent shares it.
 */
package app.wear;

public abstract class WearComposeCache {
    public static final o0.b_2 startTestContent;

    static {
        StartTestButtonContent content = StartTestButtonContent.INSTANCE;
        startTestContent = new o0.b_2(content, false, 1074571527);
    }
}
