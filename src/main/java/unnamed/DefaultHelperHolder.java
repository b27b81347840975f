/*
 * Holds one shared DefaultHelper, created when this class is first initialized.
 */
package unnamed;

public abstract class DefaultHelperHolder
{
    public static final DefaultHelper HELPER = new DefaultHelper();
}
