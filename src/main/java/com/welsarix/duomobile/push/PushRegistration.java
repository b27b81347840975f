/*
 * Keeps one process-wide PushRegistration holding the application context and two schedulers. The
 * GCM registration id is stored in a private preferences file named after the package name plus
 * ".gcm". saveRegistrationId writes the id under "registration_id" with commit, and
 * getRegistrationId reads it back.
 */
package com.welsarix.duomobile.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Manager that stores and returns the current GCM registration id.
 */
public class PushRegistration {

	final Context context;
	/**
	 * Set at construction, and getInstance supplies Schedulers.c() here and the Android
	 * main-thread scheduler below.
	 */
	final Scheduler subscribeScheduler;
	final Scheduler observeScheduler;

	/**
	 * Created on the first getInstance call and reused after that.
	 */
	static PushRegistration instance = null;

	PushRegistration(Context context, Scheduler subscribeScheduler, Scheduler observeScheduler) {
		this.context = context;
		this.subscribeScheduler = subscribeScheduler;
		this.observeScheduler = observeScheduler;
	}

	/** Return the current registration id, or null if it's not found or empty. */
	public final String getRegistrationId() {
		// A missing key reads as "", so both the absent and the empty case reach the isEmpty check
		// and return null.
		String registrationId = getPreferences().getString("registration_id", "");
		if (TextUtils.isEmpty(registrationId)) {
			return null;
		}
		return registrationId;
	}

	private SharedPreferences getPreferences() {
		return context.getSharedPreferences(context.getPackageName() + ".gcm", Context.MODE_PRIVATE);
	}

	public final void saveRegistrationId(String registrationId) {
		SharedPreferences preferences = getPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("registration_id", registrationId);
		// commit writes synchronously, and saving an empty string makes later getRegistrationId
		// calls return null.
		editor.commit();
	}

	public static PushRegistration getInstance(Context context) {
		// Only the first call's context is used, and later calls return the same instance whatever
		// context they pass.
		if (instance == null) {
			// Stores the application context rather than the caller's, so the long-lived instance
			// does not hold on to an activity.
			instance = new PushRegistration(context.getApplicationContext(), Schedulers.c(), AndroidSchedulers.mainThread());
		}
		return instance;
	}
}
