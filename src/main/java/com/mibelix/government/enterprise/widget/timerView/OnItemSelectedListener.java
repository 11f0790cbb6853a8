/*
 * Callback that receives the index of a newly selected item.
 */
package com.mibelix.government.enterprise.widget.timerView;

public interface OnItemSelectedListener
{
	void onItemSelected(int index);
}
