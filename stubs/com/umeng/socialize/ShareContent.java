/*
 * Stand-in for the Umeng share SDK's content holder (com.umeng.socialize.ShareContent).
 */
package com.umeng.socialize;

import com.umeng.socialize.media.UMImage;

import java.io.File;

public class ShareContent {
    public String mText;
    public UMImage[] mMedias;
    public File file;
}
