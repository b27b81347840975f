package unnamed;

/**
 * An account as kept in the restore backup: a Duo account ({@link RestorableAccountRecord}) or a
 * vendor account ({@link RestorableVendorAccount}, told apart by its "vendor_key").
 */
public interface RestorableAccount {
}
