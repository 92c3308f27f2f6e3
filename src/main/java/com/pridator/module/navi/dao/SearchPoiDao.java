package com.pridator.module.navi.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.pridator.module.navi.bean.SearchPoi;
import com.pridator.module.navi.constants.DataConstants;

import io.reactivex.Single;

import java.util.List;

/**
 * SearchPoi room dao 类
 *
 */
@Dao
public interface SearchPoiDao {

    /**
     * 插入或更新列表
     *
     * @param pois pois
     * @return id数组
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insert(SearchPoi... pois);

    /**
     * 查询搜索历史 所有：type=0
     *
     * @return List<SearchPoi>
     */
    @Query("SELECT * FROM " + DataConstants.T_SEARCH_POI +" WHERE type=" + DataConstants.TYPE_POI)
    Single<List<SearchPoi>> getAll();
    /**
     * 倒叙获取最近的N条地点记录（PageSize）
     *
     * @param limit 条数
     * @return List<SearchPoi>
     */
    @Query("SELECT * FROM " + DataConstants.T_SEARCH_POI + " WHERE type=" +  DataConstants.TYPE_POI + " ORDER BY time DESC" + " LIMIT :limit")
    Single<List<SearchPoi>> getLastN(int limit);

    /**
     * 获取设置的家庭地址：type=1
     *
     * @return List<SearchPoi>
     */
    @Query("SELECT * FROM " + DataConstants.T_SEARCH_POI + " WHERE type=" +  DataConstants.TYPE_HOME_ADDRESS)
    Single<List<SearchPoi>> getHomeAddress();
    /**
     * 获取设置的公司地址：type=2
     *
     * @return List<SearchPoi>
     */
    @Query("SELECT * FROM " + DataConstants.T_SEARCH_POI + " WHERE type=" +  DataConstants.TYPE_COMPANY_ADDRESS)
    Single<List<SearchPoi>> getCompanyAddress();
    /**
     * 删除指定poi
     *
     * @param poi poi
     * @return 删除记录数量
     */
    @Delete
    int delete(SearchPoi poi);

    /**
     * 删除批量poi
     *
     * @param pois pois
     * @return 删除记录数量
     */
    @Delete
    int deleteAll(List<SearchPoi> pois);
}
