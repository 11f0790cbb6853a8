/*
 * Screen for one daily-rental order, given by an "id" extra. initData asks DailyRentalPresenter to
 * load the order, and the presenter replies through the queryRizu, deleteApply and getShareContent
 * callbacks of DailyRentalConnector. The order data switch the screen between a waiting state with
 * a cancel button and an assigned state with driver name, plate, photo and a share button.
 * Cancelling goes through a confirm dialog to a server delete and closes the screen on success.
 * Sharing first fetches text from the server, then offers WeChat, QQ and DingTalk through the
 * Umeng share library.
 */
package com.mibelix.government.enterprise.view.dailyrental;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mibelix.government.enterprise.R;
import com.mibelix.government.enterprise.base.BaseActivity;
import com.mibelix.government.enterprise.base.EmptyBean;
import com.mibelix.government.enterprise.util.GMEUtil;
import com.mibelix.government.enterprise.util.PhoneHelper;
import com.mibelix.government.enterprise.util.TimeUtil;
import com.mibelix.government.enterprise.util.ToastUtil;
import com.mibelix.government.enterprise.view.security.SecurityCenterActivity;
import com.mibelix.government.enterprise.view.setting.CustomerServicesActivity;
import com.mibelix.government.enterprise.widget.CustomButtomDialog;
import com.mibelix.government.enterprise.widget.CustomDialogForRegister;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.SocializeUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class DailyRentalActivity extends BaseActivity implements DailyRentalConnector {

    @BindView(R.id.dailt_rental_car)
    ImageView dailtRentalCar;
    @BindView(R.id.dailt_rental_car_type)
    TextView dailtRentalCarType;
    @BindView(R.id.dailt_rental_start_time)
    TextView dailtRentalStartTime;
    @BindView(R.id.dailt_rental_end_time)
    TextView dailtRentalEndTime;
    @BindView(R.id.dailt_rental_call_cancle)
    TextView dailtRentalCallCancle;
    @BindView(R.id.dailt_rental_call_share)
    TextView dailtRentalCallShare;
    @BindView(R.id.dailt_rental_wait_car_ll)
    LinearLayout dailtRentalWaitCarLl;
    @BindView(R.id.dailt_rental_car_photo)
    ImageView dailtRentalCarPhoto;
    @BindView(R.id.dailt_rental_car_name)
    TextView dailtRentalCarName;
    @BindView(R.id.dailt_rental_car_number)
    TextView dailtRentalCarNumber;
    @BindView(R.id.dailt_rental_use_car_ll)
    LinearLayout dailtRentalUseCarLl;
    private ProgressDialog dialog;
    private String id;
    /**
     * Set only in the assigned branch of queryRizu. Until then the call button passes null to
     * PhoneHelper.
     */
    private String phone;
    /**
     * Built at field initialization with this activity as the connector, so every server result
     * comes back to the callback methods below.
     */
    private DailyRentalPresenter presenter = new DailyRentalPresenter(this);
    /**
     * Created on each cancel tap. deleteApply dismisses it on success if it is still showing.
     */
    private CustomDialogForRegister customDialogForRegister;
    /**
     * Holds the last successful share response, so the share error handler can resend its text to
     * QQ directly.
     */
    private EmptyBean emptyBean;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be started from a non-activity Context.
     */
    public static void startToDailyRental(Context context, String id) {
        Intent intent = new Intent(context, DailyRentalActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_daily_rental;
    }

    @Override
    protected void initData() {
        // The id is passed straight to the presenter and later to the cancel and share requests.
        // It is null if the caller gave no extra.
        id = getIntent().getStringExtra("id");
        presenter.queryRizu(id);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Routes every button on the screen. The call, customer-service and security buttons open
     * other screens, while cancel and share go through the presenter.
     */
    @OnClick({R.id.dailt_rental_call, R.id.dailt_rental_call_kefu, R.id.dailt_rental_call_plice, R.id.dailt_rental_call_cancle, R.id.dailt_rental_call_share, R.id.header_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dailt_rental_call:
                PhoneHelper.callPhone(this, phone);
                break;
            case R.id.dailt_rental_call_kefu:
                CustomerServicesActivity.startTCustomerServices(this);
                break;
            case R.id.dailt_rental_call_plice:
                SecurityCenterActivity.startToSecurityCenter(this);
                break;
            case R.id.dailt_rental_call_cancle:
               // Confirming only starts the server delete. The dialog stays open until deleteApply
               // reports success, and the cancel side just dismisses it.
               customDialogForRegister = new CustomDialogForRegister(this) {
                    @Override
                    protected void mustDoThing(CustomDialogForRegister mDialog) {
                        presenter.deleteApply(id);
                    }

                    @Override
                    protected void mustDoThingOnCancle(CustomDialogForRegister mDialog) {
                        dismiss();
                    }
                };
                customDialogForRegister.setCanceledOnTouchOutside(false);
                customDialogForRegister.show();
                customDialogForRegister.setDailyRentail();
                break;
            case R.id.dailt_rental_call_share:

                // Only fetches the share text. The share sheet opens later, in getShareContent,
                // once the server replies.
                presenter.getShareContent(String.valueOf(id));
                break;
            case R.id.header_back:
                finish();
                break;
        }
    }

    /**
     * One callback shared by all three share platforms. It shows the progress dialog when a share
     * starts and closes it on every outcome.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA shareMedia) {
            SocializeUtils.safeShowDialog(dialog);
        }

        @Override
        public void onResult(SHARE_MEDIA shareMedia) {
            Toast.makeText(DailyRentalActivity.this, "分享成功", Toast.LENGTH_LONG).show();
            SocializeUtils.safeCloseDialog(dialog);

        }

        @Override
        public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
            SocializeUtils.safeCloseDialog(dialog);
            // When the platform rejects a text-only share with this library message, the stored
            // share text is sent to QQ through a plain system intent instead. Any other error is
            // shown in a toast.
            if (throwable.getMessage().contains("该平台不支持纯文本分享")) {
                shareQQ(DailyRentalActivity.this, emptyBean.getData().toString().trim());
            } else {
                Toast.makeText(DailyRentalActivity.this, "分享失败!!!" + throwable.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA shareMedia) {
            SocializeUtils.safeCloseDialog(dialog);
            Toast.makeText(DailyRentalActivity.this, "分享取消", Toast.LENGTH_LONG).show();

        }
    };

    /**
     * Sends plain text through an ACTION_SEND intent aimed explicitly at QQ's JumpActivity, but
     * only if GMEUtil reports the QQ client as available. Otherwise it shows a toast asking the
     * user to install QQ. NEW_TASK is set because mContext need not be an activity.
     */
    public static void shareQQ(Context mContext, String content) {
        if (GMEUtil.isQQClientAvailable(mContext)) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
            intent.putExtra(Intent.EXTRA_TEXT, content);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName comp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
            intent.setComponent(comp);
            mContext.startActivity(intent);
        } else {
            Toast.makeText(mContext, "您需要安装QQ客户端", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void queryRizu(DailyRentalBean dailyRentalBean) {
        if (dailyRentalBean.getCode() == 0) {
            try {
                // carType is itself a JSON string that must be parsed for its "name". If parsing
                // fails, the car icon and type text are left as they are, but the times and state
                // below are still filled.
                JSONObject jsonObject = new JSONObject(dailyRentalBean.getData().getCarType());
                String name = jsonObject.getString("name");
                // Only the exact name "商务7座" selects the second car icon. Every other name gets
                // the first icon.
                if (name.equals("商务7座")) {
                    dailtRentalCar.setImageResource(R.mipmap.home_icon_car2_sel);
                } else {
                    dailtRentalCar.setImageResource(R.mipmap.home_icon_car1_sel);
                }
                dailtRentalCarType.setText(name);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String startTime = TimeUtil.getTimeStrFroApply(dailyRentalBean.getData().getUseStartTime());
            String endTime = TimeUtil.getTimeStrFroApply(dailyRentalBean.getData().getUseEndTime());
            dailtRentalStartTime.setText(startTime);
            // The end time is hidden when the start time is 0 or when both times format to the
            // same text. For example, equal formatted start and end times show only the start.
            // Otherwise the end time is shown after "至".
            if (dailyRentalBean.getData().getUseStartTime()==0.0||startTime.equals(endTime)) {
                dailtRentalEndTime.setVisibility(View.GONE);
            } else {
                dailtRentalEndTime.setVisibility(View.VISIBLE);
                dailtRentalEndTime.setText("至" + endTime);
            }
            // An isCancel of 0 shows the waiting state with the cancel button. Any other value
            // shows the assigned state with driver details and the share button.
            if (dailyRentalBean.getData().getIsCancel() == 0) {
                dailtRentalCallCancle.setVisibility(View.VISIBLE);
                dailtRentalCallShare.setVisibility(View.GONE);
                dailtRentalUseCarLl.setVisibility(View.GONE);
                dailtRentalWaitCarLl.setVisibility(View.VISIBLE);
            } else {
                dailtRentalCallCancle.setVisibility(View.GONE);
                dailtRentalCallShare.setVisibility(View.VISIBLE);
                dailtRentalUseCarLl.setVisibility(View.VISIBLE);
                dailtRentalWaitCarLl.setVisibility(View.GONE);
                dailtRentalCarName.setText(dailyRentalBean.getData().getDriverName());
                dailtRentalCarNumber.setText(dailyRentalBean.getData().getCarNumber());

                // The response arrives asynchronously and the user may already have closed the
                // screen, so the image load is skipped for a destroyed activity.
                if (!isDestroyed()) {
                    Glide.with(DailyRentalActivity.this).load(dailyRentalBean.getData().getDriverPhone())
                            .apply(new RequestOptions()
                                    .placeholder(R.mipmap.home_icon_hp1))
                            .into(dailtRentalCarPhoto);
                }
                // This is the number the call button later dials.
                phone = dailyRentalBean.getData().getDriverPhone();
            }

        } else {
            ToastUtil.showMessage(DailyRentalActivity.this, dailyRentalBean.getMessage());
        }
    }

    @Override
    public void deleteApply(EmptyBean emptyBean) {
        if (emptyBean.getCode() == 0) {
            ToastUtil.showMessage(DailyRentalActivity.this, "取消成功");
            if (customDialogForRegister.isShowing()){
                customDialogForRegister.dismiss();
            }
            finish();
        } else {
            ToastUtil.showMessage(DailyRentalActivity.this, emptyBean.getMessage());
        }
    }

    @Override
    public void getShareContent(final EmptyBean emptyBean) {
        if (emptyBean.getCode() == 0) {
            this.emptyBean = emptyBean;
            View view = LayoutInflater.from(this).inflate(R.layout.layout_runing_share, null);
            final CustomButtomDialog customButtomDialog = new CustomButtomDialog(this, view);
            customButtomDialog.show();

            view.findViewById(R.id.runing_share_close).setOnClickListener(v -> customButtomDialog.dismiss());
            view.findViewById(R.id.runing_share_wx).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareContent shareContent = new ShareContent();
                    // String.valueOf turns the response data into the share text, giving "null" if
                    // the data is absent.
                    shareContent.mText = String.valueOf(emptyBean.getData());
                    // Attaches the launcher icon as the share image alongside the text.
                    shareContent.mMedias = new UMImage[]{new UMImage(DailyRentalActivity.this, BitmapFactory.decodeResource(DailyRentalActivity.this.getResources(), R.mipmap.ig_launcher))};
                    new ShareAction(DailyRentalActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).setShareContent(shareContent).setCallback(shareListener).share();
                }
            });
            view.findViewById(R.id.runing_share_qq).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareContent shareContent = new ShareContent();
                    shareContent.mText = String.valueOf(emptyBean.getData());
                    shareContent.mMedias = new UMImage[]{new UMImage(DailyRentalActivity.this, BitmapFactory.decodeResource(DailyRentalActivity.this.getResources(), R.mipmap.ig_launcher))};
                    shareContent.file = new File("www.baidu.com");
                    new ShareAction(DailyRentalActivity.this).setPlatform(SHARE_MEDIA.QQ).setShareContent(shareContent).setCallback(shareListener).share();
                }
            });

            view.findViewById(R.id.runing_share_ding).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // DingTalk is sent text only, through withText, without the image used for
                    // WeChat and QQ.
                    new ShareAction(DailyRentalActivity.this).setPlatform(SHARE_MEDIA.DINGTALK).withText(String.valueOf(emptyBean.getData())).setCallback(shareListener).share();
                }
            });
        } else {
            ToastUtil.showMessage(DailyRentalActivity.this, emptyBean.getMessage());
        }
    }
}
