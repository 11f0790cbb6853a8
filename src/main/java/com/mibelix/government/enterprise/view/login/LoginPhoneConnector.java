/*
 * Callback the phone screen implements so LoginPhonePresenter can hand back the send-code reply.
 */
package com.mibelix.government.enterprise.view.login;

import com.mibelix.government.enterprise.base.BaseConnector;
import com.mibelix.government.enterprise.base.EmptyBean;

/**
 * description: 登录手机号验证连接器
 */

public interface LoginPhoneConnector extends BaseConnector {
    void sendCode(EmptyBean bean);
}
