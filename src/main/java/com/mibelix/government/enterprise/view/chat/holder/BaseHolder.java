package com.mibelix.government.enterprise.view.chat.holder;

/**
 * 聊天行的 ViewHolder 基类（IChatRow.buildChattingBaseData 的参数类型）。
 */
public class BaseHolder {
}
