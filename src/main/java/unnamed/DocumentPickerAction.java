/*
 * Launches one of two pickers held by launchers and returns Unit. Kind 0 opens a document picker
 * through launchers.b. Any other kind builds a MediaPickRequest with a media type, an item limit
 * and PickerMode.b, and sends it through launchers.c.
 */
package unnamed;

import android.os.Build;
import android.os.ext.SdkExtensions;
import android.provider.MediaStore;

public final class DocumentPickerAction implements Action {
    public final int kind;
    public final PickerLaunchers launchers;

    public DocumentPickerAction(PickerLaunchers launchers, int kind) {
        this.kind = kind;
        this.launchers = launchers;
    }

    @Override // unnamed.Action
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.a;
        PickerLaunchers launchers = this.launchers;
        switch (kind) {
            case 0:
                ((ResultLauncher) launchers.b).b(new String[]{"image/*", "application/pdf"});
                return unit;
            default:
                ResultLauncher launcher = (ResultLauncher) launchers.c;
                int sdkInt = Build.VERSION.SDK_INT;
                // The picker limit is only available on API 33+ or with SDK extension 2 of API 30
                int maxItems = sdkInt >= 33 || SdkExtensions.getExtensionVersion(30) >= 2
                        ? MediaStore.getPickImagesMaxLimit()
                        : Integer.MAX_VALUE;
                PickerMode mode = PickerMode.b;
                if (sdkInt >= 33 || SdkExtensions.getExtensionVersion(30) >= 2) {
                    MediaStore.getPickImagesMaxLimit();
                }
                MediaPickRequest request = new MediaPickRequest();
                request.a = DefaultMediaType.a;
                if (sdkInt >= 33 || SdkExtensions.getExtensionVersion(30) >= 2) {
                    MediaStore.getPickImagesMaxLimit();
                }
                // This replaces the DefaultMediaType.a set above, so the request is sent carrying
                // RequestedMediaType.a.
                request.a = RequestedMediaType.a;
                request.b = maxItems;
                request.c = mode;
                launcher.b(request);
                return unit;
        }
    }
}
