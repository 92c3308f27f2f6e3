package com.pridator.module.navi.ui.base;

import androidx.fragment.app.FragmentActivity;

/**
 * Activity基类
 */
public abstract class BaseActivity extends FragmentActivity {
}
