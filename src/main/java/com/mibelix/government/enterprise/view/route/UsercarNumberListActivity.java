/*
 * Shows a screen titled "用车次数" whose list, refresh layout, empty-state views and title are bound
 * from its layout. The shown code sets only the title in initData and closes the activity when the
 * header's back button is tapped. The click reaches onViewClicked through the debounced listener
 * set in UsercarNumberListActivity_ViewBinding.
 */
package com.mibelix.government.enterprise.view.route;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mibelix.government.enterprise.R;
import com.mibelix.government.enterprise.base.BaseActivity;

public class UsercarNumberListActivity extends BaseActivity {

    @BindView(R.id.usercar_number_recyclerView)
    RecyclerView usercarNumberRecyclerView;
    @BindView(R.id.usercar_number_refreshLayout)
    SwipeRefreshLayout usercarNumberRefreshLayout;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.empty_content)
    TextView emptyContent;
    @BindView(R.id.empty_con)
    LinearLayout emptyCon;
    @BindView(R.id.header_title)
    TextView headerTitle;
    private int page = 0;
    private int total;

    public static void startToUsecarNumber(Context context) {
        Intent intent = new Intent(context, UsercarNumberListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_usercar_number;
    }

    @Override
    protected void initData() {
        headerTitle.setText("用车次数");
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.header_back)
    public void onViewClicked() {
        // finish ends this activity and returns to the one below it in the back stack.
        finish();
    }
}
