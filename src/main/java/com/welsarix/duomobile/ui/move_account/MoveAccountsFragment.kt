package com.welsarix.duomobile.ui.move_account

import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welsarix.duomobile.R
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.AccountListDecoration
import unnamed.ArgumentsLazy
import unnamed.ArgumentsProducer
import unnamed.BackPressedHandler
import app.ui.account.BaseViewModelFragment
import unnamed.DragGestureListener
import unnamed.EventSink3
import unnamed.ExceptionHelper
import unnamed.LazyValue
import unnamed.ListenerAdapter
import unnamed.MoveAccountsArgs
import unnamed.MoveAccountsInitializer
import unnamed.MoveAccountsMenuProvider
import app.elnemex.MoveAccountsObserver
import unnamed.MoveAccountsTouchCallback
import unnamed.MoveAccountsViewModel
import unnamed.ProviderLifecycleHolder
import unnamed.ProviderLifecycleObserver
import unnamed.RecyclerViewBinding
import unnamed.ScreenViewModel
import unnamed.SharedViewModelSource
import unnamed.TouchRecoverAnimation
import unnamed.ViewModelSource

/**
 * Reorder screen for the account list. The adapter, list state and drag helper are held by the
 * view model and seeded from the navigation arguments.
 */
class MoveAccountsFragment(
    viewModelSource: ViewModelSource = SharedViewModelSource(24)
) : BaseViewModelFragment(0), EventSink3 {

    private lateinit var binding: RecyclerViewBinding

    override val viewModel: MoveAccountsViewModel by LazyValue(MoveAccountsInitializer(this, 1))
    override val screenName: String = "accounts.move"
    private val args: MoveAccountsArgs by ArgumentsLazy(MoveAccountsArgs::class, ArgumentsProducer(this, 7), 1)

    private val layoutManager = MoveAccountsLayoutManager(1)
    private val menuProvider: MoveAccountsMenuProvider by LazyValue(MoveAccountsInitializer(this, 0))

    override val screenViewModel: ScreenViewModel
        get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the menu provider with the activity for this fragment's lifecycle
        val activity = requireHostActivity()
        val provider = menuProvider
        val registry = activity.menuHost
        (registry.menuProviders as CopyOnWriteArrayList<Any?>).add(provider)
        (registry.invalidateMenuCallback as Runnable).run()
        val fragmentLifecycle = lifecycleRegistry
        val containers = registry.lifecycleContainers as HashMap<Any?, Any?>
        // Drops any earlier holder for the same provider and detaches its observer, so two
        // lifecycle observers never watch one provider.
        val previous = containers.remove(provider) as ProviderLifecycleHolder?
        if (previous != null) {
            previous.lifecycle.removeObserver(previous.observer)
            previous.observer = null
        }
        val observer = ProviderLifecycleObserver(registry, 3, provider)
        // Keyed by provider; the holder ties the new observer to this fragment's lifecycle.
        containers[provider] = ProviderLifecycleHolder(fragmentLifecycle, observer)
        // Passing the fragment as owner scopes this back callback to the fragment's lifecycle.
        requireHostActivity().backDispatcher().addCallback(this, BackPressedHandler(this, false, 3))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_move_accounts, container, false)
        if (view != null) {
            // The layout root must itself be the RecyclerView, otherwise the cast throws.
            val recyclerView = view as RecyclerView
            binding = RecyclerViewBinding(recyclerView, recyclerView, 0)
            val model = viewModel
            val position = args.position
            val offset = args.offset
            val positionData = model.position
            // Seeds the view model from the arguments only on first creation
            if (positionData.currentValue() == null) {
                // Position and offset are set together. Once position holds a value, recreation
                // keeps the view model's values over the arguments.
                positionData.update(position)
                model.offset.update(offset)
            }
            return binding.root
        }
        ExceptionHelper.fail("rootView")
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = binding.recyclerView
        list.adapter = viewModel.adapter
        list.layoutManager = layoutManager
        list.addItemDecoration(AccountListDecoration())
        // Attaches the drag helper to the list, detaching it from any previous one
        val touchHelper = viewModel.touchHelper
        val recyclerView = binding.recyclerView
        val touchListener = touchHelper.itemTouchListener
        val oldRecyclerView = touchHelper.recyclerView
        // Getting the same list again means the helper is already wired, and re-adding would
        // duplicate its decoration and touch listener.
        if (oldRecyclerView !== recyclerView) {
            if (oldRecyclerView != null) {
                // Removes every hook from the old list before switching: decoration, touch
                // listeners, attach listener, recover animations, selection and gesture state.
                val recoverAnimations = touchHelper.recoverAnimations
                oldRecyclerView.removeItemDecoration(touchHelper)
                val attached = touchHelper.recyclerView
                attached.mOnItemTouchListeners.remove(touchListener)
                // Also cleared if the old list was routing an ongoing gesture to this listener.
                if (attached.mInterceptingOnItemTouchListener === touchListener) {
                    attached.mInterceptingOnItemTouchListener = null
                }
                touchHelper.recyclerView.mOnChildAttachStateListeners?.remove(touchHelper)
                for (i in recoverAnimations.size - 1 downTo 0) {
                    val animation = recoverAnimations[0] as TouchRecoverAnimation
                    animation.animator.cancel()
                    MoveAccountsTouchCallback.clearView(animation.viewHolder)
                }
                recoverAnimations.clear()
                touchHelper.selected = null
                val velocityTracker = touchHelper.velocityTracker
                if (velocityTracker != null) {
                    // Recycled trackers go back to a shared pool, so the reference is dropped and
                    // never reused.
                    velocityTracker.recycle()
                    touchHelper.velocityTracker = null
                }
                val gestureListener = touchHelper.gestureListener
                if (gestureListener != null) {
                    gestureListener.enabled = false
                    touchHelper.gestureListener = null
                }
                if (touchHelper.gestureDetector != null) {
                    touchHelper.gestureDetector = null
                }
            }
            touchHelper.recyclerView = recyclerView
            val resources = recyclerView.resources
            // Thresholds come from the new list's resources and context, so they follow its
            // display density.
            touchHelper.swipeEscapeVelocity = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_velocity)
            touchHelper.swipeEscapeMaxVelocity =
                resources.getDimension(R.dimen.item_touch_helper_swipe_escape_max_velocity)
            touchHelper.touchSlop = ViewConfiguration.get(touchHelper.recyclerView.context).scaledTouchSlop
            touchHelper.recyclerView.addItemDecoration(touchHelper)
            touchHelper.recyclerView.mOnItemTouchListeners.add(touchListener)
            val attached = touchHelper.recyclerView
            // The collection may still be null on a list that has no attach listeners yet.
            if (attached.mOnChildAttachStateListeners == null) {
                attached.mOnChildAttachStateListeners = ArrayList()
            }
            attached.mOnChildAttachStateListeners.add(touchHelper)
            touchHelper.gestureListener = DragGestureListener(touchHelper)
            touchHelper.gestureDetector = GestureDetector(touchHelper.recyclerView.context, touchHelper.gestureListener)
        }
        // These observers use the view lifecycle, so they end with this view rather than the
        // fragment.
        viewModel.listState.observe(viewLifecycleOwner, ListenerAdapter(11, MoveAccountsObserver(this, 0)))
        viewModel.dialogEvent.observe(viewLifecycleOwner, ListenerAdapter(11, MoveAccountsObserver(this, 1)))
        viewModel.navigationEvent.observe(viewLifecycleOwner, ListenerAdapter(11, MoveAccountsObserver(this, 2)))
    }
}
