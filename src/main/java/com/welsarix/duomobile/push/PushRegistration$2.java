/*
 * Observable source that registers with GoogleCloudMessaging using the registration's context and
 * DuoKit.SENDER_ID, emits the resulting id and then completes. The register call blocks, so it
 * runs on whatever thread the subscription uses.
 */
package com.welsarix.duomobile.push;

import android.text.TextUtils;

import com.welsarix.duokit.DuoKit;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

import rx.Observable$OnSubscribe;
import rx.Subscriber;

class PushRegistration$2 implements Observable$OnSubscribe<String> {
	final PushRegistration registration;

	PushRegistration$2(PushRegistration registration) {
		this.registration = registration;
	}

	@Override
	public void call(Subscriber<? super String> subscriber) {
		try {
			GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this.registration.context);
			String registrationId = gcm.register(DuoKit.SENDER_ID);
			// An empty or null id is not emitted, but the stream still completes, so subscribers
			// then see completion without any value.
			if (!TextUtils.isEmpty(registrationId)) {
				subscriber.onNext(registrationId);
			}

			subscriber.onCompleted();
		} catch (IOException e) {
			// Only IOException reaches onError, and onCompleted is not called in that case.
			subscriber.onError(e);
		}
	}
}
