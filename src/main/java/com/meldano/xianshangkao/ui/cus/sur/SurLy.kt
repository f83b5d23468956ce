/*
 * Shows a vertical list of mixed row kinds, parsed from JSON, inside a FrameLayout that inflates
 * either a card layout or a plain layout holding a RecyclerView. Each ItemBean reads style, name,
 * key and value from its JSONObject, and provideItem turns the style string into a SurItem tagged
 * with an ItemType; a bean whose style is unknown yields no row. SurAdapter registers the row
 * providers and routes each row by ItemType.value. updateData replaces or appends rows while
 * driving a SmartRefreshLayout's refresh, load-more and no-more-data states, while setData only
 * replaces. After each updateData the optional listener gets the adapter's full row list.
 */
package com.meldano.xianshangkao.ui.cus.sur

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.network.BindingItemProvider
import app.network.JsonParser
import app.network.PlainAdapter
import app.network.StepCounter
import app.ui.home.surly.banner.BannerSectionBinder
import app.ui.home.surly.banner.SpaceItemBinder
import app.home.items.DescContentProvider
import app.home.items.DescItemProvider
import app.home.items.DescItemSiteProvider
import app.home.items.EnrollDetailHead
import app.home.items.EnrollListItem
import app.home.items.HomeDescItem
import app.home.items.PhoneItemBinder
import app.home.items.ProvinceItemBinder
import app.home.items.RecruitItemDelegate
import app.home.items.SchoolItem
import app.home.items.SpecialContainerProvider
import app.home.items.SpecialDetailProvider
import app.home.items.SpecialDetailTextDelegate
import app.home.items.SpecialDetailTitleDelegate
import app.home.items.SpecialDistrictBinder
import app.home.items.SpecialListTitleItem
import app.home.items.SpecialTitleDelegate
import app.home.items.TestItemDelegate
import app.home.items.TestItemPay
import app.exam.subject.DetailHeadProvider
import app.exam.subject.ExamHeadProvider
import app.exam.subject.ResultDetailHeadItem
import app.exam.subject.SpecialTaskModuleItem
import app.exam.subject.SubjectDelegate
import app.exam.subject.SubjectProvider
import app.exam.subject.TestFinishItem
import app.exam.subject.TestItemListItem
import app.exam.subject.TestSchoolItem
import app.exam.subject.TestSuccessItem
import app.exam.subject.TestWarningItem
import app.stat.school.ui.InfoDelegate
import app.stat.school.ui.SchoolHeadDelegate
import app.stat.school.ui.SchoolItemDelegate
import app.stat.school.ui.UserHeadItem
import app.ui.listener.surselect.NoticeListItem
import app.ui.listener.surselect.SettingListItem
import app.ui.listener.surselect.SettingLogoutItem
import app.ui.listener.popup.AddressInputItem
import app.ui.listener.popup.BlockContainerItem
import app.ui.listener.popup.ChoicePickItem
import app.ui.listener.popup.ProfileCityItem
import app.ui.listener.popup.SchoolListItem
import app.ui.listener.popup.TextInputItem
import app.ui.listener.popup.UserHeadDelegate
import app.ui.listener.popup.UserInfoDelegate
import app.ui.listener.popup.UserProfileDelegate
import app.ui.listener.popup.UserTabItem
import app.ui.listener.popup.UserTitleDelegate
import com.chad.library.adapter.base.module.LoadMoreModule
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.evvelio.setLinearLayoutManager
import com.meldano.xianshangkao.ui.cus.sur.SurLy.ItemType.*
import com.meldano.xianshangkao.ui.cus.sur.item.user.UserAvatarItem
import app.model.form.FormField
import org.json.JSONObject

