package com.mibelix.government.enterprise.widget.timerView;

import java.util.List;

/**
 * 以列表为数据的滚轮适配器。
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {

    private List<T> items;

    /**
     * @param items  the wheel items
     * @param length the longest list the caller expects; the wheel shows every item
     */
    public ArrayWheelAdapter(List<T> items, int length) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public T getItem(int index) {
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return null;
    }

    @Override
    public int indexOf(T o) {
        return items.indexOf(o);
    }
}
