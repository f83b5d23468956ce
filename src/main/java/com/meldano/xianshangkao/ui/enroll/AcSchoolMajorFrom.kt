/*
 * Shows the ac_school_major_from layout; onCreate only calls the superclass, adding no setup.
 */
package com.meldano.xianshangkao.ui.enroll

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.meldano.xianshangkao.R

class AcSchoolMajorFrom : AppCompatActivity(R.layout.ac_school_major_from) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
