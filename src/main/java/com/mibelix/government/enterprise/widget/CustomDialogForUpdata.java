/*
 * Shows an update prompt built from a title and a message, which can turn into a download progress
 * view. The constructor keeps the activity, title and message, and onCreate applies the text and
 * caches the progress views. The subclass handles both buttons. setLayout hides the buttons and
 * shows the progress row, and onProgress then updates the bar and its labels.
 */
package com.mibelix.government.enterprise.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mibelix.government.enterprise.R;

/**
 * 更新app的对话框
 */
public abstract class CustomDialogForUpdata extends Dialog {

    private Activity context;
    private String title;
    private String content;
    View.OnClickListener onClickListener;

    private TextView percentage;
    private TextView total;
    private ProgressBar myProgressBar;
    private LinearLayout button_layout;
    private LinearLayout progress_layout;

    public CustomDialogForUpdata(Activity context, String title, String content) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.title = title;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_my_dialog_updata);

        // An empty BitmapDrawable replaces the theme's window background, so only the layout's own
        // background is drawn.
        getWindow().setBackgroundDrawable(new BitmapDrawable());

        TextView btn_confir = findViewById(R.id.versionchecklib_version_dialog_commit);
        TextView btn_cancel = findViewById(R.id.versionchecklib_version_dialog_cancel);

        percentage = findViewById(R.id.percentage);
        total = findViewById(R.id.total);
        myProgressBar = findViewById(R.id.myProgressBar);

        button_layout = findViewById(R.id.button_layout);
        progress_layout = findViewById(R.id.progress_layout);

        ((TextView) findViewById(R.id.title)).setText(title);
        ((TextView) findViewById(R.id.content)).setText(content);

        btn_confir.setOnClickListener(this::mustDoThing);
        //关闭
        btn_cancel.setOnClickListener(this::mustDoThingOnCancle);
    }

    /**
     * 必须做的事情
     */
    public abstract void mustDoThing(View view);

    /**
     * 必须做的事情
     */
    public abstract void mustDoThingOnCancle(View view);

    //替换为进度条
    public void setLayout(){
        button_layout.setVisibility(View.GONE);
        progress_layout.setVisibility(View.VISIBLE);
    }

    //设置最大进度
    public void setMax(long total){
        // The maximum stays at 100 whatever total is passed, the same percent scale that
        // onProgress writes.
        myProgressBar.setMax(100);
    }

    //下载进度
    public void onProgress(float progress, long total) {
        // progress is scaled by 100 and rounded: 0.376 gives 37.6, which rounds to 38 and shows as
        // 正在更新38% and 38/100.
        int percent = Math.round(progress*100);
        myProgressBar.setProgress(percent);
        percentage.setText("正在更新"+percent+"%");
        // this.total names the field because the parameter total shadows it.
        this.total.setText(percent+"/"+100);
    }
}
