/*
 * Lets the user edit a review text and returns it to the caller. onCreate finds the views, sets up
 * both header buttons, then calls initOnCreate, which fills in the titles and prefills the field
 * from the "content" extra. The right header view ends editing with result code 1, while back
 * finishes without setting a result.
 */
package com.mibelix.government.enterprise.view.route;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mibelix.government.enterprise.R;

public class EditActivity extends AppCompatActivity {
    TextView title;
    TextView right_title;
    EditText editText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_order_edit);
        title = findViewById(R.id.header_title);
        right_title = findViewById(R.id.header_right_itle);
        editText = findViewById(R.id.edit_review);

        findViewById(R.id.header_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditActivity.this.finish();
            }
        });
        findViewById(R.id.header_right_itle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                // String.valueOf turns the Editable into a plain String. An empty field gives "".
                String editTextText = String.valueOf(editText.getText());
                // Empty text adds no "content" extra, so the caller gets an Intent without that
                // key rather than an empty string.
                if (!TextUtils.isEmpty(editTextText)){
                    data.putExtra("content", editTextText);
                }
                // Result code 1 is a literal, not RESULT_OK (-1), so callers must check for 1
                // exactly.
                EditActivity.this.setResult(1,data);
                EditActivity.this.finish();
            }
        });
        // Called after the findViewById calls above, because it writes to title, right_title and
        // editText.
        initOnCreate();
    }

    protected void initOnCreate() {
        title.setText("评价内容");
        right_title.setText("结束编辑");
        String content = getIntent().getStringExtra("content");
        // Only non-empty content is prefilled. Without the extra the field keeps its layout
        // default.
        if (!TextUtils.isEmpty(content)){
            editText.setText(content);
        }
    }


}
