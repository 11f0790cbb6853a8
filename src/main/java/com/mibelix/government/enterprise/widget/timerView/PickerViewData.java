/*
 * Holds one fixed label and returns it unchanged as the text a picker shows for this entry.
 */
package com.mibelix.government.enterprise.widget.timerView;

/**
 * 选择器中的一项文字。
 */
public class PickerViewData implements IPickerViewData {

    private String content;

    public PickerViewData(String content) {
        this.content = content;
    }

    @Override
    public String getPickerViewText() {
        return content;
    }
}
