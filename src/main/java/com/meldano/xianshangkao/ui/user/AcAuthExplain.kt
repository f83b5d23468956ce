/*
 * Shows the authorization explanation screen registered under the ARouter path, whose agree button
 * hands the user on to AcFaceAuth.
 */
package com.meldano.xianshangkao.ui.user

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.base.ui.BaseActivity
import app.ui.DebouncedClickListener
import app.ext.setupToolbar as initToolbar
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.button.MaterialButton
import com.meldano.xianshangkao.R
import kotlin.jvm.internal.Ref

@Route(path = "/user/ident")
class AcAuthExplain : BaseActivity(R.layout.ac_auth_explain) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionBar.init()
        findViewById<Toolbar>(R.id.toolbar).initToolbar(this, "授权说明")
        val agree: View? = findViewById<MaterialButton>(R.id.btn_agree)
        // Calling finish right after starting AcFaceAuth removes this screen from the back stack,
        // so backing out of the face screen skips it.
        val onAgree: (View) -> Unit = {
            startActivity(Intent(this@AcAuthExplain, AcFaceAuth::class.java))
            finish()
        }
        // ignore repeated clicks within 500 ms
        if (agree != null) {
            agree.setOnClickListener(DebouncedClickListener(Ref.LongRef(), 500L, onAgree, agree))
        }
    }
}
