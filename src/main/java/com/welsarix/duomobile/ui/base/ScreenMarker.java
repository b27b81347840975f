/*
 * Empty marker interface with no methods; implementing it adds no behavior.
 */
package com.welsarix.duomobile.ui.base;

public interface ScreenMarker
{
}
