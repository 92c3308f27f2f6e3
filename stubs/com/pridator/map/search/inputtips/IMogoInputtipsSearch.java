/* Stand-in for the maker's map library, which can't be had: only the members this module calls. */
package com.pridator.map.search.inputtips;

public interface IMogoInputtipsSearch {
    void setInputtipsListener(IMogoInputtipsListener listener);

    /** Answers the listener on the main thread. */
    void requestInputtipsAsyn();
}
