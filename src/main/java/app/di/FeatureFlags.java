/*
 * Builds one feature switch per named flag, all sharing the given repository, so every flag reads
 * its state through the same override map and remote configuration. Every switch is created once
 * in the constructor with visibleOnlyInDebug set to false, and the debug marker is fixed to false.
 * Equality, hashing and the text form use only the repository and the debug marker, since every
 * switch is derived from those two.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;

public final class FeatureFlags {
    /**
     * Shared by every switch below and never replaced after construction.
     */
    public final FeatureRepository repository;
    /**
     * Always false here, yet it still takes part in equality and hashing.
     */
    public final boolean isDebugBuild;
    public final FeatureImpl playIntegrityCheck;
    public final FeatureImpl createLocalhostListenerDuringGardeLia;
    public final FeatureImpl osPwlLogonIntegration;
    public final FeatureImpl playStoreReview;
    public final FeatureImpl wear;
    public final FeatureImpl bluetoothPermissionsUI;
    public final FeatureImpl autoRestore;
    public final FeatureImpl autoRestoreForVendorProd;
    public final FeatureImpl autoRestoreForAllAkeys;
    public final FeatureImpl proactivePushTokenRefresh;
    public final FeatureImpl troubleshooting;
    public final FeatureImpl troubleshootingDetails;
    public final FeatureImpl wearSetup;
    public final FeatureImpl includeMaskedAccountLabelInDebugLogs;
    public final FeatureImpl obscuredTouchProtection;
    public final FeatureImpl obscuredTouchWarning;
    public final FeatureImpl caPinning;
    public final FeatureImpl accountTransfer;
    public final FeatureImpl identityVerification;

    /**
     * The null check runs before the repository is handed to the switches, each of which checks it
     * again.
     */
    public FeatureFlags(FeatureRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.isDebugBuild = false;
        // Each switch's first argument is the key looked up in the overrides and the remote
        // configuration. For some switches, such as wear, wearSetup and troubleshootingDetails,
        // the key differs from the field name, so renaming a field leaves the key unchanged while
        // editing the string changes which value is read.
        this.playIntegrityCheck = new FeatureImpl("playIntegrityCheck", repository, false);
        this.createLocalhostListenerDuringGardeLia = new FeatureImpl("createLocalhostListenerDuringGardeLia", repository, false);
        this.osPwlLogonIntegration = new FeatureImpl("osPwlLogonIntegration", repository, false);
        this.playStoreReview = new FeatureImpl("playStoreReview", repository, false);
        this.wear = new FeatureImpl("duoWear", repository, false);
        this.bluetoothPermissionsUI = new FeatureImpl("bluetoothPermissionsUI", repository, false);
        this.autoRestore = new FeatureImpl("autoRestore", repository, false);
        this.autoRestoreForVendorProd = new FeatureImpl("autoRestoreForCiscoProd", repository, false);
        this.autoRestoreForAllAkeys = new FeatureImpl("autoRestoreForAllAkeys", repository, false);
        this.proactivePushTokenRefresh = new FeatureImpl("proactivePushTokenRefresh", repository, false);
        this.troubleshooting = new FeatureImpl("troubleshooting", repository, false);
        this.troubleshootingDetails = new FeatureImpl("troubleshooting_details", repository, false);
        this.wearSetup = new FeatureImpl("duoWearSetup", repository, false);
        this.includeMaskedAccountLabelInDebugLogs = new FeatureImpl("includeMaskedAccountLabelInDebugLogs", repository, false);
        // The main activity drops touches on windows that other apps obscure, and may warn.
        this.obscuredTouchProtection = new FeatureImpl("obscuredTouchProtection", repository, false);
        this.obscuredTouchWarning = new FeatureImpl("obscuredTouchWarning", repository, false);
        // The drawer's debug entries; off unless overridden.
        this.caPinning = new FeatureImpl("caPinning", repository, false);
        this.accountTransfer = new FeatureImpl("accountTransfer", repository, false);
        // Security alerts that ask the user to verify their identity open the verification.
        this.identityVerification = new FeatureImpl("identityVerification", repository, false);
    }

    /**
     * Two instances are equal when they are the same object, or when both repositories are equal
     * by areEqual and both debug markers match. The switches are not compared because they follow
     * from the repository.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if ((other instanceof FeatureFlags) == false) {
                return false;
            } else {
                FeatureFlags other_feature_flags = (FeatureFlags) other;
                FeatureRepository other_repository = other_feature_flags.repository;
                if (Intrinsics.areEqual(this.repository, other_repository) == false) {
                    return false;
                } else {
                    boolean other_is_debug_build = other_feature_flags.isDebugBuild;
                    if (this.isDebugBuild == other_is_debug_build) {
                        return true;
                    } else {
                        return false;
                    }

                }
            }
        }

        return true;
    }

    /**
     * Combines the repository hash h with the debug marker b as h·31 + b. For a repository hash of
     * 10 and a false marker the result is 310, which stays consistent with equals.
     */
    @Override
    public final int hashCode() {
        return this.repository.hashCode() * 31 + (
                this.isDebugBuild ? 1 : 0);
    }

    /**
     * Prints under the label Features and shows only the two fields that equals compares.
     */
    @Override
    public final String toString() {
        Object repositoryValue = this.repository;
        boolean debugBuild = this.isDebugBuild;
        return "Features(repository=" + repositoryValue + ", isDebugBuild=" + debugBuild + ")";
    }
}
