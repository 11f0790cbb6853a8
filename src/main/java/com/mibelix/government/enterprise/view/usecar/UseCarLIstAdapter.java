/*
 * Fills each car-type row of a RecyclerView list. It writes the type name and loads the type's
 * photo into car_img with Glide, showing a placeholder until the photo arrives.
 */
package com.mibelix.government.enterprise.view.usecar;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mibelix.government.enterprise.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class UseCarLIstAdapter extends CommonAdapter<UseCarTypesBean.DataBean> {
  /**
   * The caller supplies the row layout and the list; the layout must contain car_type and car_img.
   */
  public UseCarLIstAdapter(Context context, int layoutId, List<UseCarTypesBean.DataBean> datas) {
    super(context, layoutId, datas);
  }

  @Override protected void convert(final ViewHolder holder,
      final UseCarTypesBean.DataBean dataBean, int position) {
    holder.setText(R.id.car_type, dataBean.getTypeName());

    // Only index 1, the second row, gets the car2_nor placeholder; row 0 and rows 2 onward get
    // car1_sel. dontAnimate shows the loaded image without Glide's transition.
    if (position == 1) {
      if (mContext != null) {
        Glide.with(mContext)
            .load(dataBean.getPhoto())
            .apply(new RequestOptions().placeholder(R.mipmap.home_icon_car2_nor)
                .dontAnimate())
            .into((ImageView) holder.getView(R.id.car_img));
      }
    } else {
      Glide.with(mContext)
          .load(dataBean.getPhoto())
          .apply(new RequestOptions().placeholder(R.mipmap.home_icon_car1_sel)
              .dontAnimate())
          .into((ImageView) holder.getView(R.id.car_img));
    }
  }
}
