/*
 * Callback that receives an Object when something is dismissed.
 */
package com.mibelix.government.enterprise.widget.timerView;

public interface OnDismissListener
{
	void onDismiss(Object o);
}
