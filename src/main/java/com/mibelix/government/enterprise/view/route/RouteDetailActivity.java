/*
 * Shows one order's details by id and lets the user pay for it or review it from bottom sheets.
 * startToRouteDetail puts the id in the intent, initData reads it, and onResume asks the presenter
 * for the detail on every resume. getRouteDetail fills the rows, keeps the bean and its ruleType,
 * and picks the bottom button's text from the order status. That text decides the click path:
 * "去支付" fetches the user's balance and opens the pay sheet; any other text opens the review sheet.
 * Successful pay or review callbacks dismiss the shared sheet and reload the detail so the status
 * and button update.
 */
package com.mibelix.government.enterprise.view.route;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.mibelix.government.enterprise.R;
import com.mibelix.government.enterprise.base.BaseActivity;
import com.mibelix.government.enterprise.base.EmptyNorBean;
import com.mibelix.government.enterprise.pay.Payer;
import com.mibelix.government.enterprise.util.GMEUtil;
import com.mibelix.government.enterprise.util.GsonUtil;
import com.mibelix.government.enterprise.util.TimeUtil;
import com.mibelix.government.enterprise.util.ToastUtil;
import com.mibelix.government.enterprise.view.work.WorkUserMessageBean;
import com.mibelix.government.enterprise.widget.CustomButtomDialog;
import com.mibelix.government.enterprise.widget.RatingBar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests go out through the presenter, which is given this activity; the connector methods below
 * handle the returned beans. Being a Payer.OnAlipayListener lets aliPay pass this activity to
 * Payer so that payResult receives the Alipay outcome.
 */