class SurLy(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {
    /**
     * Open so it can be subclassed, and provideItem, being an override, stays overridable in
     * subclasses. A key missing from the JSONObject gives optString's default rather than null.
     */
    open class ItemBean(val json: JSONObject?) : JsonParser(json), ItemProvider {
        var style: String? = null
        var name: String? = null
        var key: String? = null
        var value: String? = null

        /**
         * Leaves style null, so ItemBean's provideItem returns null and such a bean never becomes
         * a row unless style is set later or a subclass overrides provideItem.
         */
        constructor() : this(null)

        init {
            if (json != null) {
                style = json.optString("style")
                name = json.optString("name")
                key = json.optString("key")
                value = json.optString("value")
            }
        }

        /**
         * Some styles share one kind: line and desc_line both give line, and enroll_list_item and
         * result_list_item both give enroll_list_item. Some kind names differ from their style,
         * such as user_avatar giving user_profile3. A null or unmatched style returns null, which
         * makes updateData and setData drop the bean. A new ItemType is only ever produced once a
         * branch here names it.
         */
        override fun provideItem(): SurItem? {
            when (style) {
                "line", "desc_line" -> return SurItem(line, this)
                "index_focus" -> return SurItem(index_focus, this)
                "user_head" -> return SurItem(user_head, this)
                "user_tab" -> return SurItem(user_tab, this)
                "user_title" -> return SurItem(user_title, this)
                "user_info" -> return SurItem(user_info, this)
                "user_profile" -> return SurItem(user_profile, this)
                "user_profile_field" -> return SurItem(user_profile1, this)
                "user_profile_field_input" -> return SurItem(user_profile2, this)
                "school_list_info" -> return SurItem(school_list_info, this)
                "block_container" -> return SurItem(block_container, this)
                "user_profile_field_city" -> return SurItem(user_profile_city, this)
                "user_profile_field_text" -> return SurItem(user_profile_address, this)
                "school_item" -> return SurItem(school_item, this)
                "special_container" -> return SurItem(special_container, this)
                "recruit_item" -> return SurItem(recruit_item, this)
                "special_detail_title" -> return SurItem(special_detail_title, this)
                "special_detail_text" -> return SurItem(special_detail_text, this)
                "test_item" -> return SurItem(test_item, this)
                "special_detail_subject" -> return SurItem(special_detail_subject, this)
                "special_detail_province" -> return SurItem(special_detail_province, this)
                "special_detail_districts"-> return SurItem(special_detail_districts, this)

                "special_title" -> return SurItem(special_title, this)
                "home_desc_container" -> return SurItem(home_desc_container, this)
                "special_list_title" -> return SurItem(special_list_title, this)
                "test_item_pay" -> return SurItem(test_item_pay, this)
                "enroll_list_item","result_list_item" -> return SurItem(enroll_list_item, this)
                "enroll_detail_head" -> return SurItem(enroll_detail_head, this)
                "special_task_module" -> return SurItem(special_task_module, this)
                "test_head" -> return SurItem(test_head, this)
                "test_school" -> return SurItem(test_school, this)
                "index_test_item" -> return SurItem(index_test_item, this)
                "test_detail_head" -> return SurItem(test_detail_head, this)
                "test_start_waring" -> return SurItem(test_start_waring, this)
                "test_detail_subject1" -> return SurItem(test_detail_subject1, this)
                "test_start_success" -> return SurItem(test_start_success, this)
                "result_detail_subject" -> return SurItem(result_detail_subject, this)
                "test_start_finish" -> return SurItem(test_start_finish, this)
                "result_detail_head" -> return SurItem(result_detail_head, this)
                "setting_list" ->return SurItem(setting_list, this)
                "setting_logout" ->return SurItem(setting_logout, this)
                "user_avatar" ->return SurItem(user_profile3, this)
                "user_detail_head" ->return SurItem(user_detail_head, this)
                "notice_list_item" ->return SurItem(notice_list_item, this)

                "desc_item_phone" -> return SurItem(desc_item_phone, this)
                "desc_item_site" -> return SurItem(desc_item_site, this)
                "desc_item" -> return SurItem(desc_item, this)
                "desc_content" -> return SurItem(desc_content, this)

                "stat_school_head" -> return SurItem(stat_school_head, this)
                "stat_school_item" -> return SurItem(stat_school_item, this)
                "stat_school_info" -> return SurItem(stat_school_info, this)
                "stat_school_subject" -> return SurItem(stat_school_subject, this)


                else -> return null
            }

        }
    }

    /**
     * value is what getItemType() returns as the row's type, so values must stay unique across constants.
     * Gaps such as 404 are allowed.
     */
    enum class ItemType(var value: Int) {

        /**
         * The numbers are grouped by hundreds, following the comment headings below for tests
         * (4xx), settings (5xx) and data centre (6xx). notice_list_item at 502 and
         * user_detail_head at 604 also sit in those ranges.
         */
        line(100),
        index_focus(101),

        user_head(200),
        user_tab(201),

        user_title(202),
        user_info(203),
        user_profile(204),

        user_profile1(205),
        user_profile2(206),
        user_profile3(207),
        school_list_info(208),
        block_container(209),
        user_profile_city(210),

        user_profile_address(211),
        school_item(300),

        special_container(301),
        recruit_item(302),
        special_detail_title(303),
        special_detail_text(304),
        test_item(305),
        special_detail_subject(306),
        special_detail_province(307),
        special_title(308),
        home_desc_container(309),
        desc_item_phone(310),
        desc_item_site(311),
        desc_item(312),
        desc_content(313),
        special_list_title(314),
        test_item_pay(315),
        enroll_list_item(316),
        enroll_detail_head(317),
        special_detail_districts(318),

        //考试
        test_head(400),
        test_school(401),
        index_test_item(402),
        test_detail_head(403),
        special_task_module(405),
        test_start_waring(406),
        test_detail_subject1(407),
        test_start_success(408),
        result_detail_subject(409),
        test_start_finish(410),
        result_detail_head(411),
        //设置
        setting_list(500),
        setting_logout(501),
        notice_list_item(502),
        //数据中心
        stat_school_head(600),
        stat_school_item(601),
        stat_school_info(602),
        stat_school_subject(603),
        user_detail_head(604),
    }

    /**
     * Implemented by ItemBean. updateData and setData keep only the input elements that implement
     * it and whose provideItem returns non-null.
     */
    interface ItemProvider {
        fun provideItem(): SurItem?
    }

    /**
     * One adapter row: the kind whose value getItemType reports, and the bean that gets bound.
     * Both are var, so a row's kind can be changed after it is built.
     */
    class SurItem(itemType: ItemType, bean: ItemBean) {
        var type: ItemType = itemType
        var bean: ItemBean = bean

    }

    /**
     * fUpdate true replaces the list and ends a refresh; false appends the rows and ends a
     * load-more. nTotal, taken as 0 when null, seeds the StepCounter whose end bounds the
     * no-more-data check.
     */
    fun <T : ItemBean> updateData(
        fUpdate: Boolean,
        data: List<T>?,
        fRefresh: SmartRefreshLayout?,
        nTotal: Int?
    ) {
        adapter.run {
            // Keeps the rows whose bean implements ItemProvider and returns a non-null item. The
            // result is reused when it is already an ArrayList and copied otherwise, and null
            // input gives null.
            fun convert(items:List<T>?):ArrayList<SurItem>? {
                var rows = items?.mapNotNull {
                    if (it is ItemProvider) {
                        it.provideItem()
                    } else {
                        null
                    }
                }
                if (rows is ArrayList) {
                    return rows
                } else {
                    return rows?.let { ArrayList(it) }
                }
            }
            var newRows = convert(data)

            val step =
                StepCounter(null, nTotal ?: 0)
            // Load-more on the refresh layout follows the adapter's load-more module: it is turned
            // off whenever the module's isLoadEndMoreGone flag is set.
            fRefresh?.setEnableLoadMore(!loadMoreModule.isLoadEndMoreGone)
            newRows?.size
            if (fUpdate) {
                // Replace path: setDiffNewData() when a differ is set, otherwise setList(). Any
                // exception here retries with setList() and the same list, so it may run twice.
                try {
                    if (getDiffer() != null)
                        setDiffNewData(newRows)
                    else setList(newRows)
                } catch (e: Exception) {
                    setList(newRows)
                }
                // Ends the refresh as successful; the append path ends load-more instead.
                fRefresh?.finishRefresh(true)
            } else {
                // Append path: null data adds no rows, yet finishLoadMore(true) still runs below.
                if (newRows != null) {
                    this.data.addAll(newRows)
                    // Adapter position of the first new row, shifted by one when there is a header.
                    // Example: 10 rows plus 5 new gives size 15, so the start is 10, or 11 with
                    // a header.
                    val positionStart = this.data.size - newRows.size + (if (hasHeaderLayout()) 1 else 0)
                    notifyItemRangeInserted(positionStart, newRows.size)
                    // When the list was empty before this page, the inserted range covers every
                    // row, so a full change is also posted. Example: 0 rows plus 5 new gives size
                    // 5, which equals newRows.size.
                    if (this.data.size == newRows.size) {
                        notifyDataSetChanged()
                    }
                }
                fRefresh?.finishLoadMore(true)
            }
            // Paging: the page just loaded becomes the current one, and load-more stops once the
            // rows reach the total.
            pager.count = pager.nextCount(fUpdate)
            // When step.end is null the bound is 0, so any list size, even empty, sets no more
            // data.
            fRefresh?.setNoMoreData(this.data.size >= (step.end ?: 0))

            // Runs on both paths, after the paging state is set, and receives the adapter's whole
            // row list rather than only the new rows.
            if (listener != null) {
                listener!!.invoke(this.data)
            }
        }
    }

    var owner: LifecycleOwner? = null
    /**
     * Built on first access, which the init block triggers when the layout has the RecyclerView;
     * each registered provider is given this SurLy.
     */
    val adapter by lazy { SurAdapter(this) }

    /**
     * Null when the inflated layout has no view with id sur; in that case no adapter is attached
     * here.
     */
    var prv: RecyclerView? = null
    /**
     * Same replace logic as updateData with fUpdate true, but without refresh-layout calls, the
     * paging step or the listener callback. Every ItemBean is an ItemProvider, so a row is dropped
     * only when provideItem() returns null.
     */
    fun setData(data: List<ItemBean>?) {
        try {
            if (adapter.getDiffer() != null)
                adapter.setDiffNewData(data?.mapNotNull {
                    if (it is ItemProvider) {
                        it.provideItem()
                    } else {
                        null
                    }
                }?.toCollection(ArrayList()))
            else
                adapter.setList(data?.mapNotNull {
                    if (it is ItemProvider) {
                        it.provideItem()
                    } else {
                        null
                    }
                }?.toCollection(ArrayList()))
        } catch (e: Exception) {
            // The fallback converts the input again, so provideItem runs a second time for every
            // bean, and ItemBean's version builds new SurItem objects.
            adapter.setList(data?.mapNotNull {
                if (it is ItemProvider) {
                    it.provideItem()
                } else {
                    null
                }
            }?.toCollection(ArrayList()))
        }

    }

    init {
        // The boolean card attribute, false when absent, chooses the layout and is later passed to
        // the layout manager setup.
        val styles = context.obtainStyledAttributes(attrs, R.styleable.SurLy)
        val card = styles.getBoolean(R.styleable.SurLy_card, false)
        // Inflating with this as root attaches the layout's views into this FrameLayout, which
        // lets findViewById below reach the RecyclerView.
        View.inflate(context, if (card) R.layout.card_sur else R.layout.sur_layout, this)
        // Recycled right after the one attribute is read, because the TypedArray must not be used
        // after recycling.
        styles.recycle()
        prv = findViewById<RecyclerView>(R.id.sur)
        if (prv != null) {
            val surAdapter = adapter
            prv?.apply {
                setLinearLayoutManager(false, false, RecyclerView.VERTICAL, this.context)
                this.isFocusableInTouchMode = false
                this.requestFocus()
                setLinearLayoutManager(false, card, RecyclerView.VERTICAL, this.context)
            }
            prv!!.adapter = surAdapter
        }

    }

    /**
     * A multi-type adapter with load-more support. Every provider registered in init receives this
     * adapter's SurLy, and the number that getItemType returns for a row decides which registered
     * provider renders it.
     */
    class SurAdapter(val surLy: SurLy) :
        PlainAdapter<SurItem>(), LoadMoreModule {
        init {
            addItemProvider(SpaceItemBinder(surLy))
            addItemProvider(UserHeadDelegate(surLy))
            addItemProvider(UserTabItem(surLy))
            addItemProvider(BannerSectionBinder(surLy))
            addItemProvider(SchoolItem(surLy))
            addItemProvider(ExamHeadProvider(surLy))
            addItemProvider(TestSchoolItem(surLy))
            addItemProvider(TestItemListItem(surLy))
            addItemProvider(UserInfoDelegate(surLy))
            addItemProvider(UserProfileDelegate(surLy))
            addItemProvider(ChoicePickItem(surLy))
            addItemProvider(ProfileCityItem(surLy))
            addItemProvider(TextInputItem(surLy))
            addItemProvider(AddressInputItem(surLy))
            addItemProvider(UserAvatarItem(surLy))
            addItemProvider(UserTitleDelegate(surLy))
            addItemProvider(SpecialContainerProvider(surLy))
            addItemProvider(RecruitItemDelegate(surLy))

            addItemProvider(SpecialDetailTitleDelegate(surLy))
            addItemProvider(SpecialDetailTextDelegate(surLy))
            addItemProvider(TestItemDelegate(surLy))
            addItemProvider(SpecialDetailProvider(surLy))
            addItemProvider(ProvinceItemBinder(surLy))
            addItemProvider(SpecialTitleDelegate(surLy))
            addItemProvider(HomeDescItem(surLy))
            addItemProvider(PhoneItemBinder(surLy))
            addItemProvider(DescItemSiteProvider(surLy))
            addItemProvider(DescItemProvider(surLy))
            addItemProvider(DescContentProvider(surLy))
            addItemProvider(SpecialListTitleItem(surLy))
            addItemProvider(TestItemPay(surLy))
            addItemProvider(EnrollListItem(surLy))
            addItemProvider(EnrollDetailHead(surLy))
            addItemProvider(SettingListItem(surLy))
            addItemProvider(SettingLogoutItem(surLy))
            addItemProvider(SpecialTaskModuleItem(surLy))
            addItemProvider(DetailHeadProvider(surLy))
            addItemProvider(TestWarningItem(surLy))
            addItemProvider(SubjectProvider(surLy))
            addItemProvider(TestSuccessItem(surLy))
            addItemProvider(TestFinishItem(surLy))
            addItemProvider(SchoolListItem(surLy))
            addItemProvider(BlockContainerItem(surLy))
            addItemProvider(SubjectDelegate(surLy))
            addItemProvider(ResultDetailHeadItem(surLy))
            addItemProvider(SchoolItemDelegate(surLy))
            addItemProvider(SchoolHeadDelegate(surLy))
            addItemProvider(SpecialDistrictBinder(surLy))

            // Written fully qualified because a different SubjectDelegate, from app.exam.subject,
            // is already imported under the short name and registered above.
            addItemProvider(app.stat.school.ui.SubjectDelegate(surLy))
            addItemProvider(InfoDelegate(surLy))
            addItemProvider(UserHeadItem(surLy))
            addItemProvider(NoticeListItem(surLy))
        }


        /**
         * Example: a row built from style test_head has type test_head, so this returns 400 and
         * the row is rendered by the provider whose view type is 400.
         */
        override fun getItemType(data: List<SurItem>, position: Int): Int {
            return data[position].type.value
        }


        /**
         * Hands the current rows to the SurLy listener on demand, the same call updateData makes
         * after loading. Nothing happens when no listener is set.
         */
        fun notifySurReady() {
            val listener1 = surLy.listener
            if (listener1 != null) {
                listener1(data)
            }
        }
    }

    @JvmField
    var listener: ((data0: List<SurItem>) -> Unit)? = null
    fun setListener(lis: (data0: List<SurItem>) -> Unit) {
        listener = lis
    }

    /**
     * Opens a picture of a row (result_detail_subject images); the screen showing the list sets it.
     */
    var onPreviewAction: ((View, FormField) -> Unit)? = null

    /**
     * Each provider carries its own itemType number. Rows report theirs through getItemType(),
     * which returns ItemType.value.
     */
    abstract class SurProvider<VB : ViewBinding>(
        val surLy: SurLy,
        val itemType: Int,
        createVB: (LayoutInflater, ViewGroup) -> VB
    ) : BindingItemProvider<SurItem, VB>(createVB) {
        /**
         * Taken straight from the constructor; for example, a provider built with itemType 400
         * renders rows of type test_head.
         */
        override val itemViewType: Int get() = itemType
    }

}
