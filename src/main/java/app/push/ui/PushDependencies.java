/*
 * Bundles collaborators for the push screens: a TransactionStore, two Feature objects, a
 * BluetoothPermissionState and a CoroutineScope. Every argument is null-checked at construction,
 * so a built instance holds no null in its final fields.
 */
package app.push.ui;

import kotlin.jvm.internal.Intrinsics;


import app.consent.BluetoothPermissionState;
import app.di.Feature;
import app.di.FeatureImpl;
import app.push4.TransactionStore;

import kotlinx.coroutines.CoroutineScope;

public final class PushDependencies {
    public final TransactionStore pushTransactionRepository;
    public final Feature passwordlessOsLogonFeature;
    public final BluetoothPermissionState bluetoothStatusReporter;
    public final Feature bluetoothErrorFeature;
    public final CoroutineScope applicationScope;

    /**
     * Parameters are typed FeatureImpl while the fields use Feature, so callers must pass the
     * concrete FeatureImpl even though readers see only Feature.
     */
    public PushDependencies(TransactionStore pushTransactionRepository,
                            FeatureImpl passwordlessOsLogonFeature,
                            BluetoothPermissionState bluetoothStatusReporter,
                            FeatureImpl bluetoothErrorHandlingFeature,
                            CoroutineScope applicationScope) {
        Intrinsics.checkNotNullParameter(pushTransactionRepository, "pushTransactionRepository");
        Intrinsics.checkNotNullParameter(passwordlessOsLogonFeature, "passwordlessOsLogonFeature");
        Intrinsics.checkNotNullParameter(bluetoothStatusReporter, "bluetoothStatusReporter");
        Intrinsics.checkNotNullParameter(bluetoothErrorHandlingFeature, "bluetoothErrorHandlingFeature");
        Intrinsics.checkNotNullParameter(applicationScope, "applicationScope");
        this.pushTransactionRepository = pushTransactionRepository;
        this.passwordlessOsLogonFeature = passwordlessOsLogonFeature;
        this.bluetoothStatusReporter = bluetoothStatusReporter;
        // The bluetoothErrorHandlingFeature parameter is stored under the shorter name
        // bluetoothErrorFeature.
        this.bluetoothErrorFeature = bluetoothErrorHandlingFeature;
        this.applicationScope = applicationScope;
    }
}
