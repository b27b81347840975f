/*
 * Binder stub that receives module-install callbacks. handleTransaction decodes each incoming
 * parcel by transaction code and forwards the Status and response to a ModuleInstallCallback
 * through CallbackDispatcher. callbackVersion, fixed at construction, decides which code an
 * instance serves. Version 0 handles code 1, the availability response; version 1 handles code 2,
 * the install response. A mismatched version on either code throws UnsupportedOperationException.
 */
package unnamed;

import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

public final class ModuleInstallCallbacksStub extends ParcelableStub implements IInterface {
  public final ModuleInstallCallback callback;
  public final int callbackVersion;

  public ModuleInstallCallbacksStub(int callbackVersion, ModuleInstallCallback callback) {
    // Registers the IModuleInstallCallbacks interface descriptor with the base stub; the
    // descriptor has to match what the remote side writes.
    super("com.google.android.gms.common.moduleinstall.internal.IModuleInstallCallbacks", 1);
    this.callbackVersion = callbackVersion;
    this.callback = callback;
  }

  @Override
  public final boolean handleTransaction(int code, Parcel data, Parcel reply) {
    ModuleInstallCallback callback = this.callback;
    int callbackVersion = this.callbackVersion;
    // Codes other than 1 to 4 return false without reading the parcel.
    if (code != 1) {
      if (code != 2) {
        if (code != 3) {
          if (code != 4) {
            return false;
          }
          Status status = (Status) ParcelUtils.readParcelable(data, Status.CREATOR);
          ParcelUtils.finishRead(data);
          Assertions.fail();
          return false;
        }
        Status status = (Status) ParcelUtils.readParcelable(data, Status.CREATOR);
        ModuleInstallIntentResponse response = (ModuleInstallIntentResponse) ParcelUtils.readParcelable(data, ModuleInstallIntentResponse.CREATOR);
        ParcelUtils.finishRead(data);
        Assertions.fail();
        return false;
      }
      // Arguments are read in wire order, Status first and then the response, and finishRead runs
      // before the callback is dispatched.
      Status status = (Status) ParcelUtils.readParcelable(data, Status.CREATOR);
      ModuleInstallResponse response = (ModuleInstallResponse) ParcelUtils.readParcelable(data, ModuleInstallResponse.CREATOR);
      ParcelUtils.finishRead(data);
      // Only a version-1 instance accepts install responses.
      switch (callbackVersion) {
        case 1:
          CallbackDispatcher.deliver(status, response, callback);
          return true;
        default:
          throw new UnsupportedOperationException();
      }
    }
    Status status = (Status) ParcelUtils.readParcelable(data, Status.CREATOR);
    ModuleAvailabilityResponse response = (ModuleAvailabilityResponse) ParcelUtils.readParcelable(data, ModuleAvailabilityResponse.CREATOR);
    ParcelUtils.finishRead(data);
    // Only a version-0 instance accepts availability responses.
    switch (callbackVersion) {
      case 0:
        CallbackDispatcher.deliver(status, response, callback);
        return true;
      default:
        throw new UnsupportedOperationException();
    }
  }

}
