/*
 * View model for a Bluetooth screen that picks the screen's analytics label from the permission
 * checker and a requires-Bluetooth flag. It passes every flush, log and record call straight to
 * its own EventChannel2. The constructor null-checks its collaborators before storing them, and
 * hands part of them to the base view model.
 */
package unnamed;

import com.welsarix.duokit.model.PushTransaction;
import com.welsarix.duomobile.analytics.labels.ScreenLabel;
import com.welsarix.duomobile.analytics.properties.TransactionType;

import java.util.Map;

/** The view model for the Bluetooth screen. */
public final class BluetoothScreen extends BaseScreenViewModel implements
    EventSink3 {

  public static final CompositeHelper labelAdapter;
  public static final PacketHelper labelMapper;
  /**
   * Created per instance in the constructor; the EventSink3 methods delegate to it unchanged.
   */
  public final EventChannel2 stateHolder;
  public final BluetoothPermissionChecker bluetoothAdapter;
  public final Navigator navigator;
  public final TransactionStore viewModel;
  public final boolean requiresBluetooth;
  public final PushTransaction transaction;
  public final AccountStore analytics;
  public final PushNotifier dispatcher;
  public final TransactionType transactionType;
  public final PushRouter stringProvider;

  public BluetoothScreen(BluetoothPermissionChecker bluetoothpermissionchecker,
      Navigator navigator, TransactionStore activatetransactionviewmodel,
      ErrorMapper errormappermanager, EventLogger eventlogger,
      boolean flag, PushTransaction push,
      AccountStore accountmanager,
      PushNotifier pushnotifier, TransactionType transactiontype,
      PushRouter pushroutermanager, ActivationCodeSource activationcodesource) {
    super(
        activatetransactionviewmodel, errormappermanager, eventlogger, push,
        activationcodesource);
    stateHolder = new EventChannel2();
    // Each getClass call throws NullPointerException for a null argument before any field is set;
    // transactiontype is not checked and may be stored as null.
    bluetoothpermissionchecker.getClass();
    navigator.getClass();
    activatetransactionviewmodel.getClass();
    errormappermanager.getClass();
    eventlogger.getClass();
    push.getClass();
    accountmanager.getClass();
    pushnotifier.getClass();
    pushroutermanager.getClass();
    activationcodesource.getClass();
    bluetoothAdapter = bluetoothpermissionchecker;
    this.navigator = navigator;
    viewModel = activatetransactionviewmodel;
    requiresBluetooth = flag;
    transaction = push;
    analytics = accountmanager;
    dispatcher = pushnotifier;
    transactionType = transactiontype;
    stringProvider = pushroutermanager;
  }

  @Override
  public final void flush() {
    stateHolder.flush();
  }

  @Override
  public final void log(EventData eventactiondata, String value, Map map) {
    // Event data and value must be non-null; the map is not checked, so a null map reaches the
    // channel as is.
    eventactiondata.getClass();
    value.getClass();
    // The incoming map is forwarded to the channel.
    Map bund = map;
    stateHolder.log(eventactiondata, value, bund);
  }

  @Override
  public final void record(ActionData actionactiondata, Map map) {
    actionactiondata.getClass();
    // As in log, the caller's map is passed on.
    Map bund = map;
    stateHolder.record(actionactiondata, bund);
  }

  @Override
  public final Function1 getViewModelFactory() {
    // Every instance returns the same shared factory.
    return ViewModelFactories.bluetoothScreen;
  }

  @Override
  public final ScreenLabel getScreenLabel() {
    // Missing connect-and-scan permissions with the flag set gives BLUETOOTH_REQUIRED, missing
    // permissions without it gives BLUETOOTH_FASTER, and granted permissions give
    // BLUETOOTH_ENABLEMENT whatever the flag; the checker may be asked twice.
    if (!bluetoothAdapter.hasConnectAndScanPermissions()
        && requiresBluetooth) {
      return ScreenLabel.BLUETOOTH_REQUIRED;
    }
    if (!bluetoothAdapter.hasConnectAndScanPermissions()) {
      return ScreenLabel.BLUETOOTH_FASTER;
    }
    return ScreenLabel.BLUETOOTH_ENABLEMENT;
  }

  static {
    labelAdapter = new CompositeHelper(27);
    labelMapper = new PacketHelper(27);
  }
}
