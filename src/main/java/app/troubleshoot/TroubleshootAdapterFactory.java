package app.troubleshoot;

import ak.n_2;

import app.di.PlayIntegrityCheck;

import bk.l_2;

/**
 * Two-argument function (arity 2) that builds a TroubleshootListAdapter; INSTANCE is a shared
 * ready-made instance.
 */
public final class TroubleshootAdapterFactory extends l_2 implements n_2 {
    public static final TroubleshootAdapterFactory INSTANCE = new TroubleshootAdapterFactory(2);

    public TroubleshootAdapterFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        PlayIntegrityCheck playIntegrityCheck = (PlayIntegrityCheck) obj;
        TroubleshootClickListener clickListener = (TroubleshootClickListener) obj2;
        ah.g_2.G(playIntegrityCheck, "troubleshootingDetailsFeature");
        ah.g_2.G(clickListener, "clickListener");
        return new TroubleshootListAdapter(playIntegrityCheck, clickListener);
    }
}
