/*
 * Stand-in for the PickTime library's com.codbking.widget.OnChangeLisener: the date after each
 * wheel change.
 */
package com.codbking.widget;

import java.util.Date;

public interface OnChangeLisener {
    void onChanged(Date date);
}
