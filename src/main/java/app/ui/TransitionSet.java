package app.ui;

import y4.d_2;
import y4.f0_2;
import y4.f_2;
import y4.z_2;

public final class TransitionSet extends f0_2 {
    /**
     * A null apply is skipped; innerSet always follows it, and f_2(1) is added last.
     */
    public TransitionSet(z_2 apply) {
        this.T(1);
        if (apply != null) {
            this.R(apply);
        }
        f0_2 innerSet = new f0_2();
        innerSet.T(0);
        innerSet.R(new f_2(2));
        innerSet.R(new d_2());
        this.R(innerSet);
        this.R(new f_2(1));
    }

    public TransitionSet() {}
}
