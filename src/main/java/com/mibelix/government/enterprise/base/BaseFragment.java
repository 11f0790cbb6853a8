/*
 * Base class for fragments that inflates the layout a subclass names, binds its ButterKnife views,
 * then hands the view to the subclass to set up. It also shows or hides a progress dialog, which
 * relies on mActivity. That field is only set between onAttach and onDetach.
 */
package com.mibelix.government.enterprise.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.mibelix.government.enterprise.widget.ProgressHUD;

public abstract class BaseFragment extends Fragment {
    protected FragmentActivity mActivity;
    protected ProgressHUD progressHUD;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with attachToRoot false leaves adding the view to the container to the
        // fragment manager.
        View view = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, view);

        // Views are bound before this call, so subclasses can use their injected fields inside it.
        initOnCreateView(container, view, savedInstanceState);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    public void showLoading(boolean cancelable) {
        // An earlier dialog is dismissed first, as BaseActivity does, so none is left behind.
        hideLoading();
        progressHUD = ProgressHUD.show(mActivity, "请稍候..", false, cancelable, null);
    }

    /**
     * Does nothing if no dialog exists or it is already dismissed; the reference is kept until a
     * later showLoading replaces it.
     */
    public void hideLoading() {
        if (progressHUD != null && progressHUD.isShowing()) {
            progressHUD.dismiss();
        }
    }

    protected abstract int getLayoutResId();

    protected abstract void initOnCreateView(ViewGroup container, View view, Bundle savedInstanceState);

}
