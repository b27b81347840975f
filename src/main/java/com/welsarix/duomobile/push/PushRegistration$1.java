/*
 * Action that hands each emitted registration id to PushRegistration.saveRegistrationId, which
 * stores it in the registration's preferences file.
 */
package com.welsarix.duomobile.push;

import rx.functions.Action1;

class PushRegistration$1 implements Action1<String> {
	final PushRegistration registration;

	PushRegistration$1(PushRegistration registration) {
		this.registration = registration;
	}

	@Override
	public void call(String registrationId) {
		this.registration.saveRegistrationId(registrationId);
	}
}
