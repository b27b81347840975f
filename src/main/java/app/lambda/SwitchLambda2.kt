/*
 * Packs many unrelated one-argument callbacks into one function class: the integer kind picks the
 * behaviour, and the two captured values, first and second, are cast to whatever that kind needs.
 * Every call enters through invoke, which switches on kind and either runs the case inline or
 * hands the argument to a helper that switches on kind again to choose between its grouped cases.
 * Each case casts first, second and the argument unchecked, so an instance must be built with the
 * types its kind expects, or the call fails at a cast.
 */
package app.lambda

import accounts.AccountItem
import accounts.DuoAccountItem
import accounts.ThirdPartyAccountItem
import accounts.TypedAccountItem
import addaccount.AccountDetailFlags
import addaccount.AddAccountItemViewHolder
import android.accounts.Account
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.datastore.preferences.protobuf.s1_2
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.welsarix.duokit.accounts.OtpAccount
import com.welsarix.duokit.util.WearableDeviceInfo
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.account_list.AccountListFragment
import com.welsarix.duomobile.ui.account_list.PushBarView
import com.welsarix.duomobile.ui.add_account.AddAccountListItem
import com.welsarix.duomobile.ui.add_account.AddAccountTypePickerFragment
import com.welsarix.duomobile.ui.customize_account.CustomizeAccountFragment
import com.welsarix.duomobile.ui.main.V4MainActivity
import com.welsarix.duomobile.ui.settings.ButtonPreference
import com.welsarix.duomobile.ui.settings.SettingsFragment
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.android.gms.internal.measurement.k2_2
import com.google.android.material.tabs.TabLayout
import databinding.AccountPreviewBinding
import databinding.PagerTabsBinding
import directions.AccountDirections
import directions.AccountKeyDirection
import directions.AccountTypeDirection
import e4.z0_2
import g0.a2_2
import g0.u1
import g0.v0_2
import google.SignInState
import java.io.FileWriter
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import navigation.NavigationRequest
import noti.NotiContainerNavEvent
import notification.NotificationEvent
import outcome.Outcome
import outcome.Success
import pager.CustomizePagerAdapter
import signin.ScopeRequest
import wearable.CheckStatus
import wearable.WearableSetupState
import wearable.WearableSetupViewModel

/**
 * Kind is fixed at construction, so one instance always runs the same case; the arity of 1 passed
 * to Lambda matches the single argument invoke takes.
 */
