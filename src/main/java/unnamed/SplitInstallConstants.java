/*
 * Holds a default flags value of zero; on class load, builds and discards a string from the
 * process UID, the PID and "SplitInstallInfoProvider".
 */
package unnamed;

abstract public class SplitInstallConstants {
	public static final int DEFAULT_FLAGS = 0;

	static {
		overloadRegistry.owner("UID: [", android.os.Process.myUid(), android.os.Process.myPid(), "]  PID: [", "] ").concat("SplitInstallInfoProvider");
	}
}
