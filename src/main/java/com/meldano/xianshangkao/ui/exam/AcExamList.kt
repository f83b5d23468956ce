/*
 * Activity that only inflates activity_exam_list via its constructor and defines no behaviour
 * beyond the default creation.
 */
package com.meldano.xianshangkao.ui.exam

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.meldano.xianshangkao.R

/**
 * 考试列表页
 */
class AcExamList : AppCompatActivity(R.layout.activity_exam_list) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

}
