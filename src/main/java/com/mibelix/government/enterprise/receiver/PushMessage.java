/*
 * Gson model of a push: type picks the handling, and data carries its value.
 */
package com.mibelix.government.enterprise.receiver;

import com.google.gson.JsonElement;

public class PushMessage {
    public String type;

    //通知里的文字标题
    public String title;
    //通知里文字描述
    public String description;

    //通知里的数据
    public JsonElement data;
}