public class RouteDetailActivity extends BaseActivity implements RouteDetailConnector, Payer.OnAlipayListener {

    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.route_detail_permission)
    SuperTextView routeDetailPermission;
    @BindView(R.id.route_detail_type)
    TextView routeDetailType;
    @BindView(R.id.route_detail_name)
    SuperTextView routeDetailName;
    @BindView(R.id.route_detail_cartype)
    SuperTextView routeDetailCartype;
    @BindView(R.id.route_detail_start)
    SuperTextView routeDetailStart;
    @BindView(R.id.route_detail_end)
    SuperTextView routeDetailEnd;
    @BindView(R.id.route_detail_number)
    SuperTextView routeDetailNumber;
    @BindView(R.id.route_detail_serial)
    SuperTextView routeDetailSerial;
    @BindView(R.id.route_detail_time)
    SuperTextView routeDetailTime;
    @BindView(R.id.route_detail_start_time)
    SuperTextView routeDetailStartTime;
    @BindView(R.id.route_detail_charge)
    SuperTextView routeDetailCharge;
    @BindView(R.id.route_detail_car)
    SuperTextView routeDetailCar;
    @BindView(R.id.route_detail_carnumber)
    SuperTextView routeDetailCarnumber;
    @BindView(R.id.route_detail_button)
    TextView routeDetailButton;
    @BindView(R.id.route_detail_endtime)
    SuperTextView routeDetailEndtime;
    @BindView(R.id.route_detail_car_ll)
    LinearLayout routeDetailCarLl;
    @BindView(R.id.route_detail_evaluate)
    TextView routeDetailEvaluate;
    @BindView(R.id.route_detail_evaluate_ll)
    LinearLayout routeDetailEvaluateLl;
    @BindView(R.id.route_detail_rating)
    RatingBar routeDetailRating;
    /**
     * Intent extra key, written by startToRouteDetail and read back by initData; both must use the
     * same key.
     */
    private static final String ORDERID = "orderId";
    /**
     * Built during field initialisation with this activity, so it exists before any lifecycle
     * method runs.
     */
    private RouteDetailPresenter presenter = new RouteDetailPresenter(this);
    /**
     * Stays 0 when the intent carries no id, and that 0 is still sent to the presenter.
     */
    private int orderId;
    /**
     * Set only when a detail response has code 0; the charge link, the pay sheet and the review
     * upload all read ids and amounts from it.
     */
    private RouteDetailBean routeDetailBean;
    /**
     * Copied from the last loaded detail and read only when the pay sheet is built; before any
     * load it is 0, which takes the non-2 branch.
     */
    private int ruleType;
    /**
     * Shared by the pay sheet and the review sheet and replaced each time either is built, so the
     * callbacks dismiss whichever sheet was opened last.
     */
    private CustomButtomDialog customButtomDialog;
    /**
     * Review text view of the most recently built review sheet; onActivityResult writes the edited
     * text into it.
     */
    private TextView editText;

    /**
     * NEW_TASK lets this start from a context that is not an activity, such as an application
     * context.
     */
    public static void startToRouteDetail(Context context, int orderId) {
        Intent intent = new Intent(context, RouteDetailActivity.class);
        intent.putExtra(ORDERID, orderId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_route_detail;
    }

    @Override
    protected void initData() {
        headerTitle.setText("订单详情");
        // Falls back to 0 if the extra is missing.
        orderId = getIntent().getIntExtra(ORDERID, 0);

    }

    @Override
    protected void onResume() {
        super.onResume();
        hideLoading();
        // Reloads on every resume, so returning from the charge, edit or payment screens refreshes
        // the status and button.
        presenter.getRouteDetail(orderId);
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.header_back, R.id.route_detail_charge, R.id.route_detail_button, R.id.route_detail_number})
    public void onViewClicked(View view) {
        // Each id here is bound by the annotation above; the charge row passes the stored bean as
        // it is at click time.
        switch (view.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.route_detail_charge:
                ChargeDetailActivity.startToChargeDetail(this, routeDetailBean);
                break;
            case R.id.route_detail_button:
                // The button text, set only in getRouteDetail, is the state that tells the two
                // actions apart: "去支付" appears only for status 4 with treatment set, otherwise the
                // button reads "评价".
                if (routeDetailButton.getText().toString().equals("去支付"))
                    presenter.getUserMessage();
                else {

                // The review sheet is opened straight away; no network call is needed first.
                showEstimateBottonView();

                }
                break;
            case R.id.route_detail_number:
                UsercarNumberListActivity.startToUsecarNumber(this);
                break;
        }
    }


    /**
     * Request code 0 matches the review sheet's startActivityForResult, and result code 1 with a
     * "content" extra carries the edited text. An empty content leaves the review text unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == 1) {
            String content = data.getStringExtra("content");
            if (!TextUtils.isEmpty(content)) {
                editText.setText(content);
            }
        }
    }

    /**
     * Values for payType; the sure button maps 1, 2 and 3 to wxPay, aliPay and enterprisePay.
     */
    public static final int PAY_TYPE_WECHAT = 1;
    public static final int PAY_TYPE_ALIPAY = 2;
    public static final int PAY_TYPE_BALANCE = 3;

    /**
     * Every new pay sheet resets this to balance, so a choice from an earlier sheet does not carry
     * over.
     */
    private int payType = PAY_TYPE_BALANCE;

    /**
     * Builds the pay sheet from the stored detail plus the balance in money, which getUserMessage
     * supplies from the user message response.
     */
    private void showPayBottonView(double money) {

        View contentView = LayoutInflater.from(RouteDetailActivity.this).inflate(R.layout.layout_person_pay, null);
        customButtomDialog = new CustomButtomDialog(RouteDetailActivity.this, contentView);
        customButtomDialog.show();

        TextView title = contentView.findViewById(R.id.person_pay_title);
        // Title joins the driver name and car number with spaces, for example "支付 Name AB123".
        title.setText("支付 " + routeDetailBean.getData().getEmployName() + " " + routeDetailBean.getData().getCarNumber());

        LinearLayout close = contentView.findViewById(R.id.person_pay_close);
        close.setOnClickListener(v -> customButtomDialog.dismiss());

        TextView detail = contentView.findViewById(R.id.price_detail_pay);
        detail.setOnClickListener(v -> ChargeDetailActivity.startToChargeDetail(this,routeDetailBean));

        TextView price = contentView.findViewById(R.id.person_pay_price);
        // The real pay amount is shown through string concatenation, so 25.0 appears as "25.0",
        // with no currency formatting.
        price.setText("" + routeDetailBean.getData().getRealPay());

        TextView balance = contentView.findViewById(R.id.person_pay_balance);
        // Balance is shown the same way: a money of 12.5 displays "12.5".
        balance.setText("" + money);

        // rule type 2 hides the payment choices, rule type 3 pays through the enterprise
        if (ruleType == 2) {
            RadioGroup radioGroup_pay = contentView.findViewById(R.id.rg_pay);
            radioGroup_pay.setVisibility(View.GONE);
            LinearLayout personPayBalanceLL = contentView.findViewById(R.id.person_pay_balance_ll);
            personPayBalanceLL.setVisibility(View.GONE);
        }else{
            if (ruleType == 3){
                RadioButton balancePay = contentView.findViewById(R.id.balance_pay);
                balancePay.setText("企业支付");

            }
            RadioGroup radioGroup_pay = contentView.findViewById(R.id.rg_pay);
            radioGroup_pay.setVisibility(View.VISIBLE);
            LinearLayout personPayBalanceLL = contentView.findViewById(R.id.person_pay_balance_ll);
            personPayBalanceLL.setVisibility(View.VISIBLE);
        }

        // The radio group is looked up again after the ruleType branch so that one listener is
        // attached whether or not the group is visible.
        RadioGroup radioGroup_pay = contentView.findViewById(R.id.rg_pay);
        // Each branch records payType and gives the chosen button the selected mark on its right
        // and the other two the unselected mark, with each button keeping its own left icon.
        radioGroup_pay.setOnCheckedChangeListener((group, checkedId) -> {
            // The drawables are built afresh on every change and given bounds because
            // setCompoundDrawables draws only within the bounds already set.
            Drawable selectedDrawable = getResources().getDrawable(R.mipmap.default_icon_select);
            selectedDrawable.setBounds(0, 0, selectedDrawable.getMinimumWidth(), selectedDrawable.getMinimumHeight());

            Drawable normalDrawable = getResources().getDrawable(R.mipmap.default_icon_unselected);
            normalDrawable.setBounds(0, 0, normalDrawable.getMinimumWidth(), normalDrawable.getMinimumHeight());

            Drawable aliPay = getResources().getDrawable(R.mipmap.pay_icon_ali);
            aliPay.setBounds(0, 0, aliPay.getMinimumWidth(), aliPay.getMinimumHeight());

            Drawable wechatPay = getResources().getDrawable(R.mipmap.pay_icon_wechat);
            wechatPay.setBounds(0, 0, wechatPay.getMinimumWidth(), wechatPay.getMinimumHeight());

            Drawable balancePay = getResources().getDrawable(R.mipmap.pay_icon_balance);
            balancePay.setBounds(0, 0, balancePay.getMinimumWidth(), balancePay.getMinimumHeight());


            if (checkedId == R.id.wx_pay) {
                payType = PAY_TYPE_WECHAT;

                RadioButton wxPay = contentView.findViewById(R.id.wx_pay);
                wxPay.setCompoundDrawables(wechatPay, null, selectedDrawable, null);

                RadioButton alipayPay = contentView.findViewById(R.id.alipay_pay);
                alipayPay.setCompoundDrawables(aliPay, null, normalDrawable, null);
                RadioButton balanceButton = contentView.findViewById(R.id.balance_pay);
                balanceButton.setCompoundDrawables(balancePay, null, normalDrawable, null);
            } else if (checkedId == R.id.alipay_pay) {
                payType = PAY_TYPE_ALIPAY;

                RadioButton wxPay = contentView.findViewById(R.id.wx_pay);
                wxPay.setCompoundDrawables(wechatPay, null, normalDrawable, null);

                RadioButton alipayPay = contentView.findViewById(R.id.alipay_pay);
                alipayPay.setCompoundDrawables(aliPay, null, selectedDrawable, null);
                RadioButton balanceButton = contentView.findViewById(R.id.balance_pay);
                balanceButton.setCompoundDrawables(balancePay, null, normalDrawable, null);
            } else if (checkedId == R.id.balance_pay) {
                payType = PAY_TYPE_BALANCE;

                RadioButton wxPay = contentView.findViewById(R.id.wx_pay);
                wxPay.setCompoundDrawables(wechatPay, null, normalDrawable, null);

                RadioButton alipayPay = contentView.findViewById(R.id.alipay_pay);
                alipayPay.setCompoundDrawables(aliPay, null, normalDrawable, null);
                RadioButton balanceButton = contentView.findViewById(R.id.balance_pay);
                balanceButton.setCompoundDrawables(balancePay, null, selectedDrawable, null);
            }
        });


        // Initial look: balance marked selected and the other two unselected, matching payType,
        // which each new sheet starts from.
        payType = PAY_TYPE_BALANCE;
        // Same bounds step as in the listener; without it the drawables passed to
        // setCompoundDrawables would draw at zero size.
        Drawable selectedDrawable = getResources().getDrawable(R.mipmap.default_icon_select);
        selectedDrawable.setBounds(0, 0, selectedDrawable.getMinimumWidth(), selectedDrawable.getMinimumHeight());

        Drawable normalDrawable = getResources().getDrawable(R.mipmap.default_icon_unselected);
        normalDrawable.setBounds(0, 0, normalDrawable.getMinimumWidth(), normalDrawable.getMinimumHeight());


        Drawable aliPay = getResources().getDrawable(R.mipmap.pay_icon_ali);
        aliPay.setBounds(0, 0, aliPay.getMinimumWidth(), aliPay.getMinimumHeight());

        Drawable wechatPay = getResources().getDrawable(R.mipmap.pay_icon_wechat);
        wechatPay.setBounds(0, 0, wechatPay.getMinimumWidth(), wechatPay.getMinimumHeight());

        Drawable balancePay = getResources().getDrawable(R.mipmap.pay_icon_balance);
        balancePay.setBounds(0, 0, balancePay.getMinimumWidth(), balancePay.getMinimumHeight());

        RadioButton wxPay = contentView.findViewById(R.id.wx_pay);
        wxPay.setCompoundDrawables(wechatPay, null, normalDrawable, null);

        RadioButton alipayPay = contentView.findViewById(R.id.alipay_pay);
        alipayPay.setCompoundDrawables(aliPay, null, normalDrawable, null);

        RadioButton balanceButton = contentView.findViewById(R.id.balance_pay);
        balanceButton.setCompoundDrawables(balancePay, null, selectedDrawable, null);

        // Every payment route sends the order id as a string. The sheet stays open here; it is
        // closed only by the matching success callback or by payResult.
        TextView sure = contentView.findViewById(R.id.sure_pay);
        sure.setOnClickListener(v -> {
            // The balance choice goes to enterprisePay, including when it is labelled 企业支付 for
            // rule type 3. When rule type 2 hides the group, payType stays balance.
            if (payType == PAY_TYPE_BALANCE) {
                presenter.enterprisePay(String.valueOf(routeDetailBean.getData().getId()));
            } else if (payType == PAY_TYPE_ALIPAY) {
                presenter.aliPay(String.valueOf(routeDetailBean.getData().getId()));
            } else if (payType == PAY_TYPE_WECHAT) {
                presenter.wxPay(String.valueOf(routeDetailBean.getData().getId()));

            }
        });

    }

    /**
     * Builds the review sheet; the star bar starts at five and updates a label, and the upload
     * sends stars and text for the stored order.
     */
    private void showEstimateBottonView() {

        View contentView = LayoutInflater.from(RouteDetailActivity.this).inflate(R.layout.layout_person_estimate, null);
        customButtomDialog = new CustomButtomDialog(RouteDetailActivity.this, contentView);
        customButtomDialog.show();
        // Reassigned on every build, so an edit result always lands in the newest sheet.
        editText = contentView.findViewById(R.id.edit_review);
        contentView.findViewById(R.id.linear_estimate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RouteDetailActivity.this, EditActivity.class);
                // Passes the current text so the edit screen can show it; an empty text sends no
                // extra.
                if (!TextUtils.isEmpty(editText.getText())) {
                    intent.putExtra("content", editText.getText().toString());
                }
                // Request code 0 is the one onActivityResult checks.
                startActivityForResult(intent, 0);
            }
        });
        contentView.findViewById(R.id.close_estimate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customButtomDialog.dismiss();
            }
        });

        RatingBar rating_estimate = contentView.findViewById(R.id.rating_estimate);
        TextView review_estimate = contentView.findViewById(R.id.review_estimate);
        // Reviews start at five stars unless the user changes them.
        rating_estimate.setStarMark(5);
        rating_estimate.setOnStarChangeListener(new RatingBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {

                // Maps the star value to a label: 0 gives start_rate, 2.5 gives ordinary, 3.5
                // gives satisfaction and 4 or more gives very_good.
                if (mark < 0.5) {
                    review_estimate.setText(R.string.start_rate);
                } else if (mark < 3) {
                    review_estimate.setText(R.string.ordinary);
                } else if (mark < 4) {
                    review_estimate.setText(R.string.satisfaction);
                } else {
                    review_estimate.setText(R.string.very_good);
                }
            }
        });

        contentView.findViewById(R.id.upload_estimate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the star value and text as they are at tap time; the result arrives in
                // uploadReviewNew.
                presenter.uploadReviewNew(routeDetailBean.getData().getId(), rating_estimate.getStarMark(), editText.getText().toString());
            }
        });

    }

    @Override
    public void getRouteDetail(RouteDetailBean routeDetailBean) {
        // A non-zero code only shows the message; the stored bean, ruleType and views keep their
        // earlier values.
        if (routeDetailBean.getCode() == 0) {
            this.routeDetailBean = routeDetailBean;

            routeDetailPermission.setRightString(routeDetailBean.getData().getEnterpriseRuleName());
            routeDetailName.setRightString(routeDetailBean.getData().getPassengerName());
            routeDetailCartype.setRightString(routeDetailBean.getData().getCarTypeName());
            routeDetailStart.setRightString(routeDetailBean.getData().getStartAddress());
            routeDetailEnd.setRightString(routeDetailBean.getData().getEndAddress());
            routeDetailSerial.setRightString(routeDetailBean.getData().getOrderNo());

            // Created and start times are formatted by TimeUtil.
            routeDetailTime.setRightString(TimeUtil.getTimeStrForRouteDetail(routeDetailBean.getData().getCreatedTime()));
            routeDetailStartTime.setRightString(TimeUtil.getTimeStrForRouteDetail(routeDetailBean.getData().getStartTime()));
            // A finish time of 0 hides the end-time row; any other value is shown formatted.
            if (routeDetailBean.getData().getFinishTime() == 0) {
                routeDetailEndtime.setVisibility(View.GONE);
            } else {
                routeDetailEndtime.setVisibility(View.VISIBLE);
                routeDetailEndtime.setRightString(TimeUtil.getTimeStrForRouteDetail(routeDetailBean.getData().getFinishTime()));
            }
            routeDetailCharge.setRightString(String.valueOf(routeDetailBean.getData().getRealPay()));

            routeDetailCar.setRightString(routeDetailBean.getData().getEmployName());
            routeDetailCarnumber.setRightString(routeDetailBean.getData().getCarNumber());

            // Saved so that a pay sheet opened later uses the latest rule.
            ruleType = routeDetailBean.getData().getRuleType();

            // Label for the stored score: anything below 3 shows ordinary, 3 up to below 4 shows
            // satisfaction, and 4.5 shows very_good.
            if (routeDetailBean.getData().getOrderScore() < 0.5){
                routeDetailEvaluate.setText(R.string.ordinary);
            }else if (routeDetailBean.getData().getOrderScore() < 3 ){
                routeDetailEvaluate.setText(R.string.ordinary);
            }else if (routeDetailBean.getData().getOrderScore() < 4){
                routeDetailEvaluate.setText(R.string.satisfaction);
            }else{
                routeDetailEvaluate.setText(R.string.very_good);
            }

            // The rating bar is made non-clickable and non-focusable because it only shows the
            // stored score.
            routeDetailRating.setStarMark(routeDetailBean.getData().getOrderScore());
            routeDetailRating.setClickable(false);
            routeDetailRating.setFocusable(false);

            // Status text and colour both come from GMEUtil using the same four fields; the colour
            // string is parsed with Color.parseColor.
            routeDetailType.setText(
                    GMEUtil.getZCStatus(this, routeDetailBean.getData().getStatus(), routeDetailBean.getData().isTreatment(), routeDetailBean.getData().isReview(), routeDetailBean.getData().getBookStatus()));

            routeDetailType.setTextColor(Color.parseColor(GMEUtil.getZCColor(this, routeDetailBean.getData().getStatus(), routeDetailBean.getData().isTreatment(), routeDetailBean.getData().isReview(), routeDetailBean.getData().getBookStatus())));
            // Defaults are reset before the switch so that, after a reload, a button or evaluation
            // row left from an earlier status does not stay visible.
            routeDetailCarLl.setVisibility(View.VISIBLE);
            routeDetailEvaluateLl.setVisibility(View.GONE);
            routeDetailButton.setVisibility(View.GONE);
            // Statuses not listed keep the defaults: car row visible, no button and no evaluation
            // row.
            switch (routeDetailBean.getData().getStatus()) {
                // Status 4 shows the pay button only when treatment is set; otherwise the button
                // stays hidden.
                case 4:
                    if (routeDetailBean.getData().isTreatment()){
                        routeDetailType.setBackground(getResources().getDrawable(R.drawable.route_detail_red));
                        routeDetailButton.setText("去支付");
                        routeDetailButton.setVisibility(View.VISIBLE);
                    }
                    break;
                // Status 5 shows the stored evaluation when the order has been reviewed, and
                // otherwise offers the review button.
                case 5:
                    if (routeDetailBean.getData().isReview()) {
                        routeDetailEvaluateLl.setVisibility(View.VISIBLE);
                        routeDetailType.setBackground(getResources().getDrawable(R.drawable.route_detail_grey));
                    }else{
                        routeDetailType.setBackground(getResources().getDrawable(R.drawable.route_detail_blue));
                        routeDetailButton.setText("评价");
                        routeDetailButton.setVisibility(View.VISIBLE);
                    }
                    break;
                // Status 6 hides the car row and offers no action.
                case 6:
                    routeDetailCarLl.setVisibility(View.GONE);
                    routeDetailType.setBackground(getResources().getDrawable(R.drawable.route_detail_close));
                    break;

            }
        } else {
            ToastUtil.showMessage(RouteDetailActivity.this, routeDetailBean.getMessage());
        }
    }

    /**
     * The pay sheet opens only after a successful user message, because it needs the balance.
     */
    @Override
    public void getUserMessage(WorkUserMessageBean workUserMessageBean) {
        if (workUserMessageBean.getCode() == 0) {
            showPayBottonView(workUserMessageBean.getData().getMoney());
        } else {
            ToastUtil.showMessage(RouteDetailActivity.this, workUserMessageBean.getMessage());
        }
    }

    /**
     * Used for the balance and enterprise choices.
     */
    @Override
    public void enterprisePay(EmptyNorBean emptyBean) {
        hideLoading();
        // On success the sheet is closed and the detail reloaded so the status leaves the pay
        // state; on failure the sheet stays open for another try.
        if (emptyBean.getCode() == 0) {
            ToastUtil.showMessage(this, "支付成功");
            if (customButtomDialog.isShowing()) {
                customButtomDialog.dismiss();
            }
            presenter.getRouteDetail(orderId);
        } else {
            ToastUtil.showMessage(this, emptyBean.getMsg());
        }
    }

    /**
     * Only the URL is handed to Payer, with this activity as listener, so the outcome is handled
     * in payResult and not here.
     */
    @Override
    public void aliPay(AliPayBean emptyBean) {
        hideLoading();
        if (emptyBean.getCode() == 0) {
            Payer payer = new Payer();
            payer.alipay(this, emptyBean.getData().getUrl(), this);
        } else {
            ToastUtil.showMessage(this, emptyBean.getMsg());
        }
    }

    @Override
    public void wxPay(WxPayBean emptyBean) {
        hideLoading();
        if (emptyBean.getCode() == 0) {
            Payer payer = new Payer();
            try {
                // The response data is turned into JSON with Gson and parsed into a JSONObject for
                // Payer; a parse failure is only logged, so no payment starts and no message
                // appears.
                payer.wxPay(this, new JSONObject(GsonUtil.toJson(emptyBean.getData())), "order_pay");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            ToastUtil.showMessage(this, emptyBean.getMsg());
        }
    }



    /**
     * Same pattern as enterprisePay: on success the review sheet is dismissed and the detail
     * reloaded so the evaluation row replaces the button.
     */
    @Override
    public void uploadReviewNew(EmptyNorBean emptyNorBean) {
        if (emptyNorBean.getCode() == 0) {
            ToastUtil.showMessage(this, "评价成功");
            if (customButtomDialog.isShowing()) {
                customButtomDialog.dismiss();
            }
            presenter.getRouteDetail(orderId);
        } else {
            ToastUtil.showMessage(this, emptyNorBean.getMsg());
        }
    }

    @Override
    public void payResult(String result) {

        hideLoading();
        // The tip text comes from Payer's mapping of the result and is always shown first.
        int tips = Payer.getAlipayTips(result);
        ToastUtil.showMessage(RouteDetailActivity.this, getString(tips));
        // Only the result "9000" adds the 支付成功 message.
        if (TextUtils.equals(result, "9000")) {
            ToastUtil.showMessage(RouteDetailActivity.this, "支付成功");
        }

        // Whatever the result, the sheet is closed and the detail reloaded, so the screen shows
        // the status the server reports.
        if (customButtomDialog.isShowing()) {
            customButtomDialog.dismiss();
        }
        presenter.getRouteDetail(orderId);
    }
}
