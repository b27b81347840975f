/*
 * An action that exposes an ActionKey and executes against an ActionScope.
 */
package unnamed;

public interface KeyedAction {

  ActionKey getKey();

  Object execute(
      ActionScope viewModelScope,
      jf3 modalNavHost);
}
