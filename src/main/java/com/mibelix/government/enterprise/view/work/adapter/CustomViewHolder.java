/*
 * Supplies the banner pages of the work screen. createView inflates one page layout and keeps its
 * title, content and image views in fields, and onBind fills those fields with fixed text and a
 * picture chosen by page position. onBind uses the fields that createView set, so createView must
 * run first on the same instance.
 */
package com.mibelix.government.enterprise.view.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mibelix.government.enterprise.R;
import com.ms.banner.holder.BannerViewHolder;

public class CustomViewHolder implements BannerViewHolder<Object> {

    private TextView title;
    private TextView content;
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        View view= LayoutInflater.from(context).inflate(R.layout.layout_work_banner_one,null);
        title=view.findViewById(R.id.banner_title);
        content=view.findViewById(R.id.banner_content);
        imageView=view.findViewById(R.id.banner_img);
        return view;
    }

    @Override
    public void onBind(Context context, int position, Object data) {
        // The data argument is ignored, and content comes from position alone. Positions other
        // than 0, 1 and 2 change nothing, so the views stay as inflated or as last bound.
        switch (position){
            case 0:{
                title.setText("使用手册");
                content.setText("查阅操作手册，轻松上手");
                imageView.setImageResource(R.mipmap.home_notice_manual);
                break;
            }
            case 1:{
                title.setText("示例安全指南");
                content.setText("示例政企版安全功能全面升级");
                imageView.setImageResource(R.mipmap.home_notice_security);
                break;
            }
            case 2:{
                title.setText("一键报警");
                content.setText("遇到紧急情况");
                imageView.setImageResource(R.mipmap.home_notice_security);
                break;
            }
        }
    }
}
