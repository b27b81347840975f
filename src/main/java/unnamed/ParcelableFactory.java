/*
 * Single Parcelable.Creator shared by many parcelable types, with the type chosen by the kind
 * value fixed at construction. createFromParcel reads the chosen type's fields in the exact order
 * they were written, and newArray builds an array of the matching element type. Both switches must
 * keep the same kind-to-type mapping. Kinds 0 to 28 each have their own case, and any other value
 * falls to the default, which reads a RemoteMessage. Most kinds read plain sequential fields, but
 * kinds 15, 16, 26, 27 and the default walk a header-framed object and skip the field ids they do
 * not handle.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.IntentSenderRequest;
import androidx.versionedparcelable.ParcelImpl;

import com.welsarix.duokit.model.HelpContent;
import com.welsarix.duomobile.ui.error.NavigatableErrorMessage;
import com.welsarix.duomobile.ui.error.NoNetworkErrorMessage;
import com.google.android.gms.identitycredentials.PendingGetCredentialHandle;
import com.google.android.gms.identitycredentials.PendingImportCredentialsHandle;
import com.google.android.gms.identitycredentials.RegisterExportResponse;
import com.google.android.gms.identitycredentials.RegistrationResponse;
import com.google.firebase.messaging.RemoteMessage;
import com.jalrador.sdk2.inquiry.governmentid.OverridableText;
import com.jalrador.sdk2.inquiry.governmentid.RawExtraction;
import com.jalrador.sdk2.inquiry.governmentid.live_hint.LowLightHint;
import com.jalrador.sdk2.inquiry.integration.IntegrationView;
import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean;
import com.jalrador.sdk2.inquiry.network.dto.ui.components.PhoneNumberSna;
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StepStyle;
import com.jalrador.sdk2.inquiry.nfc.MrzKey;
import com.jalrador.sdk2.inquiry.nfc.PassportNfcStrings;
import com.jalrador.sdk2.inquiry.permissions.PermissionRequestWorkflow;
import com.jalrador.sdk2.inquiry.permissions.PermissionState;
import com.jalrador.sdk2.inquiry.selfie.PoseConfig;
import com.jalrador.sdk2.inquiry.selfie.PoseConfigs;
import com.jalrador.sdk2.inquiry.shared.inquiryTheme.InquiryTheme;
import com.jalrador.sdk2.inquiry.shared.inquiry_session.GpsCollectionRequirement;
import com.jalrador.sdk2.inquiry.shared.inquiry_session.GpsPrecisionRequirement;
import com.jalrador.sdk2.inquiry.shared.inquiry_session.InquirySessionConfig;
import com.jalrador.sdk2.inquiry.shared.navigation.NavigationState;
import com.jalrador.sdk2.inquiry.steps.ui.UiComponentScreen;
import com.jalrador.sdk2.inquiry.steps.ui.components.LocalImageComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.MdocComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.Option;
import com.jalrador.sdk2.inquiry.steps.ui.components.PhoneNumberSnaComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.PrivacyPolicyComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.QRCodeComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.RemoteImageComponent;
import com.jalrador.sdk2.inquiry.steps.ui.mdoc.MdocRequestMetadata;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;

public final class ParcelableFactory implements Parcelable.Creator {
    /**
     * Selects the target type in both methods and is set once in the constructor. Every value
     * outside 0 to 28, negative ones included, maps to RemoteMessage.
     */
    public final int kind;

    public ParcelableFactory(int kind) {
        this.kind = kind;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel in) {
        Bundle bundle;
        // Parcel reads are positional. Each case must read the same count, types and order of
        // values as the matching writer, or every later field is misread.
        switch (this.kind) {
            case 0:
                // The two nested requirements are read inline by their own creators, each
                // consuming its fields in place. Then one int is read as a flag, where any nonzero
                // value means true.
                return new InquirySessionConfig(GpsCollectionRequirement.CREATOR.createFromParcel(in), GpsPrecisionRequirement.CREATOR.createFromParcel(in), in.readInt() != 0);
            case 1:
                // The enum arrives as its constant name. valueOf throws IllegalArgumentException
                // on an unknown name and fails on a null string.
                return new InquiryTheme(InquiryThemeKind.valueOf(in.readString()));
            case 2:
                // The nested parcelables are loaded with IntegrationView's class loader, so their
                // classes can be resolved from the same loader.
                UiComponentScreen uiComponentScreen = (UiComponentScreen) in.readParcelable(IntegrationView.class.getClassLoader());
                NavigationState navigationState = (NavigationState) in.readParcelable(IntegrationView.class.getClassLoader());
                NavigationAction navigationAction = (NavigationAction) in.readSerializable();
                NavigationAction navigationAction2 = (NavigationAction) in.readSerializable();
                // The list length comes before the elements. For example, a stored 2 reads exactly
                // two serializable entries. A negative length makes the ArrayList constructor
                // throw IllegalArgumentException.
                int readInt = in.readInt();
                ArrayList arrayList = new ArrayList(readInt);
                int i = 0;
                while (i != readInt) {
                    arrayList.add(in.readSerializable());
                    i++;
                }
                // The trailing int flag is read after the list, so the writer must put it last.
                return new IntegrationView(uiComponentScreen, navigationState, navigationAction, navigationAction2, arrayList, in.readInt() != 0);
            case 3:
                Parcelable readParcelable3 = in.readParcelable(IntentSender.class.getClassLoader());
                // getClass acts as a null check, so a missing IntentSender throws
                // NullPointerException here instead of inside the request.
                readParcelable3.getClass();
                // Java evaluates arguments left to right, so the Intent is read first and then the
                // two ints, in the order they appear.
                return new IntentSenderRequest((IntentSender) readParcelable3, (Intent) in.readParcelable(Intent.class.getClassLoader()), in.readInt(), in.readInt());
            case 4:
                String readString = in.readString();
                Parcelable readParcelable4 = in.readParcelable(LocalImageComponent.class.getClassLoader());
                return new LocalImageComponent(readString, (JsonLogicBoolean) readParcelable4);
            case 5:
                // The payload is a single int that is read and discarded only to advance the
                // parcel position. The value returned is the static LowLightHint.a, not an object
                // built from the parcel.
                in.readInt();
                return LowLightHint.a;
            case 6:
                String readString2 = in.readString();
                Parcelable readParcelable5 = in.readParcelable(MdocComponent.class.getClassLoader());
                JsonLogicBoolean jsonLogicBoolean = (JsonLogicBoolean) readParcelable5;
                JsonLogicBoolean jsonLogicBoolean2 = (JsonLogicBoolean) in.readParcelable(MdocComponent.class.getClassLoader());
                String readString3 = in.readString();
                Integer num = null;
                // Nullable Integer encoding: a 0 marker means null, and any other marker is
                // followed by the value. For example, 1 then 5 gives 5, while 0 alone gives null.
                if (in.readInt() != 0) {
                    num = Integer.valueOf(in.readInt());
                }
                MdocRequestMetadata mdocRequestMetadata = (MdocRequestMetadata) in.readParcelable(MdocComponent.class.getClassLoader());
                String readString4 = in.readString();
                String readString5 = in.readString();
                String readString6 = in.readString();
                String readString7 = in.readString();
                String readString8 = in.readString();
                return new MdocComponent(readString2, jsonLogicBoolean, jsonLogicBoolean2, readString3, num, mdocRequestMetadata, readString4, readString5, readString6, readString7, readString8);
            case 7:
                String readString9 = in.readString();
                Date date = (Date) in.readSerializable();
                // Both dates travel as serializables. Argument evaluation order keeps the second
                // readSerializable after the first.
                return new MrzKey(readString9, date, (Date) in.readSerializable());
            case 8:
                String readString10 = in.readString();
                String readString11 = in.readString();
                Parcelable readParcelable6 = in.readParcelable(NavigatableErrorMessage.class.getClassLoader());
                return new NavigatableErrorMessage(readString10, readString11, (HelpContent) readParcelable6);
            case 9:
                // Six int flags in a row, each true when nonzero, read in constructor argument
                // order.
                return new NavigationState(in.readInt() != 0, in.readInt() != 0, in.readInt() != 0, in.readInt() != 0, in.readInt() != 0, in.readInt() != 0);
            case 10:
                String readString12 = in.readString();
                String readString13 = in.readString();
                return new NoNetworkErrorMessage(readString12, readString13);
            case 11:
                String readString14 = in.readString();
                String readString15 = in.readString();
                return new Option(readString14, readString15);
            case 12:
                // The map size comes first, then key and value strings alternate. The
                // LinkedHashMap keeps the stored order. A repeated key keeps its last value, so
                // the map can end up smaller than the count.
                int readInt2 = in.readInt();
                LinkedHashMap linkedHashMap = new LinkedHashMap(readInt2);
                int i2 = 0;
                while (i2 != readInt2) {
                    String readString16 = in.readString();
                    String readString17 = in.readString();
                    linkedHashMap.put(readString16, readString17);
                    i2++;
                }
                return new OverridableText(linkedHashMap);
            case 13:
                // ParcelImpl reads its own contents from the parcel in its constructor.
                return new ParcelImpl(in);
            case 14:
                // Thirty-four strings in fixed order, one per constructor parameter. Inserting or
                // reordering one shifts every later argument.
                String readString18 = in.readString();
                String readString19 = in.readString();
                String readString20 = in.readString();
                String readString21 = in.readString();
                String readString22 = in.readString();
                String readString23 = in.readString();
                String readString24 = in.readString();
                String readString25 = in.readString();
                String readString26 = in.readString();
                String readString27 = in.readString();
                String readString28 = in.readString();
                String readString29 = in.readString();
                String readString30 = in.readString();
                String readString31 = in.readString();
                String readString32 = in.readString();
                String readString33 = in.readString();
                String readString34 = in.readString();
                String readString35 = in.readString();
                String readString36 = in.readString();
                String readString37 = in.readString();
                String readString38 = in.readString();
                String readString39 = in.readString();
                String readString40 = in.readString();
                String readString41 = in.readString();
                String readString42 = in.readString();
                String readString43 = in.readString();
                String readString44 = in.readString();
                String readString45 = in.readString();
                String readString46 = in.readString();
                String readString47 = in.readString();
                String readString48 = in.readString();
                String readString49 = in.readString();
                String readString50 = in.readString();
                String readString51 = in.readString();
                return new PassportNfcStrings(readString18, readString19, readString20, readString21, readString22, readString23, readString24, readString25, readString26, readString27, readString28, readString29, readString30, readString31, readString32, readString33, readString34, readString35, readString36, readString37, readString38, readString39, readString40, readString41, readString42, readString43, readString44, readString45, readString46, readString47, readString48, readString49, readString50, readString51);
            case 15:
                // The returned value serves as this object's end position. The loop reads one
                // field header at a time until the data position reaches it.
                int validateObjectHeader = ParcelHeaders.validateObjectHeader(in);
                PendingIntent pendingIntent = null;
                while (in.dataPosition() < validateObjectHeader) {
                    // The char cast in the next check keeps only the low 16 bits of the header as
                    // the field id. The full header is still passed to the helpers, so they can
                    // read or skip that field's data.
                    int readHeader = in.readInt();
                    // Field id 1 carries the pending intent; anything else is skipped.
                    if (((char) readHeader) != 1) {
                        ParcelHeaders.skipUnknownField(in, readHeader);
                    } else {
                        pendingIntent = (PendingIntent) ParcelHeaders.createParcelable(in, readHeader, PendingIntent.CREATOR);
                    }
                }
                // Called after the loop with the same end position that the loop used as its
                // bound.
                ParcelHeaders.ensureAtEnd(in, validateObjectHeader);
                // If no field with id 1 appeared, the handle is built with a null PendingIntent.
                // If id 1 repeats, the last one read wins.
                return new PendingGetCredentialHandle(pendingIntent);
            case 16:
                // Same framed layout and field-1 handling as kind 15, but the result is an
                // import-credentials handle.
                int validateObjectHeader2 = ParcelHeaders.validateObjectHeader(in);
                PendingIntent pendingIntent2 = null;
                while (in.dataPosition() < validateObjectHeader2) {
                    int readHeader2 = in.readInt();
                    if (((char) readHeader2) != 1) {
                        ParcelHeaders.skipUnknownField(in, readHeader2);
                    } else {
                        pendingIntent2 = (PendingIntent) ParcelHeaders.createParcelable(in, readHeader2, PendingIntent.CREATOR);
                    }
                }
                ParcelHeaders.ensureAtEnd(in, validateObjectHeader2);
                return new PendingImportCredentialsHandle(pendingIntent2);
            case 17:
                // The only field is a PermissionState, read inline through its CREATOR with no
                // null marker in front of it.
                return new PermissionRequestWorkflow.Output(PermissionState.CREATOR.createFromParcel(in));
            case 18:
                // Field order is an enum name, a boolean int, eight strings and then a StepStyle
                // parcelable.
                PermissionType valueOf = PermissionType.valueOf(in.readString());
                boolean z2 = in.readInt() != 0;
                String readString52 = in.readString();
                String readString53 = in.readString();
                String readString54 = in.readString();
                String readString55 = in.readString();
                String readString56 = in.readString();
                String readString57 = in.readString();
                String readString58 = in.readString();
                String readString59 = in.readString();
                Parcelable readParcelable8 = in.readParcelable(PermissionRequestWorkflow.Props.class.getClassLoader());
                return new PermissionRequestWorkflow.Props(valueOf, z2, readString52, readString53, readString54, readString55, readString56, readString57, readString58, readString59, (StepStyle) readParcelable8);
            case 19:
                // Both enums travel by name, and the permission type is read before the result.
                return new PermissionState(PermissionType.valueOf(in.readString()), PermissionResult2.valueOf(in.readString()));
            case 20:
                String readString60 = in.readString();
                Parcelable readParcelable9 = in.readParcelable(PhoneNumberSnaComponent.class.getClassLoader());
                PhoneNumberSna phoneNumberSna = (PhoneNumberSna) readParcelable9;
                String readString61 = in.readString();
                String readString62 = in.readString();
                String readString63 = in.readString();
                String readString64 = in.readString();
                Integer num2 = null;
                // Same 0-or-marker nullable Integer encoding as kind 6, placed after the four
                // strings.
                if (in.readInt() != 0) {
                    num2 = Integer.valueOf(in.readInt());
                }
                return new PhoneNumberSnaComponent(readString60, phoneNumberSna, readString61, readString62, readString63, readString64, num2);
            case 21:
                // The order is boolean, boolean, long, boolean. The long takes eight bytes, so
                // reading it as an int would misalign the final flag.
                return new PoseConfig(in.readInt() != 0, in.readInt() != 0, in.readLong(), in.readInt() != 0);
            case 22:
                int readInt3 = in.readInt();
                LinkedHashMap linkedHashMap2 = new LinkedHashMap(readInt3);
                for (int i3 = 0; i3 != readInt3; i3++) {
                    // Each entry is a CameraPosition name followed by a PoseConfig read inline. A
                    // repeated position keeps the last config read.
                    linkedHashMap2.put(CameraPosition.valueOf(in.readString()), PoseConfig.CREATOR.createFromParcel(in));
                }
                return new PoseConfigs(linkedHashMap2);
            case 23:
                String readString65 = in.readString();
                return new PrivacyPolicyComponent(readString65);
            case 24:
                String readString66 = in.readString();
                Parcelable readParcelable10 = in.readParcelable(QRCodeComponent.class.getClassLoader());
                // The int after the parcelable is read last and becomes the final constructor
                // argument.
                return new QRCodeComponent(readString66, (JsonLogicBoolean) readParcelable10, in.readInt());
            case 25:
                String readString67 = in.readString();
                String readString68 = in.readString();
                return new RawExtraction(readString67, readString68);
            case 26:
                // No field is kept: every field inside the framed object is skipped, and an empty
                // response is returned.
                int validateObjectHeader3 = ParcelHeaders.validateObjectHeader(in);
                while (in.dataPosition() < validateObjectHeader3) {
                    ParcelHeaders.skipUnknownField(in, in.readInt());
                }
                ParcelHeaders.ensureAtEnd(in, validateObjectHeader3);
                return new RegisterExportResponse();
            case 27:
                // Same skip-all handling as kind 26, returning an empty RegistrationResponse.
                int validateObjectHeader4 = ParcelHeaders.validateObjectHeader(in);
                while (in.dataPosition() < validateObjectHeader4) {
                    ParcelHeaders.skipUnknownField(in, in.readInt());
                }
                ParcelHeaders.ensureAtEnd(in, validateObjectHeader4);
                return new RegistrationResponse();
            case 28:
                String readString69 = in.readString();
                Parcelable readParcelable11 = in.readParcelable(RemoteImageComponent.class.getClassLoader());
                return new RemoteImageComponent(readString69, (JsonLogicBoolean) readParcelable11);
            default:
                // Default branch for every kind not listed above. It uses the same framed layout,
                // but the field it keeps is id 2.
                int validateObjectHeader5 = ParcelHeaders.validateObjectHeader(in);
                Bundle bundle2 = null;
                while (true) {
                    // bundle takes the value from the previous pass, so when the loop breaks it
                    // holds the last bundle read, or null if field 2 never appeared.
                    bundle = bundle2;
                    if (in.dataPosition() >= validateObjectHeader5) {
                        break;
                    }
                    int readHeader3 = in.readInt();
                    // Field id 2 carries the message bundle.
                    if (((char) readHeader3) != 2) {
                        ParcelHeaders.skipUnknownField(in, readHeader3);
                        bundle2 = bundle;
                    } else {
                        // A repeated field 2 replaces any earlier bundle.
                        bundle2 = ParcelHeaders.createBundle(in, readHeader3);
                    }
                }
                ParcelHeaders.ensureAtEnd(in, validateObjectHeader5);
                return new RemoteMessage(bundle);
        }
    }

    /**
     * Allocates an array of the given size whose element type follows the same kind mapping as
     * createFromParcel. Any unlisted kind gets a RemoteMessage array.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new InquirySessionConfig[size];
            case 1:
                return new InquiryTheme[size];
            case 2:
                return new IntegrationView[size];
            case 3:
                return new IntentSenderRequest[size];
            case 4:
                return new LocalImageComponent[size];
            case 5:
                return new LowLightHint[size];
            case 6:
                return new MdocComponent[size];
            case 7:
                return new MrzKey[size];
            case 8:
                return new NavigatableErrorMessage[size];
            case 9:
                return new NavigationState[size];
            case 10:
                return new NoNetworkErrorMessage[size];
            case 11:
                return new Option[size];
            case 12:
                return new OverridableText[size];
            case 13:
                return new ParcelImpl[size];
            case 14:
                return new PassportNfcStrings[size];
            case 15:
                return new PendingGetCredentialHandle[size];
            case 16:
                return new PendingImportCredentialsHandle[size];
            case 17:
                return new PermissionRequestWorkflow.Output[size];
            case 18:
                return new PermissionRequestWorkflow.Props[size];
            case 19:
                return new PermissionState[size];
            case 20:
                return new PhoneNumberSnaComponent[size];
            case 21:
                return new PoseConfig[size];
            case 22:
                return new PoseConfigs[size];
            case 23:
                return new PrivacyPolicyComponent[size];
            case 24:
                return new QRCodeComponent[size];
            case 25:
                return new RawExtraction[size];
            case 26:
                return new RegisterExportResponse[size];
            case 27:
                return new RegistrationResponse[size];
            case 28:
                return new RemoteImageComponent[size];
            default:
                return new RemoteMessage[size];
        }
    }
}
