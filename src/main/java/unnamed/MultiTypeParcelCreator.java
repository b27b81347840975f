package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.google.android.gms.identitycredentials.CredentialOption;
import com.google.android.gms.identitycredentials.GetCredentialRequest;
import com.jalrador.sdk2.camera.ImageIdMetadata;
import com.jalrador.sdk2.camera.ImageLightCondition;
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdDetails;
import com.jalrador.sdk2.inquiry.governmentid.IdConfig;
import com.jalrador.sdk2.inquiry.governmentid.IdConfigForCountry;
import com.jalrador.sdk2.inquiry.governmentid.live_hint.HoldStillHint;
import com.jalrador.sdk2.inquiry.governmentid.network.GovernmentIdRequestArguments;
import com.jalrador.sdk2.inquiry.governmentid.network.GovernmentIdStepData;
import com.jalrador.sdk2.inquiry.internal.InquiryFieldsMap;
import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean;
import com.jalrador.sdk2.inquiry.network.dto.ui.components.GovernmentIdNfcScan;
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.InputSelectComponentStyle;
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.InputTextBasedComponentStyle;
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.TextBasedComponentStyle;
import com.jalrador.sdk2.inquiry.shared.inquiry_session.GpsCollectionRequirement;
import com.jalrador.sdk2.inquiry.shared.inquiry_session.GpsPrecisionRequirement;
import com.jalrador.sdk2.inquiry.steps.ui.components.GovernmentIdNfcScanComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.HorizontalStackComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.ImagePreviewComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.InputAddressComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.InputCheckboxComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.InputCheckboxGroupComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.InputConfirmationCodeComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.InputCurrencyComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.InputDateComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.InputInternationalDbComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.InputMaskedTextComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.InputMultiSelectComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.InputNumberComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.InputPhoneNumberComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.InputRadioGroupComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.InputSelectComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.InputTextAreaComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.InputTextComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.Option;
import com.jalrador.sdk2.inquiry.steps.ui.components.utils.GovernmentIdNfcData;
import com.jalrador.sdk2.inquiry.steps.ui.network.Suggestion;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

