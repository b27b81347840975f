/*
 * Abstract ConstraintLayout base that also implements KeyboardAware; its constructor passes null
 * for both parent constructor arguments.
 */
package ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import keyboard.KeyboardAware;

public abstract class BaseConstraintLayout extends ConstraintLayout implements KeyboardAware {
   public static final int stability = 0;

   protected BaseConstraintLayout() {
      super(null, null);
   }
}
