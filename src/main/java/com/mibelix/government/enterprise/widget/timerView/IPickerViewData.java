package com.mibelix.government.enterprise.widget.timerView;

/**
 * 新增选择器的数据对象必须实现此接口，否则无法显示选择器
 *
 */
public interface IPickerViewData {

    /**
     * 从实体类返回需要的string 字段
     *
     * @return 实现此接口的实体类 需要返回一个字段 来显示 ,或实现 toString(), 否则无法正常显示
     */
    String getPickerViewText();

}
