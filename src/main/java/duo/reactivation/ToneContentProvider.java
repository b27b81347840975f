package duo.reactivation;

import ah.g_2;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;

import com.welsarix.duomobile.R;

/**
 * Read-only provider that serves one bundled tone. Only getType and openAssetFile work; every
 * change and query throws.
 */
public abstract class ToneContentProvider extends ContentProvider {
    public final int toneResourceId = R.raw.duotone0006;

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        g_2.G(uri, "uri");
        throw new IllegalStateException();
    }

    @Override
    public final String getType(Uri uri) {
        g_2.G(uri, "uri");
        // Reports WAV for every uri, since only one resource is ever served.
        return "audio/wav";
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        g_2.G(uri, "uri");
        throw new IllegalStateException();
    }

    @Override
    public final boolean onCreate() {
        // Returns true with no setup, because the resource is opened on each request.
        return true;
    }

    @Override
    public final AssetFileDescriptor openAssetFile(Uri uri, String mode) {
        g_2.G(uri, "uri");
        g_2.G(mode, "mode");
        Context context = getContext();
        g_2.C(context);
        // The uri and mode do not affect the result; it is always toneResourceId.
        AssetFileDescriptor assetFileDescriptorOpenRawResourceFd = context.getResources().openRawResourceFd(this.toneResourceId);
        g_2.F(assetFileDescriptorOpenRawResourceFd, "context!!.resources.open…esourceFd(toneResourceId)");
        return assetFileDescriptorOpenRawResourceFd;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        g_2.G(uri, "uri");
        throw new IllegalStateException("Unimplemented.");
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        g_2.G(uri, "uri");
        throw new IllegalStateException();
    }

}
