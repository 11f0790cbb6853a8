/*
 * Wraps one day's label for the time picker and returns it unchanged as that entry's display text.
 */
package com.mibelix.government.enterprise.widget.timerView;

/**
 * 时间选择器中的一天（如 "05月20日今天"）。
 */
public class TimeBean implements IPickerViewData {

    private String name;

    public TimeBean(String name) {
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
