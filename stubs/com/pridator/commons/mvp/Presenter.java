/* Stand-in for the maker's commons library, which can't be had: only the members this module calls. */
package com.pridator.commons.mvp;

import android.content.Context;

import androidx.lifecycle.DefaultLifecycleObserver;

/** A presenter follows its owner's lifecycle and works for its view. */
public class Presenter<V extends IView> implements DefaultLifecycleObserver {

    protected V mView;

    public Presenter(V view) {
        mView = view;
    }

    protected Context getContext() {
        return mView.getContext();
    }
}