class SwitchLambda(
    val first: Any?,
    val kind: Int,
    val second: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Reached for kinds 16 and 17; kind 16 calls J on the argument with first as a String and
     * second as an argument array, and returns null.
     */
    fun getGlyphMetrics(db: u4.b_2): Any? {
        when (kind) {
            16 -> {
                db.J(first as String, second as Array<Any?>)
                return null
            }
            else -> {
                db.s(null)
                throw NullPointerException()
            }
        }
    }

    /**
     * Returns a message describing what was done with the navigation controller: kind 24 acts on
     * the NotiContainerNavEvent in first, and kind 25 hands the work to the two-argument function
     * in first.
     */
    fun handleResourceMap(controller: e4.v_2): String {
        when (kind) {
            24 -> {
                val s: String
                // Ordinal 0 finishes and removes the activity; ordinals 1 and 3 reload the
                // container graph marked ready for the next flow; ordinal 2 reloads it marked not
                // ready; any other ordinal throws.
                when ((first as NotiContainerNavEvent).ordinal) {
                    0 -> {
                        (second as V4MainActivity).finishAndRemoveTask()
                        s = "Finishing and removing task"
                    }
                    2 -> {
                        // Passes ready_for_next_flow as false, which is why this branch returns
                        // the idle message instead of the reset message.
                        controller.w(
                            R.navigation.noti_container_navigation,
                            vb.a_2.q(Pair("ready_for_next_flow", false))
                        )
                        return "Flow was visually completed, but because the tx / alert could not be completed, the container will sit idle."
                    }
                    1, 3 -> {
                        controller.w(
                            R.navigation.noti_container_navigation,
                            vb.a_2.q(Pair("ready_for_next_flow", true))
                        )
                        s = "Flow was visually completed: Resetting noti container nav graph and ready for next tx or alert."
                    }
                    else -> throw s1_2(0)
                }
                return s
            }
            else -> {
                // The handler receives the controller and a NavigationRequest wrapping the event
                // payload, and it must return a String or the cast fails.
                val handler = first as (Any?, Any?) -> Any?
                return handler.invoke(
                    controller,
                    NavigationRequest(controller, (second as NotificationEvent).payload)
                ) as String
            }
        }
    }

    /**
     * Builds its result from the view model's current state rather than from the argument, copying
     * it with check results filled in.
     */
    fun processSizeChange(state: WearableSetupState): WearableSetupState {
        val fail = CheckStatus.FAIL
        val pass = CheckStatus.PASS
        when (kind) {
            // Kind 28 marks the connection as passed only when the Outcome in second is a Success;
            // any other Outcome marks it failed.
            28 -> {
                return (first as WearableSetupViewModel).state.value.copy(
                    connectionStatus = if (second as Outcome is Success) pass else fail
                )
            }
            else -> {
                // Device info always marks the device-info check passed, while notifications and
                // passcode each pass only when reported true; for example, hasPasscode false and
                // notificationsEnabled true give PASS, PASS and FAIL.
                val current = (first as WearableSetupViewModel).state.value
                val info = second as WearableDeviceInfo
                val passcodeStatus = if (info.hasPasscode) pass else fail
                return current.copy(
                    deviceInfoStatus = pass,
                    notificationsStatus = if (info.notificationsEnabled) pass else fail,
                    passcodeStatus = passcodeStatus
                )
            }
        }
    }

    fun handleAPIRequest(scope: b1.e_2) {
        when (kind) {
            0 -> {
                (scope as n1.h0_2).b()
                k2_2.x(first)
                throw NullPointerException()
            }
            else -> {
                // Kind 1 calls b on the scope, then passes the same scope to b1.g_2.M together
                // with first and second.
                val drawScope = scope as n1.h0_2
                drawScope.b()
                b1.g_2.M(drawScope, first as z0.a0_2, second as z0.c0_2, 0.0f, null, 60)
            }
        }
    }

    /**
     * Cases that share a helper are grouped so the helper can tell them apart by kind. Side-effect
     * branches return Unit to fit the Any? result. Kinds not listed here, such as 2, 3 and 28,
     * fall through to processSizeChange and then need a WearableSetupViewModel in first.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0, 1 -> {
                handleAPIRequest(p1 as b1.e_2)
                return Unit
            }
            4, 5, 6, 15 -> {
                onTextLayout(p1 as Throwable?)
                return Unit
            }
            7, 12, 13 -> {
                onChanged(p1)
                return Unit
            }
            8, 9 -> {
                combineModifiers(p1 as l1.r_2)
                return Unit
            }
            // Kind 10 ignores the argument and resolves the request in second: a null or x1.c_2
            // family asks n4.i_2.k for no family name, an x1.n_2 family asks for sans-serif, both
            // with the request's weight and style, and any other family type leaves null and
            // throws.
            10 -> {
                val request = second as x1.u_2
                val family = request.a
                val style = request.c
                val weight = request.b
                val result: x1.w_2? = when (family) {
                    null, is x1.c_2 -> x1.w_2(n4.i_2.k(null, weight, style), true)
                    is x1.n_2 -> x1.w_2(n4.i_2.k("sans-serif", weight, style), true)
                    else -> null
                }
                return result ?: throw IllegalStateException("Could not load font")
            }
            // Kind 11 needs an x1.w_2 argument; while holding the lock object cache.a, it passes
            // the request and result to cache.b.b when the result's b flag is true, and otherwise
            // calls cache.b.c with the request alone.
            11 -> {
                val typefaceResult = p1 as x1.x_2
                val cache = first as x1.v_2
                val request = second as x1.u_2
                synchronized(cache.a) {
                    val immutable = typefaceResult as x1.w_2
                    if (immutable.b) {
                        cache.b.b(request, immutable)
                    } else {
                        cache.b.c(request)
                    }
                }
                return Unit
            }
            // Kind 14 always sets the builder from e4.c_2.g; the pop-up settings below are added
            // only when first is an e4.h0_2 graph.
            14 -> {
                val builder = p1 as e4.n0_2
                builder.a(e4.c_2.g)
                val destination = first as e4.e0
                if (destination is e4.h0_2) {
                    val controller = second as e4.v_2
                    // Pops back to the start destination unless the graph already holds the current destination's parent.
                    val containsCurrent = generateSequence(destination as e4.e0, e4.c_2.i)
                        .any { it == controller.g()?.b }
                    // generateSequence stops once e4.c_2.i returns null, so the walk is finite;
                    // when no step matches, the builder gets its target from
                    // e4.p_2.r(controller.i()) and pop-up options filled in by e4.c_2.h.
                    if (!containsCurrent) {
                        builder.d = e4.p_2.r(controller.i()).h
                        val popUpToBuilder = z0_2()
                        e4.c_2.h.invoke(popUpToBuilder)
                        builder.e = popUpToBuilder.a
                    }
                }
                return Unit
            }
            16, 17 -> return getGlyphMetrics(p1 as u4.b_2)
            // Kind 18 appends the line and a newline to the FileWriter in second only when the
            // predicate in first returns false; the predicate must return a Boolean, and a true
            // result drops the line.
            18 -> {
                val log = p1 as String
                if (!((first as (Any?) -> Any?).invoke(log) as Boolean)) {
                    (second as FileWriter).append(log).append('\n')
                }
                return Unit
            }
            19, 27 -> {
                processGlyphs(p1 as Boolean?)
                return Unit
            }
            // Kind 20 needs the view holder's listener to be an AddAccountTypePickerFragment, and
            // it forwards the item in second with the fragment's flow source to its view model.
            20 -> {
                val listener = (first as AddAccountItemViewHolder).listener
                val item = second as AddAccountListItem
                val fragment = listener as AddAccountTypePickerFragment
                fragment.viewModel.onItemSelected(item, fragment.flowSource)
                return Unit
            }
            // Kind 21 navigates twice: first to the account list, then to a destination chosen by
            // the account's type.
            21 -> {
                val controller = p1 as e4.v_2
                controller.n(AccountDirections.toAccountList())
                val account = first as AccountItem
                val flags = second as AccountDetailFlags
                // The first type test whose skip flag is clear wins; an account matching none of
                // the three types, or whose matching flag is set, gets AccountKeyDirection with
                // false.
                val directions = if (account is ThirdPartyAccountItem && !flags.skipThirdParty) {
                    AccountDirections.toThirdPartyAccount(account.pkey, OtpAccount.AccountType.THIRD_PARTY_ACCOUNT)
                } else if (account is TypedAccountItem && !flags.skipTyped) {
                    AccountTypeDirection(account.pkey, account.accountType)
                } else if (account is DuoAccountItem && !flags.skipDuo) {
                    AccountTypeDirection(account.pkey, OtpAccount.AccountType.DUO_ACCOUNT)
                } else {
                    AccountKeyDirection(account.pkey, false)
                }
                controller.n(directions)
                return Unit
            }
            // Kind 22 installs a new adapter for the item list, then reads the tabs and pager
            // again from the fragment's binding, which must be non-null at this point or the !!
            // throws.
            22 -> {
                val items = p1 as List<*>
                val pager = (first as PagerTabsBinding).pager as ViewPager2
                val fragment = second as CustomizeAccountFragment
                pager.adapter = CustomizePagerAdapter(fragment.f0(), items, fragment.viewModel)
                val tabLayout = (fragment.binding!!.pagerTabs as PagerTabsBinding).tabs as TabLayout
                val tabPager = (fragment.binding!!.pagerTabs as PagerTabsBinding).pager as ViewPager2
                // Links the tab layout to the pager through md.l_2 with c0.b_2(17) and then calls
                // a() on it; this runs after the adapter is set.
                md.l_2(tabLayout, tabPager, c0.b_2(17)).a()
                return Unit
            }
            // Kind 23 fills the preview from the account in the argument, using the fragment in
            // first and the binding in second.
            23 -> {
                val account = p1 as AccountItem
                val fragment = first as CustomizeAccountFragment
                // A null account color falls back to the view model's default color.
                val color = account.color ?: fragment.viewModel.defaultColor()
                val binding = second as AccountPreviewBinding
                binding.background.setBackgroundColor(color)
                (binding.icon as ImageView).setImageURI(account.iconUri())
                val label = fragment.x(R.string.act_label_third_party)
                // Unnamed accounts show the generic third-party label.
                var text: String? = null
                if (account.name.length <= 0) {
                    text = label
                }
                // text is still null only when the name is non-empty, so this fills in the account
                // name.
                if (text == null) {
                    text = account.name
                }
                binding.name.text = text
                binding.subtitle.text = account.subtitle()
                return Unit
            }
            24, 25 -> return handleResourceMap(p1 as e4.v_2)
            // Kind 26 builds sign-in options from the scopes in first and the signed-in account in
            // second, then starts the sign-in intent for a result.
            26 -> {
                val fragment = p1 as Fragment
                val request = first as ScopeRequest
                val signInAccount = (second as SignInState).account
                val scopes = request.scopes.copyOf()
                val requestedScopes = scopes.copyOf()
                // The scopes are copied twice before this check, so the request's own array is
                // never the one passed on.
                o5.f_2.O(requestedScopes, "Please provide at least one scope")
                val activity = fragment.r()
                val scopeSet = HashSet<Scope>()
                val extensions = HashMap<Any?, Any?>()
                // Adding element 0 before addAll changes nothing for a HashSet; duplicates
                // collapse, and each distinct scope appears once.
                if (requestedScopes.size > 0) {
                    scopeSet.add(requestedScopes[0])
                    scopeSet.addAll(requestedScopes.asList())
                }
                var account: Account? = null
                // An Account is attached only when there is a signed-in account with a non-empty
                // email, which becomes the name of an Account of type com.google.
                if (signInAccount != null) {
                    val email = signInAccount.d
                    if (!TextUtils.isEmpty(email)) {
                        o5.f_2.N(email)
                        o5.f_2.J(email)
                        account = Account(email, "com.google")
                    }
                }
                // When the set holds both GoogleSignInOptions.q and GoogleSignInOptions.p, p is
                // dropped and q is kept; p alone is kept.
                if (scopeSet.contains(GoogleSignInOptions.q)) {
                    val scope = GoogleSignInOptions.p
                    if (scopeSet.contains(scope)) {
                        scopeSet.remove(scope)
                    }
                }
                val options = GoogleSignInOptions(
                    3, ArrayList(scopeSet), account, false, false, false, null, null, extensions, null
                )
                val api = ib.a_2.a
                val exceptionMapper = gm.p0(25)
                // The client settings carry the exception mapper and the activity's main looper,
                // which is checked for null before use.
                val settingsBuilder = o5.e_2(7)
                settingsBuilder.b = exceptionMapper
                val mainLooper = activity.mainLooper
                o5.f_2.O(mainLooper, "Looper must not be null.")
                settingsBuilder.c = mainLooper
                val settings = settingsBuilder.a()
                // Under the Android framework, the outcome returns to the fragment's
                // onActivityResult with request code 400.
                fragment.startActivityForResult(jb.a_2(activity, activity, api, options, settings).d(), 400)
                return Unit
            }
            else -> return processSizeChange(p1 as WearableSetupState)
        }
    }

    /**
     * Kind 19 syncs a push bar's visibility with the flag; kind 27 applies the flag to a settings
     * button preference.
     */
    fun processGlyphs(visible: Boolean?) {
        when (kind) {
            19 -> {
                val view = first as PushBarView
                // Visibility 0 is View.VISIBLE, so nothing happens when the bar already matches
                // the flag; otherwise y4.d0_2.a runs on the fragment's Q view before the
                // visibility changes.
                if ((view.visibility == 0) != visible) {
                    y4.d0_2.a((second as AccountListFragment).Q as ViewGroup, null)
                    view.visibility = if (!visible!!) View.GONE else View.VISIBLE
                }
            }
            else -> {
                // Kind 27 needs a non-null flag and replaces the preference's e with a new ka.d_2
                // built from the settings fragment every time it runs.
                val preference = first as ButtonPreference
                preference.v(visible!!)
                preference.e = ka.d_2(second as SettingsFragment, 5)
            }
        }
    }

    /**
     * Kind 7 passes the value to first and records it in second, kind 12 forwards only changes,
     * and kind 13 sets first to the value mapped through the function in second.
     */
    fun onChanged(value: Any?) {
        when (kind) {
            // The value goes to first's x, and when second is non-null it is also added there.
            7 -> {
                (first as g0.v_2).x(value)
                (second as i0.d_2?)?.add(value)
            }
            12 -> {
                val liveData = first as androidx.lifecycle.h0_2<Any?>
                val previous = liveData.d()
                // The ref lets the first value through even if it equals the current one, and it
                // is cleared after any forward; for example, with previous "a" and the ref
                // cleared, "a" is dropped while "b" and null pass, and with previous null only a
                // non-null value passes.
                val firstTime = second as Ref.BooleanRef
                // Only forwards values that differ from the current one.
                if (firstTime.element || previous == null && value != null || previous != null && previous != value) {
                    firstTime.element = false
                    liveData.m(value)
                }
            }
            else -> {
                (first as androidx.lifecycle.h0_2<Any?>).m((second as (Any?) -> Any?).invoke(value))
            }
        }
    }

    /**
     * Runs with an optional cause: kinds 4 and 5 unregister a waiter under a lock, kind 6 records
     * a close cause, and kind 15 settles a future.
     */
    fun onTextLayout(cause: Throwable?) {
        when (kind) {
            4 -> {
                // The awaiter must have been assigned before this runs; if it is still null, the
                // error is thrown while clock.b is held, and d is left unchanged.
                val clock = first as g0.g_2
                val awaiterRef = second as Ref.ObjectRef<*>
                synchronized(clock.b) {
                    val awaiter = awaiterRef.element
                    if (awaiter == null) {
                        throw UninitializedPropertyAccessException("lateinit property awaiter has not been initialized")
                    }
                    clock.d.remove(awaiter as g0.f_2)
                }
            }
            // Kind 5 ignores the cause and removes the continuation from latch.b while holding
            // latch.a.
            5 -> {
                val latch = first as v0_2
                val continuation = second as rm.j_2<*>
                synchronized(latch.a) {
                    latch.b.remove(continuation)
                }
            }
            // The recorded cause is second when it is present, with a non-cancellation cause
            // attached as suppressed; for example, second IOException and cause
            // IllegalStateException record the IOException with the other suppressed, while a
            // CancellationException adds nothing, and with no second the recorded cause is null.
            6 -> {
                val recomposer = first as a2_2
                val runnerJobCause = second as Throwable?
                synchronized(recomposer.b) {
                    var closeCause: Throwable? = null
                    if (runnerJobCause != null) {
                        if (cause != null) {
                            val suppressed = if (cause is CancellationException) null else cause
                            if (suppressed != null) {
                                runnerJobCause.addSuppressed(suppressed)
                            }
                        }
                        closeCause = runnerJobCause
                    }
                    recomposer.d = closeCause
                    // ShutDown is published only after d is written, inside the same locked block.
                    recomposer.r.k(u1.ShutDown)
                }
            }
            else -> {
                // Kind 15 sets completer.d first in every path; a cancellation cancels the future,
                // any other cause fails it through j, and no cause completes it with the value
                // from second. Fields a, b and c are cleared only when that call returns true.
                val completer = first as g2.j_2<Any?>
                if (cause != null) {
                    if (cause is CancellationException) {
                        completer.d = true
                        val future = completer.b
                        if (future != null && future.b.cancel(true)) {
                            completer.a = null
                            completer.b = null
                            completer.c = null
                        }
                    } else {
                        completer.d = true
                        val future = completer.b
                        if (future != null && future.b.j(cause)) {
                            completer.a = null
                            completer.b = null
                            completer.c = null
                        }
                    }
                } else {
                    // The result is read from the job in second only on this no-cause path.
                    val result = (second as rm.i0_2<*>).e()
                    completer.d = true
                    val future = completer.b
                    if (future != null && future.b.i(result)) {
                        completer.a = null
                        completer.b = null
                        completer.c = null
                    }
                }
            }
        }
    }

    /**
     * Kinds 8 and 9 make the same call with first and zero offsets, differing only in the last
     * source value: n of a z0.l_2 for kind 8, or L of a z0.h0_2 for kind 9.
     */
    fun combineModifiers(scope: l1.r_2) {
        when (kind) {
            8 -> l1.r_2.h(scope, first as l1.s_2, 0, 0, (second as z0.l_2).n, 4)
            else -> l1.r_2.h(scope, first as l1.s_2, 0, 0, (second as z0.h0_2).L, 4)
        }
    }
}
