/* Stand-in for the maker's map library, which can't be had: only the members this module calls. */
package com.pridator.map.search.inputtips;

import java.util.List;

public interface IMogoInputtipsListener {
    void onGetInputtips(List<MogoTip> result);
}
