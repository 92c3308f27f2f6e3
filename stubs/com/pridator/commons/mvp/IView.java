/* Stand-in for the maker's commons library, which can't be had: only the members this module calls. */
package com.pridator.commons.mvp;

import android.content.Context;

public interface IView {
    Context getContext();
}
