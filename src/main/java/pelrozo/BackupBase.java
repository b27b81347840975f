/*
 * Empty abstract base class that declares no members of its own.
 */
package pelrozo;

public abstract class BackupBase {

}
