package com.mibelix.government.enterprise.view.login;

import com.mibelix.government.enterprise.base.BaseConnector;
import com.mibelix.government.enterprise.base.EmptyBean;

/**
 * description: 登录验证连接器
 */

public interface LoginVerificationConnector extends BaseConnector{
    /**
     * Receives the parsed reply to a resend request.
     */
    void sendCode(EmptyBean emptyBean);

    /**
     * Receives the parsed login reply. A code of 0 means logged in.
     */
    void setLogin(LoginBean loginBean);

    /**
     * The login request got no reply.
     */
    void loginFailure();
}
