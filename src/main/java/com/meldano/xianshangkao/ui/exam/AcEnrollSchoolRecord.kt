/*
 * Activity that only inflates activity_enroll_school_record through its constructor argument and
 * adds no behaviour of its own.
 */
package com.meldano.xianshangkao.ui.exam

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.meldano.xianshangkao.R

/**
 * 历史报名页
 */
class AcEnrollSchoolRecord : AppCompatActivity(R.layout.activity_enroll_school_record) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

}
