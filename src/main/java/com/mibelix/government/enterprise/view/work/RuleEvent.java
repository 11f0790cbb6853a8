package com.mibelix.government.enterprise.view.work;

//规则修改事件
public class RuleEvent {
}
