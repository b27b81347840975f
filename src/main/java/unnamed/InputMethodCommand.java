/*
 * Four commands: start and stop input, show and hide keyboard.
 */
package unnamed;

public enum InputMethodCommand {
  StartInput,
  StopInput,
  ShowKeyboard,
  HideKeyboard;

  InputMethodCommand() {
  }
}
