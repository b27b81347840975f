/*
 * Configures an ImageDecoder once the header is read. It computes a target size from the request
 * options, sets a decode size when scaling is needed and records in the shared PollingFlag whether
 * the image is downsampled. It also applies allocator, memory policy, colour space and
 * premultiplication choices from the same options. The flag is supplied by the caller, so it can
 * read it after decoding.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.util.Size;

public final class HeaderDecodedListener implements ImageDecoder.OnHeaderDecodedListener
{
	public final DecodeRequest request;
	
	public final PollingFlag sampledFlag;
	
	public final void onHeaderDecoded(final ImageDecoder imageDecoder, final ImageDecoder.ImageInfo imageInfo, final ImageDecoder.Source source)
	{
		final Size size = imageInfo.getSize();
		final int width = size.getWidth();
		final int height = size.getHeight();
		final ImageOptions options = this.request.options;
		final long targetSize = BitmapSizing.computeTargetSize(width, height, options.size, options.scale, (ScaleType) OptionExtras.get(options, SizeKeys.scaleType));
		// The target width is packed in the high 32 bits, the height in the low 32 bits.
		final int targetWidth = (int) (targetSize >> 32);
		// For example, a target of 200x100 packs as 200 << 32 | 100; the shift recovers 200 and
		// the mask keeps 100.
		final int targetHeight = (int) (targetSize & -1);
		// Non-positive source sizes or a source already at the target skip scaling, and the flag
		// is then left as it was.
		if (width > 0 && height > 0 && (width != targetWidth || height != targetHeight))
		{
			final double scale = BitmapSizing.computeScale(width, height, targetWidth, targetHeight, options.scale);
			final boolean sampled = scale < 1.0d;
			this.sampledFlag.value = sampled;
			// Downscaling is always applied; upscaling happens only with EXACT precision. For
			// example, a 4000x3000 source at scale 0.25 decodes at 1000x750.
			if (sampled || options.precision == SizePrecision.EXACT)
			{
				imageDecoder.setTargetSize(MathUtil.roundToInt(width * scale), MathUtil.roundToInt(scale * height));
			}
		}
		imageDecoder.setOnPartialImageListener(new PartialImageListener());
		// 3 is ImageDecoder's hardware allocator, used only for a HARDWARE bitmap config; 1 is its
		// software allocator.
		imageDecoder.setAllocator(BitmapKeys.bitmapConfig(options) == Bitmap.Config.HARDWARE ? 3 : 1);
		int memorySizePolicy;
		// The lowMemory option selects ImageDecoder's low-RAM policy (0); otherwise the default
		// policy (1) is used.
		if ((boolean) OptionExtras.get(options, BitmapKeys.lowMemory))
		{
			memorySizePolicy = 0;
		}
		else
		{
			memorySizePolicy = 1;
		}
		imageDecoder.setMemorySizePolicy(memorySizePolicy);
		// The colour space is set only when one is given, so otherwise the decoder keeps its own
		// choice.
		if ((ColorSpace) OptionExtras.get(options, BitmapKeys.colorSpace) != null)
		{
			imageDecoder.setTargetColorSpace((ColorSpace) OptionExtras.get(options, BitmapKeys.colorSpace));
		}
		// Unpremultiplied output is required exactly when the premultiplied option is false.
		imageDecoder.setUnpremultipliedRequired(((boolean) OptionExtras.get(options, BitmapKeys.premultiplied)) ^ true);
	}
	
	public HeaderDecodedListener(final DecodeRequest request, final PollingFlag sampledFlag)
	{
		this.request = request;
		this.sampledFlag = sampledFlag;
	}
}
