/*
 * Runs the search screen's logic. In onCreate it hooks a text watcher onto the view's search box,
 * fetches the map service through ARouter and loads saved history from the app database off the
 * main thread. Each text change starts an input-tips request, and only the reply to the latest
 * request reaches renderSearchPoiResult. History writes run on the io scheduler, and the confirmed
 * clear-all updates the view on the main thread. onDestroy removes the watcher, drops the pending
 * request and disposes the tracked subscriptions.
 */
package com.pridator.module.navi.ui.search;

import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pridator.commons.mvp.Presenter;
import com.pridator.map.search.inputtips.IMogoInputtipsListener;
import com.pridator.map.search.inputtips.IMogoInputtipsSearch;
import com.pridator.map.search.inputtips.MogoTip;
import com.pridator.map.search.inputtips.query.MogoInputtipsQuery;
import com.pridator.module.common.TextWatcherAdapter;
import com.pridator.module.navi.bean.EntityConvertUtils;
import com.pridator.module.navi.bean.SearchPoi;
import com.pridator.module.navi.constants.DataConstants;
import com.pridator.module.navi.database.AppDataBase;
import com.pridator.service.map.IMogoMapService;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SearchPresenter extends Presenter<SearchView> {

    /**
     * Assigned in onCreate; startSearchPoiByInput calls it on every keystroke, so it must be set
     * before any text change.
     */
    private IMogoMapService mMapService;
    // Only the latest request's reply is rendered; cleared at onDestroy so a late reply is dropped.
    private IMogoInputtipsSearch mInputtipsSearch;
    /**
     * Collects the history-load and clear-all subscriptions so onDestroy can cancel them together;
     * insert and clearHistory subscribe without being added here.
     */
    private CompositeDisposable mCompositeDisposable;

    public SearchPresenter(SearchView view) {
        super(view);
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        super.onCreate(owner);
        // Requires the view's search box to exist already; if it is null, no watcher is attached
        // and typing never searches.
        attachSearchBoxTextWatcher(mView.getSearchBox());
        // The router returns a plain Object that is cast to the map service interface.
        mMapService = (IMogoMapService) ARouter.getInstance().build("/mapservices/api").navigation(getContext());
        loadHistories();

    }

    /**
     * The query runs on the io scheduler, and the list is delivered on the main thread, where the
     * view shows it or the empty-history text.
     */
    private void loadHistories() {
        Disposable disposable = AppDataBase.getDatabase(getContext()).poiDao()
                .getAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<SearchPoi>>() {
                    @Override
                    public void accept(List<SearchPoi> searchPois) throws Exception {
                        mView.showHistory(searchPois);
                    }
                });
        addDisposable(disposable);
    }

    /**
     * Kept as a single field so onDestroy can remove the same instance it added.
     */
    private final TextWatcherAdapter watcherAdapter = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            // Every edit starts a new request with the whole current text; there is no delay or
            // debounce between keystrokes.
            startSearchPoiByInput(s.toString());
        }
    };

    private void attachSearchBoxTextWatcher(EditText editText) {
        // No search box means no watcher is attached.
        if (editText == null) return;
        editText.addTextChangedListener(watcherAdapter);
    }

    /**
     * 关键字输入搜索
     */
    private void startSearchPoiByInput(String keyword) {
        MogoInputtipsQuery query = new MogoInputtipsQuery();
        query.setKeyword(keyword);

        // A new search object is made per keystroke, and the latest one's reply renders with the
        // flag set to false.
        IMogoInputtipsSearch inputtipsSearch = mMapService.getInputtipsSearch(getContext(), query);
        // Marks this request as the latest; any earlier request still in flight loses its right to
        // render.
        mInputtipsSearch = inputtipsSearch;

        inputtipsSearch.setInputtipsListener(new IMogoInputtipsListener() {
            @Override
            public void onGetInputtips(List<MogoTip> result) {
                // Example: typing a then ab creates searches A and B, and mInputtipsSearch becomes
                // B; if A replies after that, A != B and its tips are dropped.
                if (inputtipsSearch != mInputtipsSearch) return;
                mView.renderSearchPoiResult(result, false);
            }
        });

        // Sends the request asynchronously; the reply arrives through the listener set above.
        inputtipsSearch.requestInputtipsAsyn();
    }


    /**
     * Any subscription added here is cancelled together with the others in onDestroy.
     */
    public void addDisposable(Disposable disposable){
        mCompositeDisposable.add(disposable);
    }
    /**
     * 缓存选择的POI点
     */
    public Single cacheSelectPoiItem(MogoTip poiItem) {
        // Returns a cold Single: nothing is written until a caller subscribes, and it then emits
        // the row ids from insert on the main thread.
        return Single.create((SingleEmitter<List<Long>> emitter) -> {
            SearchPoi searchPoi = EntityConvertUtils.tipToPoi(poiItem);
            List<Long> rowIds = AppDataBase.getDatabase(getContext()).poiDao().insert(searchPoi);
            emitter.onSuccess(rowIds);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Only asks for confirmation; the actual delete waits for the positive button.
     */
    public void deleteAllCachedPoi() {
        // 提示信息
        new AlertDialog
                .Builder(getContext())
                .setMessage("清空历史记录？")
                .setPositiveButton("立即清空", (dlg, which) -> {
                    dlg.dismiss();
                    // The dialog is dismissed first, then the delete starts in the background.
                    deleteAllCachedPoiImpl();
                })
                .setNegativeButton("取消", (dlg, which) -> dlg.dismiss())
                .create()
                .show();
    }



    // 清空缓存
    private void deleteAllCachedPoiImpl() {
        // Reads every saved POI, then deletes exactly that list in the same io step; the value
        // passed on is whatever deleteAll returns.
        Disposable disposable = AppDataBase.getDatabase(getContext()).poiDao()
                .getAll()
                .map(pois -> AppDataBase.getDatabase(getContext()).poiDao().deleteAll(pois))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(deletedCount -> {
                    // Null sends the view into the history-empty state instead of reloading the
                    // list.
                    mView.showHistory(null);//通知刷新UI
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Maps the view's search type to a fixed POI id: type 1 gets POI_ID_HOME and type 2 gets
     * POI_ID_COMPANY. Type 0 or an unknown code leaves the id null and emits an error, and that
     * check runs before the null-POI check. On success the id and type are stamped onto the POI
     * before it is inserted.
     */
    private void emitterCommonAddress(SingleEmitter<List<Long>> emitter, SearchPoi searchPoi) {
        String pid = null;
        switch (mView.getSearchType()) {
            case SearchConstants.SEARCH_TYPE_MULTI_HOME:
                pid = DataConstants.POI_ID_HOME;
                break;
            case SearchConstants.SEARCH_TYPE_MULTI_COMPANY:
                pid = DataConstants.POI_ID_COMPANY;
                break;
        }
        if (TextUtils.isEmpty(pid)) {
            emitter.onError(new IllegalArgumentException("设置类型错误，请重试"));
            return;
        }

        if (searchPoi == null) {
            emitter.onError(new IllegalArgumentException("位置类型转换错误，请重试"));
            return;
        }

        searchPoi.setpId(pid);
        searchPoi.setType(mView.getSearchType());

        List<Long> rowIds = AppDataBase.getDatabase(getContext()).poiDao().insert(searchPoi);
        notifyAIAssistCommonAddressChanged();

        emitter.onSuccess(rowIds);

    }

    /**
     * 通知AI助手：常用地点已经更新
     */
    private void notifyAIAssistCommonAddressChanged() {

    }

    public void navi2Position() {

    }



    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        super.onDestroy(owner);
        // The box is read again here because attach skipped a null box, so there may be nothing to
        // remove.
        if (mView.getSearchBox() != null) {
            mView.getSearchBox().removeTextChangedListener(watcherAdapter);
        }
        // Clearing this makes every tip reply that arrives later fail the latest-request check.
        mInputtipsSearch = null;
        // Disposing cancels history loads and clears still in flight so their callbacks do not
        // reach the view. The field is then nulled.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
    }

    /**
     * Writes the POI on the io scheduler without waiting or reporting back; the shown history list
     * is not reloaded afterwards.
     */
    public void insert(final SearchPoi searchPoi) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                AppDataBase.getDatabase(getContext()).poiDao().insert(searchPoi);
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * Deletes only the given POIs, with no confirmation dialog and no update to the view.
     */
    public void clearHistory(final List<SearchPoi> list) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                AppDataBase.getDatabase(getContext()).poiDao().deleteAll(list);
            }
        }).subscribeOn(Schedulers.io()).subscribe();

    }
}
