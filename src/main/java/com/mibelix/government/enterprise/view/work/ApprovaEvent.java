package com.mibelix.government.enterprise.view.work;

//审核事件
public class ApprovaEvent {
}