// One creator shared by several parcelable types; the id selects the type.
public final class MultiTypeParcelCreator
implements Parcelable.Creator {
    public final int id;

    public MultiTypeParcelCreator(int n) {
        this.id = n;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.id) {
            default: {
                int n = parcel.readInt();
                AbstractMap<String, Object> map = new LinkedHashMap<String, Object>(n);
                for (int i = 0; i != n; ++i) {
                    map.put(parcel.readString(), parcel.readParcelable(InquiryFieldsMap.class.getClassLoader()));
                }
                return new InquiryFieldsMap(map);
            }
            case 28: {
                return new InputTextComponent(parcel.readString(), parcel.readString(), (JsonLogicBoolean)parcel.readParcelable(InputTextComponent.class.getClassLoader()), (JsonLogicBoolean)parcel.readParcelable(InputTextComponent.class.getClassLoader()), (TextBasedComponentStyle)parcel.readParcelable(InputTextComponent.class.getClassLoader()));
            }
            case 27: {
                return new InputTextAreaComponent(parcel.readString(), parcel.readString(), (JsonLogicBoolean)parcel.readParcelable(InputTextAreaComponent.class.getClassLoader()), (JsonLogicBoolean)parcel.readParcelable(InputTextAreaComponent.class.getClassLoader()), (TextBasedComponentStyle)parcel.readParcelable(InputTextAreaComponent.class.getClassLoader()));
            }
            case 26: {
                String id = parcel.readString();
                InputSelectComponentStyle style = (InputSelectComponentStyle)parcel.readParcelable(InputSelectComponent.class.getClassLoader());
                int number = parcel.readInt();
                ArrayList<Option> options = new ArrayList<Option>(number);
                for (int i = 0; i != number;) {
                    i = CreatorListReader.readNext(Option.CREATOR, parcel, options, i, 1);
                }
                JsonLogicBoolean conditional = (JsonLogicBoolean)parcel.readParcelable(InputSelectComponent.class.getClassLoader());
                JsonLogicBoolean disabled = (JsonLogicBoolean)parcel.readParcelable(InputSelectComponent.class.getClassLoader());
                String placeholderText = parcel.readString();
                String label = parcel.readString();
                int otherCount = parcel.readInt();
                ArrayList<Option> otherOptions = new ArrayList<Option>(otherCount);
                for (int i = 0; i != otherCount;) {
                    i = CreatorListReader.readNext(Option.CREATOR, parcel, otherOptions, i, 1);
                }
                return new InputSelectComponent(id, style, options, conditional, disabled, placeholderText, label, otherOptions);
            }
            case 25: {
                return new InputRadioGroupComponent(parcel.readString(), parcel.readString(), (JsonLogicBoolean)parcel.readParcelable(InputRadioGroupComponent.class.getClassLoader()), (JsonLogicBoolean)parcel.readParcelable(InputRadioGroupComponent.class.getClassLoader()));
            }
            case 24: {
                String id = parcel.readString();
                String label = parcel.readString();
                JsonLogicBoolean conditional = (JsonLogicBoolean)parcel.readParcelable(InputPhoneNumberComponent.class.getClassLoader());
                JsonLogicBoolean disabled = (JsonLogicBoolean)parcel.readParcelable(InputPhoneNumberComponent.class.getClassLoader());
                TextBasedComponentStyle style = (TextBasedComponentStyle)parcel.readParcelable(InputPhoneNumberComponent.class.getClassLoader());
                Integer optionalValue = parcel.readInt() == 0 ? null : parcel.readInt();
                return new InputPhoneNumberComponent(id, label, conditional, disabled, style, optionalValue, parcel.readString());
            }
            case 23: {
                return new InputNumberComponent(parcel.readString(), (Number)parcel.readSerializable(), (JsonLogicBoolean)parcel.readParcelable(InputNumberComponent.class.getClassLoader()), (JsonLogicBoolean)parcel.readParcelable(InputNumberComponent.class.getClassLoader()));
            }
            case 22: {
                String id = parcel.readString();
                InputSelectComponentStyle style = (InputSelectComponentStyle)parcel.readParcelable(InputMultiSelectComponent.class.getClassLoader());
                int number = parcel.readInt();
                ArrayList<Option> options = new ArrayList<Option>(number);
                for (int i = 0; i != number;) {
                    i = CreatorListReader.readNext(Option.CREATOR, parcel, options, i, 1);
                }
                JsonLogicBoolean conditional = (JsonLogicBoolean)parcel.readParcelable(InputMultiSelectComponent.class.getClassLoader());
                JsonLogicBoolean disabled = (JsonLogicBoolean)parcel.readParcelable(InputMultiSelectComponent.class.getClassLoader());
                String placeholderText = parcel.readString();
                String label = parcel.readString();
                int otherCount = parcel.readInt();
                ArrayList<Option> otherOptions = new ArrayList<Option>(otherCount);
                for (int i = 0; i != otherCount;) {
                    i = CreatorListReader.readNext(Option.CREATOR, parcel, otherOptions, i, 1);
                }
                return new InputMultiSelectComponent(id, style, options, conditional, disabled, placeholderText, label, otherOptions);
            }
            case 21: {
                return new InputMaskedTextComponent(parcel.readString(), parcel.readString(), (JsonLogicBoolean)parcel.readParcelable(InputMaskedTextComponent.class.getClassLoader()), (JsonLogicBoolean)parcel.readParcelable(InputMaskedTextComponent.class.getClassLoader()), (InputTextBasedComponentStyle)parcel.readParcelable(InputMaskedTextComponent.class.getClassLoader()));
            }
            case 20: {
                String id = parcel.readString();
                String label = parcel.readString();
                String placeholderText = parcel.readString();
                String nationality = parcel.readString();
                JsonLogicBoolean conditional = (JsonLogicBoolean)parcel.readParcelable(InputInternationalDbComponent.class.getClassLoader());
                JsonLogicBoolean disabled = (JsonLogicBoolean)parcel.readParcelable(InputInternationalDbComponent.class.getClassLoader());
                boolean essential = parcel.readInt() != 0;
                boolean editable = parcel.readInt() != 0;
                Boolean parseIdData = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                Boolean enableOcr = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                ArrayList barcodeExtractionConfig = null;
                if (parcel.readInt() != 0) {
                    int number = parcel.readInt();
                    barcodeExtractionConfig = new ArrayList(number);
                    for (int i = 0; i != number;) {
                        i = ClassLoaderListReader.readNext(InputInternationalDbComponent.class, parcel, barcodeExtractionConfig, i, 1);
                    }
                }
                return new InputInternationalDbComponent(id, label, placeholderText, nationality, conditional, disabled, essential, editable, parseIdData, enableOcr, barcodeExtractionConfig, (InputSelectComponentStyle)parcel.readParcelable(InputInternationalDbComponent.class.getClassLoader()));
            }
            case 19: {
                String id = parcel.readString();
                String placeholderText = parcel.readString();
                JsonLogicBoolean conditional = (JsonLogicBoolean)parcel.readParcelable(InputDateComponent.class.getClassLoader());
                JsonLogicBoolean disabled = (JsonLogicBoolean)parcel.readParcelable(InputDateComponent.class.getClassLoader());
                String label = parcel.readString();
                ArrayList<String> itemDetailNames = parcel.createStringArrayList();
                return new InputDateComponent(id, placeholderText, label, itemDetailNames, conditional, disabled);
            }
            case 18: {
                return new InputCurrencyComponent(parcel.readString(), (Number)parcel.readSerializable(), (JsonLogicBoolean)parcel.readParcelable(InputCurrencyComponent.class.getClassLoader()), (JsonLogicBoolean)parcel.readParcelable(InputCurrencyComponent.class.getClassLoader()), (TextBasedComponentStyle)parcel.readParcelable(InputCurrencyComponent.class.getClassLoader()));
            }
            case 17: {
                return new InputConfirmationCodeComponent(parcel.readString(), parcel.readString(), (JsonLogicBoolean)parcel.readParcelable(InputConfirmationCodeComponent.class.getClassLoader()), (JsonLogicBoolean)parcel.readParcelable(InputConfirmationCodeComponent.class.getClassLoader()));
            }
            case 16: {
                String id = parcel.readString();
                int size = parcel.readInt();
                LinkedHashSet<String> options = new LinkedHashSet<String>(size);
                for (int i = 0; i != size; ++i) {
                    options.add(parcel.readString());
                }
                return new InputCheckboxGroupComponent(id, options, (JsonLogicBoolean)parcel.readParcelable(InputCheckboxGroupComponent.class.getClassLoader()), (JsonLogicBoolean)parcel.readParcelable(InputCheckboxGroupComponent.class.getClassLoader()));
            }
            case 15: {
                String id = parcel.readString();
                boolean checked = parcel.readInt() != 0;
                return new InputCheckboxComponent(id, checked, (JsonLogicBoolean)parcel.readParcelable(InputCheckboxComponent.class.getClassLoader()), (JsonLogicBoolean)parcel.readParcelable(InputCheckboxComponent.class.getClassLoader()));
            }
            case 14: {
                String id = parcel.readString();
                String label = parcel.readString();
                String description = parcel.readString();
                String placeholderText = parcel.readString();
                String subtitle = parcel.readString();
                String helperText = parcel.readString();
                JsonLogicBoolean conditional = (JsonLogicBoolean)parcel.readParcelable(InputAddressComponent.class.getClassLoader());
                JsonLogicBoolean disabled = (JsonLogicBoolean)parcel.readParcelable(InputAddressComponent.class.getClassLoader());
                AddressFormat addressFormat = AddressFormat.valueOf(parcel.readString());
                String prefillValue = parcel.readString();
                ArrayList<Suggestion> list = null;
                if (parcel.readInt() != 0) {
                    int suggestionCount = parcel.readInt();
                    list = new ArrayList<Suggestion>(suggestionCount);
                    for (int i = 0; i != suggestionCount;) {
                        i = CreatorListReader.readNext(Suggestion.CREATOR, parcel, list, i, 1);
                    }
                }
                return new InputAddressComponent(id, label, description, placeholderText, subtitle, helperText, conditional, disabled, addressFormat, prefillValue, list, parcel.readString(), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0));
            }
            case 13: {
                return new ImagePreviewComponent(parcel.readString());
            }
            case 12: {
                return new ImageLightCondition(parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readInt());
            }
            case 11: {
                return new ImageIdMetadata(parcel.readString());
            }
            case 10: {
                String countryCode = parcel.readString();
                String reuseKey = parcel.readString();
                int configsCount = parcel.readInt();
                ArrayList<IdConfig> idConfigsForCountry = new ArrayList<IdConfig>(configsCount);
                for (int i = 0; i != configsCount;) {
                    i = CreatorListReader.readNext(IdConfig.CREATOR, parcel, idConfigsForCountry, i, 1);
                }
                return new IdConfigForCountry(countryCode, reuseKey, idConfigsForCountry);
            }
            case 9: {
                String id = parcel.readString();
                int number = parcel.readInt();
                ArrayList components = new ArrayList(number);
                for (int i = 0; i != number;) {
                    i = ClassLoaderListReader.readNext(HorizontalStackComponent.class, parcel, components, i, 1);
                }
                return new HorizontalStackComponent(id, components, (JsonLogicBoolean)parcel.readParcelable(HorizontalStackComponent.class.getClassLoader()));
            }
            case 8: {
                parcel.readInt();
                return HoldStillHint.a;
            }
            case 7: {
                return GpsPrecisionRequirement.valueOf(parcel.readString());
            }
            case 6: {
                return GpsCollectionRequirement.valueOf(parcel.readString());
            }
            case 5: {
                String inquiryTemplateId = parcel.readString();
                int number = parcel.readInt();
                ArrayList data = new ArrayList(number);
                for (int i = 0; i != number;) {
                    i = ClassLoaderListReader.readNext(GovernmentIdStepData.class, parcel, data, i, 1);
                }
                return new GovernmentIdStepData(inquiryTemplateId, data);
            }
            case 4: {
                int selectionsLength = parcel.readInt();
                ArrayList selections = new ArrayList(selectionsLength);
                for (int i = 0; i != selectionsLength;) {
                    i = ClassLoaderListReader.readNext(GovernmentIdRequestArguments.class, parcel, selections, i, 1);
                }
                return new GovernmentIdRequestArguments(parcel.readString(), selections, parcel.readString());
            }
            case 3: {
                return new GovernmentIdNfcScanComponent(parcel.readString(), (GovernmentIdNfcScan)parcel.readParcelable(GovernmentIdNfcScanComponent.class.getClassLoader()), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), (JsonLogicBoolean)parcel.readParcelable(GovernmentIdNfcScanComponent.class.getClassLoader()), (JsonLogicBoolean)parcel.readParcelable(GovernmentIdNfcScanComponent.class.getClassLoader()), parcel.readInt() == 0 ? null : (GovernmentIdNfcData)GovernmentIdNfcData.CREATOR.createFromParcel(parcel));
            }
            case 2: {
                return new GovernmentIdNfcData((Uri)parcel.readParcelable(GovernmentIdNfcData.class.getClassLoader()), (Uri)parcel.readParcelable(GovernmentIdNfcData.class.getClassLoader()), (Uri)parcel.readParcelable(GovernmentIdNfcData.class.getClassLoader()), NfcDataFormat.valueOf(parcel.readString()));
            }
            case 1: {
                return new GovernmentIdDetails((Date)parcel.readSerializable(), (Date)parcel.readSerializable());
            }
            case 0: {
                // Fields are read by their id until the end of the object.
                int end = ParcelReader.readObjectHeader(parcel);
                ArrayList list = null;
                Bundle bundle = null;
                String text = null;
                ResultReceiver resultReceiver = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        case '\u0004': {
                            resultReceiver = (ResultReceiver)ParcelReader.createParcelable(parcel, header, ResultReceiver.CREATOR);
                            continue;
                        }
                        case '\u0003': {
                            text = ParcelReader.createString(parcel, header);
                            continue;
                        }
                        case '\u0002': {
                            bundle = ParcelReader.createBundle(parcel, header);
                            continue;
                        }
                        case '\u0001': 
                    }
                    list = ParcelReader.createTypedList(parcel, header, CredentialOption.CREATOR);
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new GetCredentialRequest(list, bundle, text, resultReceiver);
            }
        }
    }

    @Override
    public final Object[] newArray(int n) {
        switch (this.id) {
            default: {
                return new InquiryFieldsMap[n];
            }
            case 28: {
                return new InputTextComponent[n];
            }
            case 27: {
                return new InputTextAreaComponent[n];
            }
            case 26: {
                return new InputSelectComponent[n];
            }
            case 25: {
                return new InputRadioGroupComponent[n];
            }
            case 24: {
                return new InputPhoneNumberComponent[n];
            }
            case 23: {
                return new InputNumberComponent[n];
            }
            case 22: {
                return new InputMultiSelectComponent[n];
            }
            case 21: {
                return new InputMaskedTextComponent[n];
            }
            case 20: {
                return new InputInternationalDbComponent[n];
            }
            case 19: {
                return new InputDateComponent[n];
            }
            case 18: {
                return new InputCurrencyComponent[n];
            }
            case 17: {
                return new InputConfirmationCodeComponent[n];
            }
            case 16: {
                return new InputCheckboxGroupComponent[n];
            }
            case 15: {
                return new InputCheckboxComponent[n];
            }
            case 14: {
                return new InputAddressComponent[n];
            }
            case 13: {
                return new ImagePreviewComponent[n];
            }
            case 12: {
                return new ImageLightCondition[n];
            }
            case 11: {
                return new ImageIdMetadata[n];
            }
            case 10: {
                return new IdConfigForCountry[n];
            }
            case 9: {
                return new HorizontalStackComponent[n];
            }
            case 8: {
                return new HoldStillHint[n];
            }
            case 7: {
                return new GpsPrecisionRequirement[n];
            }
            case 6: {
                return new GpsCollectionRequirement[n];
            }
            case 5: {
                return new GovernmentIdStepData[n];
            }
            case 4: {
                return new GovernmentIdRequestArguments[n];
            }
            case 3: {
                return new GovernmentIdNfcScanComponent[n];
            }
            case 2: {
                return new GovernmentIdNfcData[n];
            }
            case 1: {
                return new GovernmentIdDetails[n];
            }
            case 0: 
        }
        return new GetCredentialRequest[n];
    }
}
