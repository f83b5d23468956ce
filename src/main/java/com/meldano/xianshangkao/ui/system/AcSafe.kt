/*
 * Account security menu with two rows: one opens AcModifyPhone and the other opens AcLogoff. Both
 * use plain startActivity, so the result code 123 that AcModifyPhone sets is not read here.
 */
package com.meldano.xianshangkao.ui.system

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import app.ui.DebouncedClickListener
import app.base.ui.BaseActivity
import app.ext.setupToolbar
import com.alibaba.android.arouter.facade.annotation.Route
import com.meldano.xianshangkao.App
import com.meldano.xianshangkao.R
import kotlin.jvm.internal.Ref

@Route(path = "/setting/security")
class AcSafe : BaseActivity(R.layout.ac_safe) {
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        immersionBarDark.init()

        findViewById<Toolbar>(R.id.toolbar).setupToolbar(
            this, "账号安全", bgColor = R.color.white
        )
        // Verification is checked once in onCreate, so a change in that status appears only when
        // the screen is created again. Hiding the row does not remove its click listener, but a
        // GONE view receives no clicks.
        if (!App.isUserVerified()) {
            findViewById<FrameLayout>(R.id.ly_modify_phone).setVisibility(View.GONE)
        }
        // --- Listeners ---

        val lyModifyPhone = findViewById<FrameLayout>(R.id.ly_modify_phone)
        if (lyModifyPhone != null) {
            lyModifyPhone.setOnClickListener(DebouncedClickListener(Ref.LongRef(), 500L, { _: FrameLayout ->
                startActivity(Intent(this, AcModifyPhone::class.java))
            }, lyModifyPhone))
        }
        val lyLogoff = findViewById<FrameLayout>(R.id.ly_logoff)
        if (lyLogoff != null) {
            lyLogoff.setOnClickListener(DebouncedClickListener(Ref.LongRef(), 500L, { _: FrameLayout ->
                startActivity(Intent(this, AcLogoff::class.java))
            }, lyLogoff))
        }

    }
}
