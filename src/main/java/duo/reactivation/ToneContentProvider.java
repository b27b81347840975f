/*
 * Read-only content provider that serves a single raw sound resource. openAssetFile returns a
 * descriptor for that resource whatever the URI or mode. getType reports audio/wav for every URI.
 * insert, delete, update and query all throw IllegalStateException.
 */
package duo.reactivation;

import kotlin.jvm.internal.Intrinsics;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;

import com.welsarix.duomobile.R;

public abstract class ToneContentProvider extends ContentProvider {
    /**
     * The only resource this provider can open; changing it changes what every URI returns.
     */
    public final int toneResourceId = R.raw.duotone0006;

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        throw new IllegalStateException();
    }

    @Override
    public final String getType(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return "audio/wav";
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        throw new IllegalStateException();
    }

    @Override
    public final boolean onCreate() {
        // Returns true at once, since there is nothing to initialise.
        return true;
    }

    @Override
    public final AssetFileDescriptor openAssetFile(Uri uri, String mode) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(mode, "mode");
        Context context = getContext();
        // Fails with NullPointerException if the provider has no context attached yet.
        Intrinsics.checkNotNull(context);
        // uri and mode are only null-checked; the descriptor is always for toneResourceId.
        AssetFileDescriptor assetFileDescriptorOpenRawResourceFd = context.getResources().openRawResourceFd(this.toneResourceId);
        Intrinsics.checkNotNullExpressionValue(assetFileDescriptorOpenRawResourceFd, "context!!.resources.open…esourceFd(toneResourceId)");
        return assetFileDescriptorOpenRawResourceFd;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        throw new IllegalStateException("Unimplemented.");
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        throw new IllegalStateException();
    }

}
