/*
 * Shows the ac_school_major_from_suc layout; onCreate only calls the superclass, adding no setup.
 */
package com.meldano.xianshangkao.ui.enroll

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.meldano.xianshangkao.R

class AcSchoolMajorFromSuc : AppCompatActivity(R.layout.ac_school_major_from_suc) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
