/*
 * Callbacks the search presenter uses to read the search box and the search type, and to push
 * input-tip results or saved history into the screen.
 */
package com.pridator.module.navi.ui.search;

import android.widget.EditText;

import com.pridator.commons.mvp.IView;
import com.pridator.map.search.inputtips.MogoTip;
import com.pridator.module.navi.bean.SearchPoi;

import java.util.List;

public interface SearchView extends IView {
    EditText getSearchBox();
    /**
     * The presenter always passes false here.
     */
    void renderSearchPoiResult(List<MogoTip> pois, boolean showDelete);
    /**
     * May receive null, which the presenter sends after clearing all history.
     */
    void showHistory(List<SearchPoi> datums);
    int getSearchType();
    void startJumpAnimation();
}
