/*
 * Stand-in for the PickTime library's com.codbking.widget.OnSureLisener: the date confirmed with 确定.
 */
package com.codbking.widget;

import java.util.Date;

public interface OnSureLisener {
    void onSure(Date date);
}
