package unnamed;

public final class DialogButtonAction implements Action {
    public final int actionIndex;
    public final PasscodeMonitor presenter;
    public final NavViewModel dialog;

    public DialogButtonAction(PasscodeMonitor passcodeMonitor, NavViewModel dialog, int i) {
        this.actionIndex = i;
        this.presenter = passcodeMonitor;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        UnitValue unit = UnitValue.INSTANCE;
        int i = this.actionIndex;
        NavViewModel dialog = this.dialog;
        PasscodeMonitor presenter = this.presenter;
        // Index 0 flushes the presenter; any other index logs no_thanks with an empty map. Both
        // paths dismiss the dialog afterwards.
        switch (i) {
            case 0:
                presenter.flush();
                dialog.dismiss();
                return unit;
            default:
                presenter.stateHolder.log(presenter, "no_thanks", EmptyMap.INSTANCE);
                dialog.dismiss();
                return unit;
        }
    }
}
