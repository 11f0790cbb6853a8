package com.mibelix.government.enterprise.widget.timerView;

/**
 * Wheel adapter interface.<br>
 * Declares methods used to provide items for wheel view
 */

public interface WheelAdapter<T> {

    /**
     * Gets items count
     *
     * @return the count of wheel items
     */
     int getItemsCount();

    /**
     * Gets a wheel item by index.
     *
     * @param index the item index
     * @return the wheel item text or null
     */
     T getItem(int index);

    /**
     * 返回特定对象的项目索引
     *
     * @param o 要搜索的对象
     * @return 特定对象中的索引，如果此列表不包含该元素，则为-1
     */
    int indexOf(T o);
}
