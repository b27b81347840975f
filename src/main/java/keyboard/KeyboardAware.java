package keyboard;

/** Marks a view that takes part in the soft keyboard's layout (ui.BaseConstraintLayout); it asks for no member. */
public interface KeyboardAware {
}
