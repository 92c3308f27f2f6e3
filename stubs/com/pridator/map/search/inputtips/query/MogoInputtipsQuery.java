/* Stand-in for the maker's map library, which can't be had: only the members this module calls. */
package com.pridator.map.search.inputtips.query;

public class MogoInputtipsQuery {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
