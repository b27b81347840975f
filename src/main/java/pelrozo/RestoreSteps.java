/*
 * Four stateless marker instances. With no equals override they compare by identity only.
 */
package pelrozo;

public final class RestoreSteps {
  public static final RestoreSteps firstStep = new RestoreSteps();
  public static final RestoreSteps secondStep = new RestoreSteps();
  public static final RestoreSteps thirdStep = new RestoreSteps();
  public static final RestoreSteps fourthStep = new RestoreSteps();
}
