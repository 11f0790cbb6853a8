package com.moor.imkf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the 7moor customer-service SDK's chat manager (not served by any registry). The
 * real SDK connects to 7moor's chat servers, which cannot be reached here, so init logs whom it was
 * asked to connect and always reports failure to the listener, on the main thread.
 */
public class IMChatManager {

    private static final String TAG = "IMChatManager";
    private static final IMChatManager instance = new IMChatManager();
    private InitListener initListener;

    public static IMChatManager getInstance() {
        return instance;
    }

    public void setOnInitListener(InitListener listener) {
        initListener = listener;
    }

    /**
     * @param receiverAction broadcast action for new-message notices
     * @param accessId       the app's access id at the customer-service provider
     */
    public void init(Context context, String receiverAction, String accessId, String userName, String userId) {
        Log.i(TAG, "init " + accessId + " for " + userName + " (" + userId + "): chat server unreachable");
        InitListener listener = initListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onInitFailed);
        }
    }
}
