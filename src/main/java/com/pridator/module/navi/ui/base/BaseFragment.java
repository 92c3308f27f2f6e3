/*
 * Subclasses name their layout through getLayoutId(), and onCreateView inflates it against the
 * container without attaching it, because the fragment manager adds the view itself.
 */
package com.pridator.module.navi.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Fragment基类：加载 getLayoutId() 给出的布局
 */
public abstract class BaseFragment extends Fragment {

    protected abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    /**
     * getView() is null before onCreateView returns and after the view is destroyed, so calling
     * this then throws.
     */
    public View findViewById(int id) {
        return getView().findViewById(id);
    }
}
