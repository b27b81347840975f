package app.gardelia;

import kotlin.jvm.internal.Intrinsics;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.net.Uri;

import analytics.events.ClipboardReadEvent;
import app.keyrotation.push.LocalhostRequestParser;
import app.keyrotation.push.UriValidationException;
import app.analytics2.UserPropertyLogger;
import clock.Clock;

/**
 * ClipboardTmeReader is responsible for reading the TME URL from the clipboard and making sure it
 * is a valid url before processing it.
 *
 * Only a single plain-text clip copied less than 120 seconds ago is considered. Blank text is
 * ignored, and the text must parse as a localhost request for it to be accepted.
 */
public final class ClipboardTmeReader {
    public final ClipboardManager clipboardManager;
    public final Clock clock;
    public final UserPropertyLogger analyticsEmitter;

    public ClipboardTmeReader(
            ClipboardManager clipboardManager, Clock clock, UserPropertyLogger analyticsEmitter) {
        Intrinsics.checkNotNullParameter(clipboardManager, "clipboardManager");
        Intrinsics.checkNotNullParameter(clock, "clock");
        Intrinsics.checkNotNullParameter(analyticsEmitter, "analyticsEmitter");

        this.clipboardManager = clipboardManager;
        this.clock = clock;
        this.analyticsEmitter = analyticsEmitter;
    }

    /**
     * Reads clipboard content and validates it.
     * Returns a TME data object if the clipboard contains a recent plain-text URL that parses as a
     * localhost request. Returns null otherwise.
     */
    public final ClipboardTmeContent readTmeContent() {
        ClipboardManager clipboard = clipboardManager;
        String string = null;
        ClipDescription primaryClipDescription = clipboard.getPrimaryClipDescription();

        if (primaryClipDescription != null) {
            Clock clock = this.clock;

            // Integer division truncates: a copy at 1,000,000 ms read at 1,119,900 ms gives 119
            // seconds, which still passes the 120 check. A timestamp later than the clock gives a
            // negative count, which also passes.
            long secondsSinceCopy =
                    (clock.currentTimeMillis() - primaryClipDescription.getTimestamp()) / 1000;

            if (secondsSinceCopy < 120) {
                int mimeTypeCount = primaryClipDescription.getMimeTypeCount();

                // A clip offering several MIME types is rejected even when one of them is
                // text/plain.
                if (mimeTypeCount == 1 && primaryClipDescription.hasMimeType("text/plain")) {
                    io.DebugLog.e();

                    // Seconds since the clip was copied, reported with the analytics event
                    ClipDescription currentClipDescription = clipboard.getPrimaryClipDescription();
                    long timeSinceCopy;
                    if (currentClipDescription != null) {
                        timeSinceCopy =
                                (clock.currentTimeMillis() - currentClipDescription.getTimestamp()) / 1000;
                    } else {
                        timeSinceCopy = 0L;
                    }

                    // Reading the clip can throw SecurityException. It is caught below, logged as
                    // a failed read, and null is returned.
                    try {
                        ClipData clipData = clipboard.getPrimaryClip();
                        // Only the first item is examined. A clip with no items leaves
                        // clipboardUri null.
                        ClipData.Item clipItem =
                                clipData != null && clipData.getItemCount() > 0
                                        ? clipData.getItemAt(0)
                                        : null;

                        Uri clipboardUri = null;

                        if (clipItem != null) {
                            CharSequence clipText = clipItem.getText();

                            if (clipText != null) {
                                String clipStr = clipText.toString();

                                if (clipStr != null) {
                                    // Blank clipboard text is ignored
                                    if (!kotlin.text.StringsKt.isBlank(clipStr)) string = clipStr;

                                    if (string != null) clipboardUri = Uri.parse(string);
                                }
                            }
                        }

                        LocalhostRequestParser localhostRequestParser = null;
                        try {
                            // parse is reached even when clipboardUri is null. A
                            // UriValidationException is logged as a failed read and leads to a
                            // null return.
                            localhostRequestParser = LocalhostRequestParser.parse(clipboardUri, clock);
                            io.DebugLog.e(localhostRequestParser.toString());
                            analyticsEmitter.logEvent(new ClipboardReadEvent(true, timeSinceCopy));
                        } catch (UriValidationException invalidUri) {
                            analyticsEmitter.logEvent(new ClipboardReadEvent(false, timeSinceCopy));
                        }

                        if (localhostRequestParser != null) {
                            Intrinsics.checkNotNull(clipboardUri);

                            // isTma comes from the parsed request's tmaFlow, while the URI is the
                            // one parsed from the raw clipboard text.
                            return new ClipboardTmeContent(
                                    localhostRequestParser.tmaFlow, clipboardUri);
                        }
                    } catch (SecurityException securityException) {
                        Object[] logArgs = new Object[0];
                        io.DebugLog.logError(logArgs);
                        analyticsEmitter.logEvent(new ClipboardReadEvent(false, timeSinceCopy));
                    }
                    return null;
                }
            }
        }

        // Reached when there is no clip description, the clip is 120 seconds old or more, or the
        // MIME check fails.
        io.DebugLog.e();
        return null;
    }
}
