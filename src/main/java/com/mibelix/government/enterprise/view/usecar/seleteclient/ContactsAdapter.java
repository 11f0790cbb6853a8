/*
 * Binds a list of Contact items to rows through the base CommonAdapter, which holds the data and
 * layout and calls convert once for each bound row.
 */
package com.mibelix.government.enterprise.view.usecar.seleteclient;

import android.content.Context;

import com.mibelix.government.enterprise.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 代人叫车的历史联系人列表：每行显示姓名和电话。
 */
public class ContactsAdapter extends CommonAdapter<Contact> {

    public ContactsAdapter(Context context, int layoutId, List<Contact> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Contact contact, int position) {
        // RecyclerView reuses rows, so both texts are set on every call to replace the previous
        // contact's values.
        holder.setText(R.id.item_contact_name, contact.getName());
        holder.setText(R.id.item_contact_phone, contact.getPhone());
    }
}
