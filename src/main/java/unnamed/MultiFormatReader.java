/*
 * Decodes a barcode image by trying a list of format-specific readers in order until one succeeds.
 * decode rebuilds that list from the hints map on every call, then decodeWithReaders runs it. If
 * requested, decodeWithReaders runs it a second time over an inverted bit grid. The hints map and
 * reader array are shared fields, so decodeWithReaders and reset act on whatever the last
 * buildReaders call left.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class MultiFormatReader implements CodeReader {
    /**
     * Passed to toArray only to fix the element type; its zero length makes toArray allocate a
     * right-sized array.
     */
    public static final CodeReader[] EMPTY_READERS = new CodeReader[0];
    public Map hints;
    public CodeReader[] readers;

    @Override
    public final DecodeResult decode(CardHolder bitmap, Map map) throws CodeNotFoundException {
        buildReaders(map);
        return decodeWithReaders(bitmap);
    }

    public final void buildReaders(Map map) {
        boolean tryHarder;
        Collection collection;
        this.hints = map;
        boolean hasLinearFormat = true;
        if (map != null && map.containsKey(DecodeHint.TRY_HARDER)) {
            tryHarder = true;
        } else {
            tryHarder = false;
        }
        if (map == null) {
            collection = null;
        } else {
            collection = (Collection) map.get(DecodeHint.POSSIBLE_FORMATS);
        }
        ArrayList arrayList = new ArrayList();
        if (collection != null) {
            // hasLinearFormat stays true if any one of these eleven formats is requested.
            if (!collection.contains(CodeFormat.UPC_A) && !collection.contains(CodeFormat.UPC_E) && !collection.contains(CodeFormat.EAN_13) && !collection.contains(CodeFormat.EAN_8) && !collection.contains(CodeFormat.CODABAR) && !collection.contains(CodeFormat.CODE_39) && !collection.contains(CodeFormat.CODE_93) && !collection.contains(CodeFormat.CODE_128) && !collection.contains(CodeFormat.ITF) && !collection.contains(CodeFormat.RSS_14) && !collection.contains(CodeFormat.RSS_EXPANDED)) {
                hasLinearFormat = false;
            }
            // Without TRY_HARDER the linear reader goes first, and with it the linear reader goes
            // last. Formats {QR_CODE, EAN_13} give [MultiLinearReader, MatrixCodeReader(2)]
            // normally and [MatrixCodeReader(2), MultiLinearReader] with TRY_HARDER.
            if (hasLinearFormat && !tryHarder) {
                arrayList.add(new MultiLinearReader(map, false));
            }
            if (collection.contains(CodeFormat.QR_CODE)) {
                arrayList.add(new MatrixCodeReader(2));
            }
            if (collection.contains(CodeFormat.DATA_MATRIX)) {
                arrayList.add(new MatrixCodeReader(0));
            }
            if (collection.contains(CodeFormat.AZTEC)) {
                arrayList.add(new StackedCodeReader(1));
            }
            if (collection.contains(CodeFormat.PDF_417)) {
                arrayList.add(new StackedCodeReader(0));
            }
            if (collection.contains(CodeFormat.MAXICODE)) {
                arrayList.add(new MatrixCodeReader(1));
            }
            if (hasLinearFormat && tryHarder) {
                arrayList.add(new MultiLinearReader(map, false));
            }
        }
        // The list is empty when there are no hints, no format list, or a list naming none of the
        // handled formats. In that case every reader is added in the fixed order, again with the
        // linear reader first or last depending on TRY_HARDER.
        if (arrayList.isEmpty()) {
            if (!tryHarder) {
                arrayList.add(new MultiLinearReader(map, false));
            }
            arrayList.add(new MatrixCodeReader(2));
            arrayList.add(new MatrixCodeReader(0));
            arrayList.add(new StackedCodeReader(1));
            arrayList.add(new StackedCodeReader(0));
            arrayList.add(new MatrixCodeReader(1));
            if (tryHarder) {
                arrayList.add(new MultiLinearReader(map, false));
            }
        }
        this.readers = (CodeReader[]) arrayList.toArray(EMPTY_READERS);
    }

    public final DecodeResult decodeWithReaders(CardHolder bitmap) throws CodeNotFoundException {
        CodeReader[] readerArray = this.readers;
        // readers is null until buildReaders runs; in that case this falls straight through to the
        // not-found exception.
        if (readerArray != null) {
            for (CodeReader reader : readerArray) {
                // The interrupt flag is only read, not cleared, and is checked before each reader,
                // so an interrupted thread stops between readers.
                if (Thread.currentThread().isInterrupted()) {
                    throw CodeNotFoundException.getInstance();
                }
                // A ReadFailure only moves on to the next reader; any other exception escapes the
                // loop.
                try {
                    return reader.decode(bitmap, this.hints);
                } catch (ReadFailure e) {
                    // try the next reader
                }
            }
            Map map = this.hints;
            // With ALSO_INVERTED, every word of the grid from getMatrix is bit-flipped in place,
            // and the full reader list is tried again in the same order.
            if (map != null && map.containsKey(DecodeHint.ALSO_INVERTED)) {
                BitGrid grid = bitmap.getMatrix();
                int[] bits = grid.bits;
                for (int i = 0; i < bits.length; i++) {
                    bits[i] = ~bits[i];
                }
                for (CodeReader reader2 : this.readers) {
                    if (Thread.currentThread().isInterrupted()) {
                        throw CodeNotFoundException.getInstance();
                    }
                    try {
                        return reader2.decode(bitmap, this.hints);
                    } catch (ReadFailure e2) {
                        // try the next reader
                    }
                }
            }
        }
        throw CodeNotFoundException.getInstance();
    }

    @Override
    public final void reset() {
        // Forwards reset to each reader from the last build, and does nothing before the first
        // build.
        CodeReader[] readerArray = this.readers;
        if (readerArray != null) {
            for (CodeReader reader : readerArray) {
                reader.reset();
            }
        }
    }
}
