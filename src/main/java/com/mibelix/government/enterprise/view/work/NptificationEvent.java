package com.mibelix.government.enterprise.view.work;

//通知事件
public class NptificationEvent {
}
