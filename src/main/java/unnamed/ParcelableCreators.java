package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ActivityResult;

import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.ComplianceOptions;
import com.google.android.gms.identitycredentials.ClearRegistryResponse;
import com.google.android.gms.identitycredentials.CredentialOption;
import com.google.android.material.badge.BadgeState$State;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.jalrador.sdk2.camera.AutoCaptureRuleSet;
import com.jalrador.sdk2.camera.CameraProperties;
import com.jalrador.sdk2.camera.ExtractedTexts;
import com.jalrador.sdk2.inquiry.document.CaptureMethod;
import com.jalrador.sdk2.inquiry.document.DocumentPages;
import com.jalrador.sdk2.inquiry.document.DocumentStartPage;
import com.jalrador.sdk2.inquiry.document.UploadOptionsDialog;
import com.jalrador.sdk2.inquiry.document.network.DocumentStepData;
import com.jalrador.sdk2.inquiry.featureflag.network.FeatureFlagArguments;
import com.jalrador.sdk2.inquiry.governmentid.EnabledIdClass;
import com.jalrador.sdk2.inquiry.governmentid.Frame;
import com.jalrador.sdk2.inquiry.governmentid.IdConfig;
import com.jalrador.sdk2.inquiry.governmentid.digitalId.DigitalIdConfig;
import com.jalrador.sdk2.inquiry.governmentid.digitalId.DigitalIdRequest;
import com.jalrador.sdk2.inquiry.governmentid.network.AutocaptureState;
import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean;
import com.jalrador.sdk2.inquiry.permissions.DeviceFeatureState;
import com.jalrador.sdk2.inquiry.steps.ui.components.ActionButtonComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.BrandingComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.CancelButtonComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.CombinedStepButtonComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.CompleteButtonComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.ESignatureComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.FooterComponent;
import com.jalrador.sdk2.inquiry.types.collected_data.CollectedData;
import com.jalrador.sdk2.inquiry.types.collected_data.CollectedGovernmentIdDetails;
import com.jalrador.sdk2.inquiry.types.collected_data.DocumentFile;
import com.jalrador.sdk2.inquiry.types.collected_data.ErrorCode;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;

public final class ParcelableCreators implements Parcelable.Creator {
    public static final ParcelableCreators instance = new ParcelableCreators(0);
    public final int type;

