/*
 * Routed screen that shows the fragment found at ARouter path "/navi/search" inside its layout
 * container.
 */
package com.pridator.module.navi.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.pridator.module.navi.R
import com.pridator.module.navi.ui.base.BaseActivity

@Route(path = "/navi/search/ui/activity")
class NaviActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_navi)
        // The route must resolve to a Fragment instance; a null or other result fails this cast.
        val searchFragment = ARouter.getInstance().build("/navi/search").navigation() as Fragment
        // commitNow attaches the fragment before onCreate returns, and replace drops any fragment
        // already in fl_container.
        supportFragmentManager.beginTransaction().replace(R.id.fl_container, searchFragment).commitNow()
    }
}
