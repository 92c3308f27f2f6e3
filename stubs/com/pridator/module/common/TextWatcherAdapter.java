/* Stand-in for the maker's common module library, which can't be had: only the members this module calls. */
package com.pridator.module.common;

import android.text.Editable;
import android.text.TextWatcher;

/** A TextWatcher that does nothing, for overriding only the callbacks needed. */
public class TextWatcherAdapter implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
