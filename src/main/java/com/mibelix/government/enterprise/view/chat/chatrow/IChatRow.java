/*
 * Contract for one kind of chat row. It reports its view type, inflates a row view or reuses the
 * adapter's convertView, then fills a holder with a message's data at a list position.
 */
package com.mibelix.government.enterprise.view.chat.chatrow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.mibelix.government.enterprise.view.chat.holder.BaseHolder;
import com.moor.imkf.model.entity.FromToMessage;

/**
 * 聊天的View
 */
public interface IChatRow {
    public int getChatViewType();
    /**
     * @param inflater    用来加载布局的对象
     * @param convertView adapter的ConvertView
     * @return 返回值就是接收对方或自己消息的view
     */
    public View buildChatView(LayoutInflater inflater, View convertView);

    /**
     * 构造基本数据，如设置消息显示状态等
     *
     * @param holder    viewholder
     */
    public void buildChattingBaseData(Context context, BaseHolder holder, FromToMessage message, int position);
}
