package app.restore;

import pelrozo.QrScanResult;

import ah.g_2;

import ak.k_2;

import bk.l_2;

import java.util.Collection;
import java.util.Iterator;

/**
 * Collapses per-item booleans into one QrScanResult. Unboxing throws NullPointerException if the
 * collection holds a null element.
 */
public final class ResultsAggregator extends l_2 implements k_2 {
    public static final ResultsAggregator INSTANCE;

    static {
        INSTANCE = new ResultsAggregator(1);
    }

    public ResultsAggregator(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object object) {
        Collection<Boolean> iterable = (Collection<Boolean>) object;
        g_2.G(iterable, "results");
        // Nothing scanned counts as no success, not success.
        if (iterable.isEmpty()) {
            return QrScanResult.NO_SUCCESS;
        }
        boolean allSucceeded = true;
        Iterator<Boolean> it = iterable.iterator();
        while (it.hasNext()) {
            if (!(Boolean) it.next()) {
                allSucceeded = false;
                break;
            }
        }
        if (allSucceeded) {
            return QrScanResult.SUCCESS;
        }
        // At least one false was seen, so a single true means a partial result. All false means
        // none.
        Iterator<Boolean> it2 = iterable.iterator();
        while (it2.hasNext()) {
            if (((Boolean) it2.next()).booleanValue()) {
                return QrScanResult.PARTIAL_SUCCESS;
            }
        }
        return QrScanResult.NO_SUCCESS;
    }
}
