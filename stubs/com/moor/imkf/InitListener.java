package com.moor.imkf;

/**
 * Stand-in for the 7moor customer-service SDK (not served by any registry): result of
 * IMChatManager.init.
 */
public interface InitListener {
    void onInitSuccess();

    void onInitFailed();
}
