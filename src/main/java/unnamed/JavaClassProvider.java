/*
 * Gives the Java Class behind a declaration container.
 */
package unnamed;

public interface JavaClassProvider extends DeclarationContainer {
    Class getJavaClass();
}
