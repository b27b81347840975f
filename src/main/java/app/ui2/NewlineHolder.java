package app.ui2;

public abstract class NewlineHolder {
    /**
     * A single shared instance, built from a newline string when the class loads.
     */
    public static final pm.g_2 newline = new pm.g_2("\n");
}
