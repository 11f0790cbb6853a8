package com.mibelix.government.enterprise.view.work;

//已审核事件
public class PassApprovaEvent {
}
