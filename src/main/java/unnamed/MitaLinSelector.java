/*
 * Maps each MitaLinEntry checkup kind to the matching status field of a MitaLinInfo. It also keeps
 * one shared CheckupItemCache, created with the argument 20 when the class loads.
 */
package unnamed;

import com.welsarix.duomobile.ui.security_checkup.MitaLinEntry;

public abstract class MitaLinSelector {
    public static final CheckupItemCache cache;

    public static final CheckupItemState selectItem(MitaLinInfo mitaLinInfo, MitaLinEntry mitaLinEntry) {
        CheckupItemState checkupItemState = null;
        // Each constant reads exactly one field. For example, ROOTED returns rootStatus and
        // SCREEN_LOCK returns passcodeStatus. An unmatched constant hits the assertion and, if
        // that returns, the method yields null.
        switch (mitaLinEntry) {
            default: {
                Assertions.noWhenBranchMatched();
                break;
            }
            case OS_VERSION: {
                checkupItemState = mitaLinInfo.osStatus;
                break;
            }
            case FULL_DISK_ENCRYPTION: {
                checkupItemState = mitaLinInfo.diskEncryptionStatus;
                break;
            }
            case ROOTED: {
                checkupItemState = mitaLinInfo.rootStatus;
                break;
            }
            case APP_VERSION: {
                checkupItemState = mitaLinInfo.appStatus;
                break;
            }
            case BIOMETRICS: {
                checkupItemState = mitaLinInfo.biometricStatus;
                break;
            }
            case SCREEN_LOCK: {
                checkupItemState = mitaLinInfo.passcodeStatus;
                break;
            }
            // This is the last case, so falling out of the switch needs no break.
            case PLAY_INTEGRITY: {
                checkupItemState = mitaLinInfo.playIntegrityStatus;
            }
        }
        return checkupItemState;
    }

    static {
        // Built once in the static initialiser, so every caller shares this same instance.
        cache = new CheckupItemCache(20);
    }
}
