/* Stand-in for the maker's service library, which can't be had: only the members this module calls. */
package com.pridator.service.module;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.pridator.map.listener.IMogoMapListener;
import com.pridator.map.location.IMogoLocationListener;
import com.pridator.map.navi.IMogoNaviListener;

/** What a module hands its host: a fragment or a view, and its listeners. */
public interface IMogoModuleProvider extends IProvider {
    Fragment createFragment(Context context, Bundle data);

    View createView(Context context);

    int getType();

    String getModuleName();

    IMogoModuleLifecycle getCardLifecycle();

    IMogoMapListener getMapListener();

    IMogoNaviListener getNaviListener();

    IMogoLocationListener getLocationListener();
}
