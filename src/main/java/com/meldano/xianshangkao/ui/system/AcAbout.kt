/*
 * Shows the about screen: it is reached by the settings about route, inflates its layout, makes
 * the status bar transparent and titles the toolbar 关于我们.
 */
package com.meldano.xianshangkao.ui.system

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import app.ext.setupToolbar
import app.base.ui.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.meldano.xianshangkao.R

/**
 * @description:  关于
 **/
@Route(path = "/setting/about")
class AcAbout : BaseActivity(R.layout.ac_about) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //透明状态栏
        immersionBar.init()

        //标题
        findViewById<Toolbar>(R.id.toolbar).setupToolbar(this, "关于我们")
    }

}
