/*
 * Three rendering choices: automatic, hardware or software, with no fields or behaviour.
 */
package unnamed;

public enum RenderMode {
    AUTOMATIC,
    HARDWARE,
    SOFTWARE,
    ;

    RenderMode() {
    }
}
