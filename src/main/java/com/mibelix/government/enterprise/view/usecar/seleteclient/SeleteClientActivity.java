/*
 * Lets the user enter a name and phone number for another passenger, either by typing, picking a
 * device contact, or tapping an earlier entry in a stored history. The history is kept as JSON
 * under the "contacts" preference key. initData loads it into list, which backs the RecyclerView,
 * and copies it into contacts. On confirm, a new name and phone pair is appended to contacts, the
 * whole history is written back, and the phone is returned to the caller.
 */
package com.mibelix.government.enterprise.view.usecar.seleteclient;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mibelix.government.enterprise.R;
import com.mibelix.government.enterprise.base.BaseActivity;
import com.mibelix.government.enterprise.util.PhoneHelper;
import com.mibelix.government.enterprise.util.SharedPreferencesUtil;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SeleteClientActivity extends BaseActivity implements MultiItemTypeAdapter.OnItemClickListener{

    @BindView(R.id.clear)
    TextView clear;
    private ContactsAdapter contactsAdapter;

    /**
     * This is the working copy that is serialized. It starts as the loaded history and grows with
     * each insertHistory call.
     */
    public List<Contact> contacts;
    /**
     * Holds the history as loaded, and the adapter is built on it. Item clicks and the duplicate
     * check in confirm both index into this list.
     */
    private List<Contact> list;

    @BindView(R.id.history)
    RecyclerView history;

    @BindView(R.id.header_right_itle)
    TextView right_title;
    @BindView(R.id.header_title)
    TextView title;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_name)
    EditText et_name;

    @BindView(R.id.selete_client_scroll)
    ScrollView selete_client_scroll;



    /**
     * 验证手机格式
     */
    public static boolean isPhoneNumberValid(String phoneNumber) {
        // Requires exactly 11 digits: one of the listed three-digit prefixes followed by eight
        // more digits. For example, "13912345678" matches through 13[0-9], while "14912345678"
        // fails because only 147 is accepted among the 14x prefixes.
        String expression = "^((13[0-9])|(15[0-35-9])|(18[0235-9])|(17[0-8])|(147))\\d{8}$";
        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(phoneNumber);
        return matcher.matches();
    }


    @OnClick(R.id.header_back)
    void toBack(){
        finish();
    }

    @OnClick(R.id.tongxun)
    void toTongxun(){
        // Request code 0 is the one that onActivityResult looks for when the picked contact comes
        // back.
        PhoneHelper.getContacts(this,0);
    }

    @OnClick(R.id.clear)
    void clear(){
        // Clears the in-memory copies, hides the history area, and overwrites the stored history
        // so it is not loaded again.
        contacts = new ArrayList<Contact>();
        if (history != null) {
            history.removeAllViews();
        }

        list = new ArrayList<Contact>();

        contactsAdapter.notifyDataSetChanged();
        selete_client_scroll.setVisibility(View.GONE);
        SharedPreferencesUtil.setParam(this,"contacts","");
    }

    @OnClick(R.id.header_right_itle)
    void confirm(){
        String name = String.valueOf(et_name.getText());
        String phone = String.valueOf(etPhone.getText());
        // The checks run in order: name empty, phone empty, then phone format. The first one that
        // fails shows a toast and keeps the screen open.
        if(TextUtils.isEmpty(name)){
            Toast.makeText(this,"没有输入用户名",Toast.LENGTH_SHORT).show();
        }else if(TextUtils.isEmpty(phone)){
            Toast.makeText(this,"没有输入手机号",Toast.LENGTH_SHORT).show();
        }else if(!isPhoneNumberValid(phone)){
            Toast.makeText(this,"输入手机号不正确",Toast.LENGTH_SHORT).show();
        }else {
            // A pair counts as already stored only if both phone and name match. For example, the
            // same phone with a different name is appended as a new entry.
            if (list.size()>0) {
                boolean exists = false;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getPhone().equals(phone)&&list.get(i).getName().equals(name)) {
                        exists = true;
                        break;
                    }
                }
                if (!exists) {
                    insertHistory(phone,name);
                }
            }else {
                insertHistory(phone,name);
            }
            Intent data = new Intent();
            data.putExtra("phone", phone);
            // The caller gets result code 1 with only the phone in the "phone" extra; the name is
            // not returned.
            setResult(1,data);
            finish();

        }

    }

    /**
     * Each call appends to contacts and then rewrites the whole serialized history, not just the
     * new entry.
     */
    private void insertHistory(String phone,String name){
        HistoryContactBean historyContactBean = new HistoryContactBean();
        Contact contact = new Contact();
        contact.setName(name);
        contact.setPhone(phone);
        contacts.add(contact);
        historyContactBean.setContacts(contacts);
        Gson gson = new Gson();
        SharedPreferencesUtil.setParam(this,"contacts", gson.toJson(historyContactBean, HistoryContactBean.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                // Null data makes the method return before the switch ends, so nothing is filled
                // in.
                if (data != null) {
                    // handleResult returning null is treated as a failed lookup and shows a toast
                    // asking the user to type the details instead.
                    PhoneHelper.UserPhone userPhone = PhoneHelper.handleResult(SeleteClientActivity.this, resultCode, data);
                    if (userPhone == null) {
                        Toast.makeText(this, "获取联系人失败,请手动填写吧!", Toast.LENGTH_SHORT).show();
                    } else {
                        etPhone.setText(userPhone.phoneNo);
                        et_name.setText(userPhone.name);
                    }
                } else {
                    return;
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selete_client;
    }

    @Override
    protected void initData() {
        // Both lists are created before the preference is read, so confirm and insertHistory have
        // lists to work with even when no history is stored.
        list = new ArrayList<Contact>();
        contacts = new ArrayList<Contact>();
        title.setText("代人叫车");
        right_title.setText("确定");
        right_title.setTextColor(Color.parseColor("#2F8AF5"));

        String contactsJson = (String) SharedPreferencesUtil.getParam(this, "contacts", "");
        Gson gson = new Gson();
        HistoryContactBean historyContactBean = gson.fromJson(contactsJson, HistoryContactBean.class);
        // If nothing parses into a bean, the whole history area is hidden. If a bean exists but
        // its list is empty, only the clear button is hidden.
        if(historyContactBean != null) {
            list = historyContactBean.getContacts();
            if(list.size()>0) {
                // Copying the loaded entries into contacts means later saves write out the old
                // entries together with the new one.
                contacts.addAll(list);
                contactsAdapter = new ContactsAdapter(SeleteClientActivity.this, R.layout.item_contact, list);
                history.setLayoutManager(new LinearLayoutManager(SeleteClientActivity.this));
                history.setAdapter(contactsAdapter);
            }else {
                clear.setVisibility(View.GONE);
            }
        }else {
            selete_client_scroll.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initListener() {
        // contactsAdapter is only created when stored history is non-empty, so otherwise no item
        // listener is set.
        if (contactsAdapter != null) {
            contactsAdapter.setOnItemClickListener(this);
        }

    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // position indexes list, which is the same list the adapter was built on.
        etPhone.setText(list.get(position).getPhone());
        et_name.setText(list.get(position).getName());

    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long clicks unconsumed.
        return false;
    }
}
