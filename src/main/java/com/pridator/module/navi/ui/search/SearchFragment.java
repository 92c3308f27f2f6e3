/*
 * Shows the navigation search screen: a search box, a list of input-tip results, a saved-history
 * list and an empty-state text. It creates a SearchPresenter, registers it on its own lifecycle
 * and receives results back through the SearchView methods. The private show helpers each leave
 * exactly one of the three areas visible. Tapping a result stores it in history, and the clear
 * button hands deletion to the presenter. onDestroyView tears the presenter down.
 */
package com.pridator.module.navi.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pridator.map.search.inputtips.MogoTip;
import com.pridator.module.navi.R;
import com.pridator.module.navi.bean.EntityConvertUtils;
import com.pridator.module.navi.bean.SearchPoi;
import com.pridator.module.navi.ui.adapter.HistoryPoiAdapter;
import com.pridator.module.navi.ui.adapter.SearchPoiAdapter;
import com.pridator.module.navi.ui.base.BaseFragment;
import com.pridator.module.navi.ui.base.UiController;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：导航中的搜索界面
 */
@Route(path = "/navi/search")
public class SearchFragment extends BaseFragment implements SearchView {

    /**
     * Public tag string for this fragment; this class itself does not read it.
     */
    public static final String TAG = "search";

    /**
     * Created in onActivityCreated and nulled in onDestroyView, so it exists only while the view
     * does.
     */
    private SearchPresenter mSearchPresenter;
    private EditText mSearchBox;
    private RecyclerView mSearchResult;
    private RecyclerView rvHistory;
    private TextView tvEmpty;
    private SearchPoiAdapter mPoiAdapter;
    private HistoryPoiAdapter mHistoryAdapter;
    /*
     * 搜索类型
     * */
    public int mSearchType;

    private TextView mActionButton;
    private View mClose;
    private boolean mActionSuccess = false;

    private View rlHistory;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof UiController) {
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onViewCreated runs before this, so mSearchBox is already set when the lifecycle replays
        // its create event to the newly added observer and the presenter's onCreate reads the
        // search box.
        mSearchPresenter = new SearchPresenter(this);
        getLifecycle().addObserver(mSearchPresenter);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSearchBox = view.findViewById(R.id.et_navi_search);
        mSearchResult = view.findViewById(R.id.rv_navi_search);
        rvHistory = view.findViewById(R.id.rv_navi_history);
        rlHistory = view.findViewById(R.id.rl_navi_history);

        // Each RecyclerView gets its own LinearLayoutManager, because one LayoutManager instance
        // cannot be attached to two RecyclerViews.
        LinearLayoutManager linearManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvHistory.setLayoutManager(linearManager);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mSearchResult.setLayoutManager(linearLayoutManager);

        // 搜索结果的adapter
        mPoiAdapter = new SearchPoiAdapter(getActivity(), new ArrayList<MogoTip>());
        // Starts with an empty list; renderSearchPoiResult fills it as tips arrive.
        mSearchResult.setAdapter(mPoiAdapter);
        // 历史记录adapter
        mHistoryAdapter = new HistoryPoiAdapter(getActivity(), new ArrayList<SearchPoi>());
        rvHistory.setAdapter(mHistoryAdapter);
        // Looked up through the BaseFragment helper rather than through the view passed in;
        // showEmpty and the other helpers depend on it being found.
        tvEmpty = (TextView) findViewById(R.id.tv_navi_list_empty);

        findViewById(R.id.iv_navi_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the whole host activity rather than popping this fragment.
                getActivity().finish();
            }
        });
        mHistoryAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        mPoiAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter's row view carries its MogoTip under the tag_position key; it is
                // converted to a SearchPoi before storing.
                MogoTip tip = (MogoTip) v.getTag(R.id.tag_position);
                SearchPoi searchPoi = EntityConvertUtils.tipToPoi(tip);
                // The write happens in the background, and the visible history list is not
                // reloaded here.
                mSearchPresenter.insert(searchPoi);
            }
        });
        findViewById(R.id.tv_navi_history_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter first asks for confirmation in a dialog, and only the confirm
                // button deletes.
                mSearchPresenter.deleteAllCachedPoi();
            }
        });
    }

    @Override
    public EditText getSearchBox() {
        return mSearchBox;
    }

    /**
     * 搜索结果UI
     *
     * @param datums
     * @param showDelete
     */
    @Override
    public void renderSearchPoiResult(List<MogoTip> datums, boolean showDelete) {
        // Null and empty both switch to the empty text; the result adapter keeps its previous
        // data, just hidden.
        if (datums == null || datums.isEmpty()) {
            showEmpty(getString(R.string.search_empty));
            return;
        }

        showResult();
        mPoiAdapter.setDatas(datums);
    }

    /**
     * 历史记录UI
     *
     * @param datums
     */
    @Override
    public void showHistory(List<SearchPoi> datums) {
        // A null list is what the presenter sends after clearing history, so it lands on the
        // history-empty message.
        if (datums == null || datums.isEmpty()) {
            showEmpty(getString(R.string.history_empty));
            return;
        }

        showHistory();
        mHistoryAdapter.setDatas(datums);
    }

    @Override
    public int getSearchType() {
        // No code in this class assigns mSearchType, so it stays 0 (SEARCH_TYPE_COMMON) unless set
        // from outside.
        return mSearchType;
    }

    @Override
    public void startJumpAnimation() {
    }

    private void navi2Location(SearchPoi searchPoi) {

    }

    private void exitSearch() {
        switch (mSearchType) {
            default:
                return;
        }
    }

    private void saveRegeoAddressAsCommonAddress() {
    }

    private void saveCurrentLocationAsCommonAddress() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check means a second call finds no presenter and skips the teardown.
        if (mSearchPresenter != null) {
            // The presenter is stopped by hand here, while the view still exists, so it can unhook
            // the search box watcher.
            mSearchPresenter.onDestroy(getViewLifecycleOwner());
            // Removing the observer keeps the fragment's later destroy event from calling the
            // presenter's onDestroy a second time.
            getLifecycle().removeObserver(mSearchPresenter);
            mSearchPresenter = null;
        }
        mSearchBox.setTag(null);
        mPoiAdapter = null;
    }


    /**
     * Result mode: only the tip list is visible.
     */
    private void showResult() {
        rlHistory.setVisibility(View.GONE);
        mSearchResult.setVisibility(View.VISIBLE);
        tvEmpty.setVisibility(View.GONE);
    }

    /**
     * History mode: only the history block is visible.
     */
    private void showHistory() {
        rlHistory.setVisibility(View.VISIBLE);
        mSearchResult.setVisibility(View.GONE);
        tvEmpty.setVisibility(View.GONE);
    }

    /**
     * Empty mode: both lists are hidden and the given message is shown.
     */
    private void showEmpty(String str) {
        rlHistory.setVisibility(View.GONE);
        tvEmpty.setText(str);
        mSearchResult.setVisibility(View.GONE);
        tvEmpty.setVisibility(View.VISIBLE);
    }
}
