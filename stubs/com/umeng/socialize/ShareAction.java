/*
 * Stand-in for the Umeng share SDK's com.umeng.socialize.ShareAction (a social sign-in/share
 * service, not served by any registry). No WeChat, QQ or DingTalk client exists here, so share()
 * tells the listener, on the main thread, that the platform's client is not installed.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareAction {
    private SHARE_MEDIA platform;
    private ShareContent content = new ShareContent();
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setShareContent(ShareContent content) {
        this.content = content;
        return this;
    }

    public ShareAction withText(String text) {
        content.mText = text;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        final UMShareListener shareListener = listener;
        final SHARE_MEDIA media = platform;
        if (shareListener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            shareListener.onStart(media);
            shareListener.onError(media, new Throwable("没有安装" + media + "客户端，无法分享"));
        });
    }
}
