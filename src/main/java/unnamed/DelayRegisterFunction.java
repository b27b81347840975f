/*
 * Registers a select timeout clause. A timeout of zero or less completes the select at once with
 * the unit result. Otherwise it schedules a callback through the delay support found in the
 * select's context, and stores the returned handle on the select.
 */
package unnamed;

public final class DelayRegisterFunction extends FunctionReferenceBase implements ThreeArgFunction {

  /**
   * Singleton function reference of arity 3 that names the register method. invoke reads only its
   * first two arguments.
   */
  public static final DelayRegisterFunction INSTANCE =
      new DelayRegisterFunction(
          3,
          TimeoutClause.class,
          "register",
          "register(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V",
          0);

  @Override
  public final Object invoke(Object p0, Object p1, Object p2) {
    TimeoutClause clause = (TimeoutClause) p0;
    SelectState select = (SelectState) p1;
    long timeMillis = clause.timeMillis;
    VoidResult unit = VoidResult.INSTANCE;
    // A non-positive timeout completes the select immediately.
    if (timeMillis <= 0L) {
      select.result = unit;
      return unit;
    }

    // Runs when the timeout fires. It captures both the select and the clause.
    SelectLambda onTimeout = new SelectLambda(select, 21, clause);
    select.getClass();
    CoroutineContextHolder context = select.context;
    // The handle from scheduleTimeout becomes the select's disposableHandle, so the scheduled
    // timeout stays tied to this select.
    select.disposableHandle = DelayUtilsKt.delayFor(context).scheduleTimeout(timeMillis, onTimeout, context);
    return unit;
  }

  public DelayRegisterFunction(int arity, Class owner, String name, String signature, int flags) {
    super(arity, owner, name, signature, flags);
  }
}