    @Override
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 0: {
                return new ApiMetadata[size];
            }
            case 1: {
                return new ActionButtonComponent[size];
            }
            case 2: {
                return new ActivityResult[size];
            }
            case 3: {
                return new AutoCaptureRuleSet[size];
            }
            case 4: {
                return new AutocaptureState[size];
            }
            case 5: {
                return new BadgeState$State[size];
            }
            case 6: {
                return new BrandingComponent[size];
            }
            case 7: {
                return new CameraProperties[size];
            }
            case 8: {
                return new CancelButtonComponent[size];
            }
            case 9: {
                return new CaptureMethod[size];
            }
            case 10: {
                return new ClearRegistryResponse[size];
            }
            case 11: {
                return new CollectedData[size];
            }
            case 12: {
                return new CollectedGovernmentIdDetails[size];
            }
            case 13: {
                return new CombinedStepButtonComponent[size];
            }
            case 14: {
                return new CompleteButtonComponent[size];
            }
            case 15: {
                return new CredentialOption[size];
            }
            case 16: {
                return new DateValidatorPointForward[size];
            }
            case 17: {
                return new DeviceFeatureState[size];
            }
            case 18: {
                return new DigitalIdConfig[size];
            }
            case 19: {
                return new DigitalIdRequest[size];
            }
            case 20: {
                return new DocumentFile[size];
            }
            case 21: {
                return new DocumentPages[size];
            }
            case 22: {
                return new DocumentStepData[size];
            }
            case 23: {
                return new ESignatureComponent[size];
            }
            case 24: {
                return new EnabledIdClass[size];
            }
            case 25: {
                return new ErrorCode[size];
            }
            case 26: {
                return new ExtractedTexts[size];
            }
            case 27: {
                return new FeatureFlagArguments[size];
            }
            case 28: {
                return new FooterComponent[size];
            }
        }
        return new Frame[size];
    }

    public ParcelableCreators(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0: {
                ComplianceOptions complianceOptions = null;
                int position = parcel.dataPosition();
                if (parcel.readInt() != -204102970) {
                    // No expected header: move the position back and use the default metadata
                    parcel.setDataPosition(position - 4);
                    return ApiMetadata.d;
                }
                int end = ParcelHeaders.readHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001': {
                            complianceOptions = (ComplianceOptions) ParcelHeaders.readParcelable(parcel, header, ComplianceOptions.CREATOR);
                            break;
                        }
                        case '\u0002': {
                            flag = ParcelHeaders.readBoolean(parcel, header);
                            break;
                        }
                        default: {
                            ParcelHeaders.skipField(parcel, header);
                            break;
                        }
                    }
                }
                ParcelHeaders.checkEnd(parcel, end);
                return new ApiMetadata(complianceOptions, flag);
            }
            case 1: {
                return new ActionButtonComponent(parcel.readString(), (JsonLogicBoolean)parcel.readParcelable(ActionButtonComponent.class.getClassLoader()), (JsonLogicBoolean)parcel.readParcelable(ActionButtonComponent.class.getClassLoader()), parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()));
            }
            case 2: {
                return new ActivityResult(parcel.readInt(), parcel.readInt() != 0 ? Intent.CREATOR.createFromParcel(parcel) : null);
            }
            case 3: {
                int size = parcel.readInt();
                ArrayList arrayList = new ArrayList(size);
                int i = 0;
                while (i != size) {
                    i = ParcelLists.addParcelable(AutoCaptureRuleSet.class, parcel, arrayList, i, 1);
                }
                return new AutoCaptureRuleSet(arrayList);
            }
            case 4: {
                int size = parcel.readInt();
                ArrayList arrayList = new ArrayList(size);
                int i = 0;
                while (i != size) {
                    i = ParcelLists.addParcelable(AutocaptureState.class, parcel, arrayList, i, 1);
                }
                return new AutocaptureState(arrayList);
            }
            case 5: {
                BadgeState$State state = new BadgeState$State(0);
                state.i = 255;
                state.k = -2;
                state.l = -2;
                state.m = -2;
                state.x = Boolean.TRUE;
                state.a = parcel.readInt();
                state.b = (Integer)parcel.readSerializable();
                state.c = (Integer)parcel.readSerializable();
                state.d = (Integer)parcel.readSerializable();
                state.e = (Integer)parcel.readSerializable();
                state.f = (Integer)parcel.readSerializable();
                state.g = (Integer)parcel.readSerializable();
                state.h = (Integer)parcel.readSerializable();
                state.i = parcel.readInt();
                state.j = parcel.readString();
                state.k = parcel.readInt();
                state.l = parcel.readInt();
                state.m = parcel.readInt();
                state.p = parcel.readString();
                state.q = parcel.readString();
                state.s = parcel.readInt();
                state.w = (Integer)parcel.readSerializable();
                state.y = (Integer)parcel.readSerializable();
                state.z = (Integer)parcel.readSerializable();
                state.A = (Integer)parcel.readSerializable();
                state.B = (Integer)parcel.readSerializable();
                state.C = (Integer)parcel.readSerializable();
                state.E = (Integer)parcel.readSerializable();
                state.H = (Integer)parcel.readSerializable();
                state.F = (Integer)parcel.readSerializable();
                state.G = (Integer)parcel.readSerializable();
                state.x = (Boolean)parcel.readSerializable();
                state.n = (Locale)parcel.readSerializable();
                state.K = (Boolean)parcel.readSerializable();
                return state;
            }
            case 6: {
                return new BrandingComponent(parcel.readString(), parcel.readInt() != 0);
            }
            case 7: {
                return new CameraProperties(parcel.readString(), PoseTransition.valueOf(parcel.readString()), parcel.readSize(), parcel.readInt(), parcel.readInt());
            }
            case 8: {
                return new CancelButtonComponent(parcel.readString(), (JsonLogicBoolean)parcel.readParcelable(CancelButtonComponent.class.getClassLoader()), (JsonLogicBoolean)parcel.readParcelable(CancelButtonComponent.class.getClassLoader()), parcel.readString(), parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null);
            }
            case 9: {
                return CaptureMethod.valueOf(parcel.readString());
            }
            case 10: {
                int end = ParcelHeaders.readHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char)header != '\u0001') {
                        ParcelHeaders.skipField(parcel, header);
                        continue;
                    }
                    flag = ParcelHeaders.readBoolean(parcel, header);
                }
                ParcelHeaders.checkEnd(parcel, end);
                return new ClearRegistryResponse(flag);
            }
            case 11: {
                int size = parcel.readInt();
                ArrayList arrayList = new ArrayList(size);
                int i = 0;
                while (i != size) {
                    i = ParcelLists.addParcelable(CollectedData.class, parcel, arrayList, i, 1);
                }
                return new CollectedData(arrayList);
            }
            case 12: {
                return new CollectedGovernmentIdDetails((Date)parcel.readSerializable(), (Date)parcel.readSerializable());
            }
            case 13: {
                return new CombinedStepButtonComponent(parcel.readString(), (JsonLogicBoolean)parcel.readParcelable(CombinedStepButtonComponent.class.getClassLoader()), (JsonLogicBoolean)parcel.readParcelable(CombinedStepButtonComponent.class.getClassLoader()), parcel.readString(), parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null);
            }
            case 14: {
                return new CompleteButtonComponent(parcel.readString(), (JsonLogicBoolean)parcel.readParcelable(CompleteButtonComponent.class.getClassLoader()), (JsonLogicBoolean)parcel.readParcelable(CompleteButtonComponent.class.getClassLoader()), parcel.readString(), parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null);
            }
            case 15: {
                int end = ParcelHeaders.readHeader(parcel);
                Bundle bundle = null;
                Bundle bundle2 = null;
                String s4 = null;
                String s1 = "";
                String s = "";
                String s2 = "";
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        case '\u0001': {
                            s1 = ParcelHeaders.readString(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            bundle = ParcelHeaders.readBundle(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            bundle2 = ParcelHeaders.readBundle(parcel, header);
                            break;
                        }
                        case '\u0004': {
                            s4 = ParcelHeaders.readString(parcel, header);
                            break;
                        }
                        case '\u0005': {
                            s = ParcelHeaders.readString(parcel, header);
                            break;
                        }
                        case '\u0006': {
                            s2 = ParcelHeaders.readString(parcel, header);
                            break;
                        }
                        default: {
                            ParcelHeaders.skipField(parcel, header);
                            break;
                        }
                    }
                }
                ParcelHeaders.checkEnd(parcel, end);
                return new CredentialOption(s1, bundle, bundle2, s4, s, s2);
            }
            case 16: {
                return new DateValidatorPointForward(parcel.readLong());
            }
            case 17: {
                return new DeviceFeatureState(DeviceFeature.valueOf(parcel.readString()), PermissionResult.valueOf(parcel.readString()));
            }
            case 18: {
                String s = parcel.readString();
                String s3 = parcel.readString();
                String s4 = parcel.readString();
                int size = parcel.readInt();
                ArrayList<DigitalIdRequest> arrayList = new ArrayList<DigitalIdRequest>(size);
                int i = 0;
                while (i != size) {
                    i = CreatorLists.addCreated(DigitalIdRequest.CREATOR, parcel, arrayList, i, 1);
                }
                return new DigitalIdConfig(s, s3, s4, arrayList);
            }
            case 19: {
                DigitalIdType digitalIdType = DigitalIdType.valueOf(parcel.readString());
                String s = parcel.readString();
                int size = parcel.readInt();
                LinkedHashMap<String, Integer> linkedHashMap = new LinkedHashMap<String, Integer>(size);
                int i = 0;
                while (i != size) {
                    linkedHashMap.put(parcel.readString(), parcel.readInt());
                    ++i;
                }
                return new DigitalIdRequest(digitalIdType, s, linkedHashMap);
            }
            case 20: {
                return new DocumentFile((File)parcel.readSerializable());
            }
            case 21: {
                return new DocumentPages(DocumentStartPage.CREATOR.createFromParcel(parcel), UploadOptionsDialog.CREATOR.createFromParcel(parcel));
            }
            case 22: {
                String s = parcel.readString();
                int size = parcel.readInt();
                ArrayList arrayList = new ArrayList(size);
                int i = 0;
                while (i != size) {
                    i = ParcelLists.addParcelable(DocumentStepData.class, parcel, arrayList, i, 1);
                }
                return new DocumentStepData(s, arrayList);
            }
            case 23: {
                return new ESignatureComponent(parcel.readString(), (JsonLogicBoolean)parcel.readParcelable(ESignatureComponent.class.getClassLoader()), (JsonLogicBoolean)parcel.readParcelable(ESignatureComponent.class.getClassLoader()));
            }
            case 24: {
                return new EnabledIdClass(IdClass.valueOf(parcel.readString()), IdConfig.CREATOR.createFromParcel(parcel), parcel.readString());
            }
            case 25: {
                return ErrorCode.valueOf(parcel.readString());
            }
            case 26: {
                return new ExtractedTexts((Date)parcel.readSerializable(), (Date)parcel.readSerializable());
            }
            case 27: {
                return new FeatureFlagArguments(parcel.createStringArrayList());
            }
            case 28: {
                String s = parcel.readString();
                int size = parcel.readInt();
                ArrayList arrayList = new ArrayList(size);
                int i = 0;
                while (i != size) {
                    i = ParcelLists.addParcelable(FooterComponent.class, parcel, arrayList, i, 1);
                }
                Integer value = parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null;
                return new FooterComponent(s, arrayList, value);
            }
        }
        return new Frame(parcel.readString(), parcel.readString());
    }
}
