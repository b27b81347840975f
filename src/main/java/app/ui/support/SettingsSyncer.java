/*
 * Starts a coroutine on the main dispatcher as soon as it is constructed, handing it this instance
 * so it can reach the settings, the change emitter and the pending key set.
 */
package app.ui.support;

import java.util.LinkedHashSet;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.MainCoroutineDispatcher;

import app.prefs.SettingsStore;
import app.ui.actions.NotificationSound;

/** Launches its work in a coroutine on the main dispatcher when created. */
public final class SettingsSyncer {
    public final NotificationSound settings;
    public final SettingsStore settingChangedEmitter;
    public final CoroutineDispatcher mainDispatcher;
    /**
     * An insertion-ordered set, so each key appears once and in the order it was first added.
     */
    public final LinkedHashSet pendingKeys;
    public Job job;

    public SettingsSyncer(NotificationSound settings, SettingsStore settingChangedEmitter) {
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        Intrinsics.checkNotNullParameter(settings, "settings");
        Intrinsics.checkNotNullParameter(settingChangedEmitter, "settingChangedEmitter");
        Intrinsics.checkNotNullParameter(mainDispatcher, "mainDispatcher");
        this.settings = settings;
        this.settingChangedEmitter = settingChangedEmitter;
        this.mainDispatcher = mainDispatcher;
        this.pendingKeys = new LinkedHashSet();
        // The scope is built here from the dispatcher alone, with no parent job kept by this
        // class, so nothing held here cancels the coroutine; with DEFAULT start it is dispatched
        // to the main thread rather than run inside the constructor.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(this.mainDispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsSyncCoroutine(this, (Continuation) null));
    }
}
