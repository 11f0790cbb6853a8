/*
 * Shows one image full screen from the "imagePath" intent extra, loaded by Glide into a zoomable
 * TouchImageView with a placeholder while loading and a failure drawable on error. A null or empty
 * path closes the activity at once. Any tap on the image closes the screen.
 */
package com.mibelix.government.enterprise.view.chat;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mibelix.government.enterprise.R;
import com.mibelix.government.enterprise.widget.TouchImageView;

public class ImageViewLookActivity extends Activity {
    private TouchImageView touchImageView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.kf_activity_image_look);
        touchImageView = findViewById(R.id.matrixImageView);
        String imgPath=getIntent().getStringExtra("imagePath");
        if (imgPath!=null&&!"".equals(imgPath)){
            // Glide does not accept a request tied to a destroyed activity, so the load is skipped
            // in that case.
            if (!isDestroyed()) {
                Glide.with(ImageViewLookActivity.this).load(imgPath)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.kf_pic_thumb_bg)
                                .error(R.drawable.kf_image_download_fail_icon))
                        .into(touchImageView);
            }
        }else {
            finish();
        }
        // The listener is set even when finish() has just been called, which is harmless because
        // the activity is already closing.
        touchImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


    }
}
