/*
 * Initialises the customer-service chat SDK for one user and reports a failed start with a toast.
 * The listener is registered on the SDK singleton before init() is called, so callbacks from that
 * init reach it.
 */
package com.mibelix.government.enterprise.util.kefusdk;

import android.app.Activity;
import android.util.Log;

import com.mibelix.government.enterprise.util.ToastUtil;
import com.moor.imkf.IMChatManager;
import com.moor.imkf.InitListener;

/**
 * 在线客服（七陌客服SDK）的启动
 */
public class KfStartHelper {

    private static final String TAG = "KfStartHelper";
    /**
     * Serves as the init context and as the toast context when init fails.
     */
    private final Activity context;

    public KfStartHelper(Activity context) {
        this.context = context;
    }

    /**
     * 用当前用户初始化客服SDK；成功后会话由SDK接管，失败时提示
     *
     * @param receiverAction 新消息广播的action
     * @param accessId       客服接入号
     */
    public void initSdkChat(String receiverAction, String accessId, String userName, String userId) {
        IMChatManager.getInstance().setOnInitListener(new InitListener() {
            @Override
            public void onInitSuccess() {
                // Success is only logged; nothing else here reacts to it.
                Log.d(TAG, "kefu sdk init succeed");
            }

            @Override
            public void onInitFailed() {
                ToastUtil.showMessage(context, "客服连接失败，请稍后重试");
            }
        });
        IMChatManager.getInstance().init(context, receiverAction, accessId, userName, userId);
    }
}
