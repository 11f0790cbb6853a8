/*
 * Wraps a single order id, set once in the constructor.
 */
package com.mibelix.government.enterprise.view.usecar.details;

//行程状态变化事件
public class XRunEvent {

    private long orderId;

    public XRunEvent(long orderId) {
        this.orderId = orderId;
    }
}
