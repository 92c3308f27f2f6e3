/*
 * Registers the search screen as a module under the route /navi/search/ui and supplies it only as
 * a fragment: each createFragment call builds a new SearchFragment that carries the given Bundle
 * as its arguments. It offers no standalone view, card lifecycle or map, navigation or location
 * listener, and returns null for each of these.
 */
package com.pridator.module.navi.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pridator.map.listener.IMogoMapListener;
import com.pridator.map.location.IMogoLocationListener;
import com.pridator.map.navi.IMogoNaviListener;
import com.pridator.service.module.IMogoModuleLifecycle;
import com.pridator.service.module.IMogoModuleProvider;

@Route(path = "/navi/search/ui")
public class SearchFragmentProvider implements IMogoModuleProvider {
    /**
     * Holds only the most recently created fragment; each createFragment call replaces it.
     */
    private SearchFragment mSearchFragment;
    @Override
    public void init(Context context) {

    }

    @Override
    public Fragment createFragment(Context context, Bundle data) {
        mSearchFragment = new SearchFragment();
        mSearchFragment.setArguments(data);
        return mSearchFragment;
    }

    @Override
    public View createView(Context context) {
        return null;
    }

    @Override
    public int getType() {
        return 1;
    }

    @NonNull
    @Override
    public String getModuleName() {
        // Matches the @Route path on this class.
        return "/navi/search/ui";
    }

    @Override
    public IMogoModuleLifecycle getCardLifecycle() {
        return null;
    }

    @Override
    public IMogoMapListener getMapListener() {
        return null;
    }

    @Override
    public IMogoNaviListener getNaviListener() {
        return null;
    }

    @Override
    public IMogoLocationListener getLocationListener() {
        return null;
    }
}
