/*
 * Exam pre-task screen that loads "test/task" with the route's query parameters and reveals one
 * view per recognised content style. The agree button submits "test/taskSave" through a chain of
 * action objects. The title, text and option views and the list start hidden, and only styles
 * present in the response make them visible. Each view is found again on every access, so nothing
 * here holds view references between calls. The state layout's retry simply repeats loadTask.
 */
package com.meldano.xianshangkao.ui.exam

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BaseActivity
import app.exam.listener.AddTaskParamsAction
import app.exam.listener.AgreeCheckToggle
import app.exam.listener.ExamBeforeAdapter
import app.exam.listener.FinishTaskAction
import app.exam.listener.ShowMessageAction
import app.ext.setupToolbar
import app.feed.model.TabPage
import app.net.api.ApiClient
import app.network.StateColorListBuilder
import app.ui.debouncedClick
import app.ui.toast
import com.alibaba.android.arouter.facade.annotation.Route
import com.meldano.xianshangkao.R
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.appcompat.widget.Toolbar
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.meldano.xianshangkao.ui.cus.StateLayout
import unnamed.ExamBeforeTaskSaveAction

/**
 * 考前任务页
 */
@Route(path = "/test/task")
class AcExamBeforeTask : BaseActivity(R.layout.activity_before_task) {
    private val toolbar get() = findViewById<Toolbar>(R.id.toolbar)
    private val btn_agree get() = findViewById<MaterialButton>(R.id.btn_agree)
    private val sl get() = findViewById<StateLayout>(R.id.sl)
    private val rv get() = findViewById<RecyclerView>(R.id.rv)
    private val tv_title get() = findViewById<TextView>(R.id.tv_title)
    private val tv_content get() = findViewById<TextView>(R.id.tv_content)
    private val tv_agreement get() = findViewById<AppCompatCheckedTextView>(R.id.tv_agreement)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionBar.init()

        // The screen title comes from the "title" query parameter, with the default used when it
        // or the whole query map is absent.
        toolbar.setupToolbar(
            this,
            queryMap?.get("title") ?: "考前任务",
            R.color.white
        )
        //提交
        btn_agree.backgroundTintList = StateColorListBuilder(ContextCompat.getColor(this, R.color.theme)){
            setDisabled(ContextCompat.getColor(this@AcExamBeforeTask, R.color.theme40p))
        }.toColorStateList()
        // Debounced, so rapid taps do not send several save requests; the action objects are
        // handed to ApiClient.request in this order.
        btn_agree.debouncedClick {
            ApiClient.request(
                this,
                "test/taskSave",
                AddTaskParamsAction(this),
                FinishTaskAction(this),
                ShowMessageAction,
                ExamBeforeTaskSaveAction(0, this),
                ExamBeforeTaskSaveAction(1, this),
            )
        }

        sl.setOnRetryListener {
            loadTask()
        }
        // Hidden up front so that a response lacking a given style leaves that view out instead of
        // showing layout placeholder text.
        rv.isVisible = false
        tv_title.isVisible = false
        tv_content.isVisible = false
        tv_agreement.isVisible = false

        loadTask()
    }

    fun loadTask(){
        // Every entry of queryMap is copied into the request parameters; a null map sends none.
        ApiClient.request(this, "test/task", {
            queryMap?.let { putAll(it) }
        }, onSuccess = {
            val data = TabPage(it.data)
            btn_agree.text = data.buttonTitle
            run loop@{
                data.content?.forEach {
                    // Unknown styles fall through silently, and a repeated style overwrites the
                    // earlier item's text and state on the same view.
                    when (it.style) {
                        "task_item_title" -> {
                            tv_title?.apply {
                                isVisible = true
                                text = it.title
                            }
                        }
                        "task_item_text" -> {
                            tv_content?.apply {
                                isVisible = true
                                text = it.title
                            }
                        }
                        "task_item_option" -> {
                            tv_agreement?.apply {
                                isVisible = true
                                text = it.title
                                // A fresh AgreeCheckToggle is attached for each option item, so
                                // the last one processed handles clicks.
                                debouncedClick(block = AgreeCheckToggle(this@AcExamBeforeTask))
                                isEnabled = !it.disabled
                                // The checked state and the left drawable both come from the
                                // item's active flag: live_cb_c when active, live_cb_n otherwise.
                                isChecked = it.active
                            }
                            tv_agreement.setCompoundDrawablesWithIntrinsicBounds(
                                if (it.active) R.drawable.live_cb_c else R.drawable.live_cb_n,
                                0, 0, 0
                            )
                        }
                        "task_item_checks" -> {
                            // Items before this one have already filled the text views, yet they
                            // are still in the full list handed to the adapter along with the
                            // parsed page.
                            rv?.isVisible = true
                            rv?.apply {
                                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                                isNestedScrollingEnabled = false
                                adapter = ExamBeforeAdapter(this@AcExamBeforeTask, data, data.content?.toMutableList())
                            }
                            // the adapter takes the whole list, so the loop stops here
                            return@loop
                        }
                    }
                }
            }

            sl?.showContent()
        }, onError = {
            sl?.showError()
            it.toast()
        })
    }


    companion object{
        const val defaultIndex = 0
    }


}
