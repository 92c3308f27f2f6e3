/* Stand-in for the maker's service library, which can't be had: only the members this module calls. */
package com.pridator.service.map;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.pridator.map.search.inputtips.IMogoInputtipsSearch;
import com.pridator.map.search.inputtips.query.MogoInputtipsQuery;

/** The map service, an ARouter provider at "/mapservices/api". */
public interface IMogoMapService extends IProvider {
    IMogoInputtipsSearch getInputtipsSearch(Context context, MogoInputtipsQuery query);
}
