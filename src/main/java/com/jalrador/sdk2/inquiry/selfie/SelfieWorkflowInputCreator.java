/*
 * Rebuilds a SelfieWorkflow$Input from a Parcel by reading its twenty-eight values in the exact
 * order they were written. The outputOptionKind read here is what SelfieStateFactory switches on
 * to choose a fallback or a full selfie state.
 */
package com.jalrador.sdk2.inquiry.selfie;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrador.sdk2.inquiry.network.dto.NextStep;
import com.jalrador.sdk2.inquiry.network.dto.PendingPageTextPosition;
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StepStyles;
import com.jalrador.sdk2.inquiry.selfie.video_capture.VideoCaptureConfig;

import java.util.ArrayList;
import java.util.List;

import unnamed.CameraPosition;
import unnamed.OptionKind;

public final class SelfieWorkflowInputCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel inParcel) {
        // Throws NullPointerException at once when the parcel is null.
        inParcel.getClass();

        String inquiryId = inParcel.readString();
        String stepName = inParcel.readString();
        String stepBackupName = inParcel.readString();
        String promptDescription = inParcel.readString();
        // Booleans are stored as ints, and any non-zero value means true.
        boolean showBackButton = inParcel.readInt() != 0;
        boolean showStepIndicator = inParcel.readInt() != 0;
        String nfcReason = inParcel.readString();
        boolean showCallNfc = inParcel.readInt() != 0;
        boolean showPostProcessingScreen = inParcel.readInt() != 0 ? true : false;
        // Strings, video capture config and pose configs are read directly through their CREATORs
        // with no class name or null marker, while readParcelable fields such as outputType,
        // stepStyle and assetConfig carry a class name and can come back null.
        SelfieWorkflow$Input.Strings stringsFromRemote =
                SelfieWorkflow$Input.Strings.CREATOR.createFromParcel(inParcel);
        SelfieType outputType = inParcel.readParcelable(SelfieWorkflow$Input.class.getClassLoader());
        // Poses arrive as a count followed by that many enum names; a count of 3 reads three
        // names, and a negative count makes the ArrayList constructor throw.
        int posesCount = inParcel.readInt();
        List posesNeeded = new ArrayList(posesCount);
        for (int i = 0; i != posesCount; ++i) {
            posesNeeded.add(CameraPosition.valueOf(inParcel.readString()));
        }
        // readString can return null for any of these text fields.
        String stepInitButtonText = inParcel.readString();
        String stepCaptureErrorTitle = inParcel.readString();
        String stepCaptureErrorButtonText = inParcel.readString();
        String stepIntlSkipToNfcCapture = inParcel.readString();
        String promptButtonText = inParcel.readString();
        String waitingText = inParcel.readString();
        String processingSelfieText = inParcel.readString();
        String processingDocumentText = inParcel.readString();
        StepStyles.SelfieStepStyle stepStyle =
                inParcel.readParcelable(SelfieWorkflow$Input.class.getClassLoader());
        VideoCaptureConfig videoCaptureConfig = VideoCaptureConfig.CREATOR.createFromParcel(inParcel);
        NextStep.Selfie.AssetConfig assetConfig = inParcel.readParcelable(SelfieWorkflow$Input.class.getClassLoader());
        // Enum fields are stored as constant names, so an unknown or null name makes valueOf throw
        // and aborts the whole read.
        PendingPageTextPosition pendingPageTextPosition =
                PendingPageTextPosition.valueOf(inParcel.readString());
        PoseConfigs poseConfigs = PoseConfigs.CREATOR.createFromParcel(inParcel);
        OptionKind outputOptionKind = OptionKind.valueOf(inParcel.readString());
        String networkCallRetryTitle = inParcel.readString();
        String networkCallRequestFailedDescription = inParcel.readString();


        // Arguments must follow the constructor's parameter order exactly; runs of same-typed
        // values, such as the consecutive strings, would still compile if two were swapped.
        return new SelfieWorkflow$Input(
                inquiryId,
                stepName,
                stepBackupName,
                promptDescription,
                showBackButton,
                showStepIndicator,
                nfcReason,
                showCallNfc,
                showPostProcessingScreen,
                stringsFromRemote,
                outputType,
                posesNeeded,
                stepInitButtonText,
                stepCaptureErrorTitle,
                stepCaptureErrorButtonText,
                stepIntlSkipToNfcCapture,
                promptButtonText,
                waitingText,
                processingSelfieText,
                processingDocumentText,
                stepStyle,
                videoCaptureConfig,
                assetConfig,
                pendingPageTextPosition,
                poseConfigs,
                outputOptionKind,
                networkCallRetryTitle,
                networkCallRequestFailedDescription
        );
    }

    @Override
    public final Object[] newArray(int size) {
        return new SelfieWorkflow$Input[size];
    }
}
