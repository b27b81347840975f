/*
 * No-argument navigation callback whose caseId picks one action on a shared view model: emit a
 * fixed marker or a named route, reset, pop the back stack to a fixed route, update the
 * back-available flag, or build a NavEvent. Every case returns Unit except the default, which
 * returns the new NavEvent. The pop case searches the controller's back stack from the top, pops
 * only when a matching entry exists, and notifies listeners only if popTo reported success.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.ListIterator;

public final class NavigationAction2 implements Action {
    public final int caseId;
    public final NavViewModel viewModel;

    public NavigationAction2(NavViewModel viewModel, int caseId) {
        this.caseId = caseId;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        NavViewModel viewModel = this.viewModel;
        switch (caseId) {
            case 0:
                NavViewModel.emit(viewModel, QrScanMarker.INSTANCE);
                return unit;
            case 1:
                NavViewModel.emit(viewModel, PopBack.INSTANCE);
                return unit;
            case 2:
                viewModel.reset();
                return unit;
            case 3: {
                RouteDestination destination = RouteDestination.INSTANCE;
                NavGraphController controller = viewModel.graphController;
                // Route string for the fixed destination; each back-stack entry is compared
                // against it.
                String route = controller.routeOf(destination);
                boolean popped = false;
                BackStackDeque backStack = controller.backStack;
                // An empty back stack skips the search, so popped stays false and no dispatch
                // happens.
                if (!backStack.isEmpty()) {
                    ArrayList list = new ArrayList<>();
                    // The iterator starts past the last entry, so previous() visits the top of the
                    // stack first.
                    ListIterator iterator = backStack.listIterator(backStack.getSize());
                    BackStackEntry found = null;
                    // Walk the back stack from the top; entries above the match are collected for popping
                    while (iterator.hasPrevious()) {
                        BackStackEntry entry = (BackStackEntry) iterator.previous();
                        NavNode node = entry.destination;
                        Bundle arguments = entry.state.getArguments();
                        RouteMatcher matcher = node.matcher;
                        boolean matches;
                        // An exact route string match is enough on its own; otherwise the route is
                        // parsed by the entry's matcher and must resolve to that same node.
                        if (Objects2.equal((String) matcher.route, route)) {
                            matches = true;
                        } else {
                            matches = false;
                            RouteMatch match = matcher.match(route);
                            if (((NavNode) matcher.node).equals(match != null ? match.node : null)) {
                                Bundle matchArguments = match.arguments;
                                // Only a match when both sides carry arguments and every matched argument agrees
                                if (arguments != null && matchArguments != null) {
                                    matches = true;
                                    // Each argument parsed from the route must exist in the
                                    // entry's arguments, and typed ones must also have equal
                                    // values. For example, a route yielding id=5 matches an entry
                                    // whose id is 5, but not one with id 6 or with no id; keys
                                    // with no declared type only need to be present.
                                    for (String key : matchArguments.keySet()) {
                                        if (!arguments.containsKey(key)) {
                                            matches = false;
                                            break;
                                        }
                                        NavArgumentInfo argument = (NavArgumentInfo) match.node.getArguments().get(key);
                                        ArgumentType type = argument != null ? argument.type : null;
                                        Object expected = type != null ? type.get(key, matchArguments) : null;
                                        Object actual = type != null ? type.get(key, arguments) : null;
                                        if (type != null && !type.valueEquals(expected, actual)) {
                                            matches = false;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        if (matches) {
                            found = entry;
                            break;
                        }
                        // Each entry above the match adds its navigator, looked up by name, to the
                        // list handed to popTo.
                        list.add(controller.graphProvider.get(entry.destination.navigatorName));
                    }
                    NavNode target = found != null ? found.destination : null;
                    if (target == null) {
                        // When nothing matches, the stack is left as it is and only an info line
                        // is logged.
                        Log.i("NavController",
                                "Ignoring popBackStack to route " + route
                                + " as it was not found on the current back stack");
                    } else {
                        // popped takes whatever popTo returns for the collected navigators and the
                        // matched destination.
                        popped = controller.popTo(list, target, false, false);
                    }
                }
                if (popped) {
                    // Listeners are dispatched only when popTo reported success.
                    controller.dispatchChanged();
                }
                return unit;
            }
            case 4:
                NavViewModel.emitNamed(viewModel, "verification-denied");
                return unit;
            case 5:
                NavViewModel.emitNamed(viewModel, "persona-explanation");
                return unit;
            case 6:
                NavViewModel.emitNamed(viewModel, "verification-success");
                return unit;
            case 7:
                NavViewModel.emitNamed(viewModel, "verification-failure");
                return unit;
            case 8:
                // Back is available only once started and with more than one entry; for example, a
                // stack of size 1 gives false even after start.
                boolean active = viewModel.started && viewModel.getBackStackSize() > 1;
                viewModel.backAvailable.set(active);
                return unit;
            default:
                // The only case with a non-Unit result: a fresh NavEvent from the owner and the
                // graph provider.
                return new NavEvent(viewModel.owner, viewModel.graphController.graphProvider);
        }
    }
}
