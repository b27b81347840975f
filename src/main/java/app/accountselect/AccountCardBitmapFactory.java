/*
 * Builds an account's card bitmap: the logo at the account's URI is fetched synchronously with
 * Picasso's get, then drawn over a background drawable into a new ARGB_8888 bitmap the size of the
 * platform's large notification icon. fitAspectInside shrinks the logo's target rectangle so the
 * logo keeps its proportions. createCardBitmap returns null when no logo loads or an IOException
 * occurs. Picasso's get blocks and rejects the main thread, so the factory keeps the IO dispatcher
 * and LoadLogoContinuation calls createCardBitmap from a coroutine.
 */
package app.accountselect;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import accounts.DuoAccount;

import com.welsarix.duomobile.R;

import java.io.IOException;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import androidx.core.content.res.ResourcesCompat;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class AccountCardBitmapFactory {

    public final Context context;

    public final Picasso loader;

    public final CoroutineDispatcher dispatcher;

    /**
     * Narrows r in place on one axis so it matches src's aspect ratio and stays centered.
     * Landscape or square sources are fitted to r's width, portrait ones to its height. For a
     * 100x100 r and a 200x100 logo, scaledHeight is 50 and the margin is 25, so r becomes top 25,
     * bottom 75. If the scaled size is not smaller than r, r is left unchanged.
     */
    public static void fitAspectInside(Rect r, Bitmap src) {
        if (src.getWidth() >= src.getHeight()) {
            double srcHeight = src.getHeight();
            double srcWidth = src.getWidth();
            int scaledHeight = (int) ((srcHeight / srcWidth) * r.width());
            if (scaledHeight < r.height()) {
                int margin = (r.height() - scaledHeight) / 2;
                r.top += margin;
                r.bottom -= margin;
            }
        } else {
            double srcWidth = src.getWidth();
            double srcHeight = src.getHeight();
            int scaledWidth = (int) ((srcWidth / srcHeight) * r.height());
            if (scaledWidth < r.width()) {
                int margin = (r.width() - scaledWidth) / 2;
                r.left += margin;
                r.right -= margin;
            }
        }
    }

    public AccountCardBitmapFactory(Application context, Picasso loader) {
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(ioDispatcher, "ioDispatcher");
        this.context = context;
        this.loader = loader;
        this.dispatcher = ioDispatcher;
    }

    public final Bitmap createCardBitmap(DuoAccount duoAccount) {
        Bitmap bitmap;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(duoAccount, "duoAccount");
        try {
            // never runs; keeps the IOException handler valid
            if (false) {
                throw (IOException) null;
            }
            Uri uri = duoAccount.getLogoUri();
            Picasso imageLoader = this.loader;
            imageLoader.getClass();
            RequestCreator request = imageLoader.load(uri);
            Bitmap logo = request.get();
            if (logo == null) {
                return null;
            }
            int width = context.getResources().getDimensionPixelSize(android.R.dimen.notification_large_icon_width);
            int height = context.getResources().getDimensionPixelSize(android.R.dimen.notification_large_icon_height);
            int padding = context.getResources().getDimensionPixelSize(R.dimen.notification_logo_padding);
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(\n        wi…Config.ARGB_8888,\n      )");
            Canvas canvas = new Canvas(bitmap);
            Rect bgRect = new Rect(0, 0, width, height);

            Drawable background;
            // A missing background resource only drops the background; the logo is still drawn.
            try {
                Resources resources = context.getResources();
                Resources.Theme theme = context.getTheme();
                background = ResourcesCompat.getDrawable(resources, R.drawable.account_card_logo_background, theme);
            } catch (Resources.NotFoundException e) {
                background = null;
            }
            if (background != null) {
                background.setBounds(bgRect);
                background.draw(canvas);
            }
            // Insetting after the background is drawn keeps the background full size while the
            // logo sits inside the padding.
            bgRect.inset(padding, padding);
            fitAspectInside(bgRect, logo);
            canvas.drawBitmap(logo, null, bgRect, null);
            // The logo is recycled once it has been copied, so only the returned bitmap remains
            // usable.
            logo.recycle();
        } catch (IOException e2) {
            // Only IOException is turned into null here; other exceptions reach the caller.
            io.DebugLog.d();
            bitmap = null;
        }

        return bitmap;
    }
}
