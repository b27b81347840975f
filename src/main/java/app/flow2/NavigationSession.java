/*
 * A j_2 subclass that adds settings, a mode and a listener state. It fixes its layoutMode from the
 * mode at construction and builds a b0_2 helper bound to itself.
 */
package app.flow2;

import kotlin.jvm.functions.Function0;


import ak.o_2;

import d0.u_2;

import app.flow2.a0_2;

import app.flow2.b0_2;

import app.flow2.j_2;

import app.flow2.q_2;

import v.m_2;

public final class NavigationSession extends j_2 {
    public u_2 settings;
    public int mode;
    public q_2 state;
    public final b0_2 transactionHelper;
    public final LayoutMode layoutMode;

    public NavigationSession(u_2 settings, int i, boolean z, m_2 interactionSource, Function0 startCheck, o_2 onStart, o_2 onStop, boolean z2) {
        super(z, interactionSource, startCheck, onStart, onStop, z2);
        this.settings = settings;
        this.mode = i;
        // Starts from the shared a0_2.a value until something assigns a new state.
        this.state = a0_2.a;
        this.transactionHelper = new b0_2(this);
        // Mode 1 selects FIT_MODE and any other value FILL_MODE; PredicateLambda reads this kind
        // to choose which offset component to test.
        this.layoutMode = i == 1 ? FlowUtils.FIT_MODE : FlowUtils.FILL_MODE;
    }

}
