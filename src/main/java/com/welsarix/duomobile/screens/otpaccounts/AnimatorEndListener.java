/*
 * Abstract nineoldandroids animator listener that declares no members of its own.
 */
package com.welsarix.duomobile.screens.otpaccounts;

import com.nineoldandroids.animation.Animator$AnimatorListener;

public abstract class AnimatorEndListener implements Animator$AnimatorListener {
}
