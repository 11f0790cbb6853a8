/*
 * Maps a chat message's msgType string to the numeric row type used to pick its chat row layout.
 */
package com.mibelix.government.enterprise.view.chat.chatrow;

import com.moor.imkf.model.entity.FromToMessage;

public class ChatRowUtils {


    /**
     * The checks are exact, case-sensitive string matches. Putting the constant first means a null
     * msgType gives 0 instead of throwing, but fromToMessage itself must not be null. For example
     * "richText" gives 1300, while "RichText" or any unknown type gives 0.
     */
    public static int getChattingMessageType(FromToMessage fromToMessage) {
        int type = 0;
        if ("text".equals(fromToMessage.msgType)) {
            type = 200;
        } else if ("image".equals(fromToMessage.msgType)) {
            type = 300;
        } else if ("voice".equals(fromToMessage.msgType)) {
            type = 400;
        } else if ("investigate".equals(fromToMessage.msgType)) {
            type = 500;
        } else if ("file".equals(fromToMessage.msgType)) {
            type = 600;
        } else if ("iframe".equals(fromToMessage.msgType)) {
            type = 700;
        } else if ("breaktips".equals(fromToMessage.msgType)) {
            type = 800;
        } else if ("trip_query".equals(fromToMessage.msgType)) {
            type = 900;
        } else if ("richText".equals(fromToMessage.msgType)) {
            type = 1300;
        } else if("cardInfo".equals(fromToMessage.msgType)){
            type = 1400;
        } else if("card".equals(fromToMessage.msgType)){
            type = 1500;
        }

        return type;
    }
}
