/*
 * Holds a composable QR scanning screen and a parcelable wrapper. The screen keeps a saveable
 * message and starts an effect that receives the view model, the dispatch action and that message
 * state. It then shows either the camera scanning content, wired to view-model callbacks, or only
 * the message text once a message is set. Each path that runs the body closes the restart group it
 * opened and attaches a restarter built from the same arguments.
 */
package unnamed;

import android.os.Parcelable;

public abstract class ScanScreens {
    public static final void ScanQrCodeScreen(SetupViewModel setupViewModel, DispatchingAction2 dispatchingAction2, ComposerScope composer, int i) {
        setupViewModel.getClass();
        composer.startRestartGroup(-2044440696);
        // Adds change bits to the incoming flags: 4 or 2 for the view model and 32 or 16 for the
        // action, depending on whether each instance changed.
        int i2 = i | (composer.changedInstance(setupViewModel) ? 4 : 2) | (composer.changedInstance(dispatchingAction2) ? 32 : 16);
        if (composer.shouldExecute(i2 & 1, (i2 & 0x13) != 18)) {
            Object[] objArr = new Object[0];
            Object K = composer.rememberedValue();
            SentinelValue empty = ComposerSentinels.EMPTY;
            // The initializer is created only while the slot still holds the EMPTY sentinel, that
            // is, on first composition.
            if (K == empty) {
                K = new StateInitializer(0);
                composer.updateRememberedValue(K);
            }
            ReadableValue messageState = (MutableValue) SaveableState.rememberSaveable(objArr, (NullaryFunction) K, composer, 48);
            // The effect block is rebuilt on first composition or when the action, the view model
            // or the message state changed.
            boolean z = (i2 & 0x70) == 32 | composer.changedInstance(setupViewModel) | composer.changed(messageState);
            Object K2 = composer.rememberedValue();
            if (z || K2 == empty) {
                K2 = new SuspendTask2(setupViewModel, dispatchingAction2, messageState, null, 1);
                composer.updateRememberedValue(K2);
            }
            RenderUtils.launchEffect(composer, (BinaryFunction) K2, VoidResult.INSTANCE);
            String str = (String) messageState.getValue();
            // A null message keeps the scanner on screen; any non-null message replaces it with
            // plain text.
            if (str == null) {
                composer.startReplaceGroup(999142488);
                composer.endReplaceGroup(false);
                CameraUiState cameraUiState = (CameraUiState) StateCollector.collect(setupViewModel.cameraState, composer).getValue();
                ViewModelContext viewModelContext = setupViewModel.viewModelContext;
                boolean h = composer.changedInstance(setupViewModel);
                Object K3 = composer.rememberedValue();
                // Each callback reference is remembered and rebuilt only when the view-model
                // instance changes, so recomposition does not hand new lambdas to the camera
                // content.
                if (h || K3 == empty) {
                    K3 = new DispatchingLambda(1, setupViewModel, SetupViewModel.class, "onBarcodeResult", "onBarcodeResult(Lcom/journeyapps/barcodescanner/BarcodeResult;)V", 0, 1);
                    composer.updateRememberedValue(K3);
                }
                boolean h2 = composer.changedInstance(setupViewModel);
                Object K4 = composer.rememberedValue();
                if (h2 || K4 == empty) {
                    K4 = new ActionReference(0, setupViewModel, SetupViewModel.class, "handleBadQrCodeTryAgain", "handleBadQrCodeTryAgain()V", 0, 0);
                    composer.updateRememberedValue(K4);
                }
                boolean h3 = composer.changedInstance(setupViewModel);
                Object K5 = composer.rememberedValue();
                if (h3 || K5 == empty) {
                    K5 = new ActionReference(0, setupViewModel, SetupViewModel.class, "onUpdateSettingsClick", "onUpdateSettingsClick()V", 0, 1);
                    composer.updateRememberedValue(K5);
                }
                boolean h4 = composer.changedInstance(setupViewModel);
                Object K6 = composer.rememberedValue();
                if (h4 || K6 == empty) {
                    K6 = new DispatchingLambda(1, setupViewModel, SetupViewModel.class, "logCameraAnalyticEvent", "logCameraAnalyticEvent(Z)V", 0, 2);
                    composer.updateRememberedValue(K6);
                }
                CameraScanContent.show(null, cameraUiState, null, viewModelContext, (UnaryFunction) (FunctionReference) K3, (NullaryFunction) (FunctionReference) K4, (NullaryFunction) (FunctionReference) K5, (UnaryFunction) (FunctionReference) K6, null, null, "Scan the QR code from your new phone", "Camera enabled. Scan the QR code from your new phone", composer, 0, 432, 1797);
            } else {
                composer.startReplaceGroup(999142489);
                TextComposables.render(str, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                composer.endReplaceGroup(false);
                // This branch ends the restart group and returns early, so the shared ending below
                // does not run a second time.
                RestartScope restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restartScope.callback = new ScanScreenRestarter(setupViewModel, dispatchingAction2, i, 0);
                }
                return;
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope r = composer.endRestartGroup();
        if (r != null) {
            r.callback = new ScanScreenRestarter(setupViewModel, dispatchingAction2, i, 1);
        }
    }

    /**
     * Null-checks the parcelable, then wraps a supplier of it in a LazyHolder inside a
     * ParcelableResult.
     */
    public static final ParcelableResult wrapParcelable(Parcelable parcelable) {
        parcelable.getClass();
        return new ParcelableResult(new LazyHolder(new ValueSupplier(parcelable, 19), 16));
    }
}
