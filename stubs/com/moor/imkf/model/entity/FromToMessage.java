package com.moor.imkf.model.entity;

/**
 * Stand-in for the 7moor customer-service SDK's chat message entity (the SDK is not served by
 * any registry). Only the field the app reads is kept.
 */
public class FromToMessage {

    /**
     * Message kind, e.g. "text", "image", "voice", "file".
     */
    public String msgType;
}
