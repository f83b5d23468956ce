/*
 * Renders a user-info screen as a list of JSON-backed row models, where each model names an enum
 * constant through itemViewType and that constant inflates the row layout and pairs it with a
 * binder object. The adapter is built with every UserInfoType constant, which covers the title,
 * info and profile rows. ProfileFieldType constants build holders for individual field rows; Items
 * always reports one of them. PopHelp is a centred help popup that shows an image from a URL and
 * closes through its close label.
 */
package com.meldano.xianshangkao.adp

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.ResourceUtils
import app.ui.listener.popup.PopHelpDismissListener
import app.ui.bind.InputLimitBinder
import app.ui.bind.InputTextBinder
import app.ui.bind.OptionItemBinder
import app.ui.bind.ProfileImageBinder
import app.ui.bind.TextItemBinder
import app.ui.bind.UserInfoItemsBinder
import app.ui.bind.UserInfoTitleBinder
import app.ui.bind.UserProfileBinder
import app.ui.binding.DoubleImageItemBinding
import app.ui.binding.LinearContentBinding
import app.ui.binding.DualTextItemBinding
import app.ui.binding.InputItemBinding
import app.ui.binding.ItemTextBinding
import app.ui.binding.InputLabelBinding
import app.ui.adapter.BaseHolder
import app.ui.BindingHolder
import app.ui.EnumAdapter
import app.ui.adapter.ItemBinderFactory
import app.ui.ItemViewTyped
import app.ui.adapter.JsonModel
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.JustTextView
import org.json.JSONObject
import razerdp.basepopup.BasePopupWindow

/**
 * Only UserInfoType constants are handed to EnumAdapter here; ProfileFieldType is referenced in
 * this file only by Items.itemViewType.
 */
class AdpUserInfo : EnumAdapter<AdpUserInfo.UserInfoType>(AdpUserInfo.UserInfoType.values()) {
    class Entity {
        /**
         * The view type is fixed to user_title, so the parsed style and subtitle have no effect on
         * which holder is chosen.
         */
        class Title(jsonObject: JSONObject? = null) : JsonModel(jsonObject, true), ItemViewTyped {
            var style: String? = null

            var title: String? = null

            var subtitle: String? = null
            override val itemViewType: Enum<*> = UserInfoType.user_title
        }

        /**
         * Info and Profile have the same fields but differ in view type: user_info uses
         * UserInfoItemsBinder and user_profile uses UserProfileBinder, over the same
         * LinearContentBinding layout.
         */
        class Info(jsonObject: JSONObject? = null) : JsonModel(jsonObject, true), ItemViewTyped {
            var style: String? = null

            var items: List<Items>? = null
            override val itemViewType: Enum<*> = UserInfoType.user_info
        }

        class Profile(jsonObject: JSONObject? = null) : JsonModel(jsonObject, true), ItemViewTyped {
            var style: String? = null

            var items: List<Items>? = null
            override val itemViewType: Enum<*> = UserInfoType.user_profile
        }

        /**
         * Options nest through child to form a tree. The class is not ItemViewTyped, so an option
         * is never a list row by itself.
         */
        class Options(jsonObject: JSONObject? = null) : JsonModel(jsonObject, true) {
            var name: String? = null

            var style: String? = null

            var id: String? = null

            var child: List<Options>? = null
        }

        class Items(jsonObject: JSONObject? = null) : JsonModel(jsonObject, true), ItemViewTyped {
            var value_title: String? = null

            var suffix: String? = null

            var help: String? = null

            var demo: String? = null

            var type: String? = null

            var style: String? = null

            var key: String? = null

            var placeholder: String? = null

            var title: String? = null

            /**
             * Stays 0 unless the JSON supplies a value.
             */
            var max = 0f

            var name: String? = null

            var value: String? = null

            var options: List<Options>? = null

            /**
             * Starts as true rather than null, so a model built without JSON counts as default.
             */
            var is_default: Boolean? = true

            /**
             * Every Items row reports user_avatar whatever its type or style string holds, so each
             * item is given a DoubleImageItemBinding holder with ProfileImageBinder.
             */
            override val itemViewType: Enum<*> = ProfileFieldType.user_avatar
        }
    }

    /**
     * Each constant inflates its layout against parent with attachToRoot false. The view is
     * therefore returned unattached, and it is wrapped with a binder object that is shared by all
     * holders of that type.
     */
    enum class UserInfoType : ItemBinderFactory {
        user_title {
            override fun createViewHolder(parent: ViewGroup): BaseHolder {
                return BindingHolder(DualTextItemBinding.inflate(ResourceUtils.getLayoutInflater(parent), parent, false), UserInfoTitleBinder)
            }
        },
        user_info {
            override fun createViewHolder(parent: ViewGroup): BaseHolder {
                return BindingHolder(LinearContentBinding.inflate(ResourceUtils.getLayoutInflater(parent), parent, false), UserInfoItemsBinder)
            }
        },
        user_profile {
            override fun createViewHolder(parent: ViewGroup): BaseHolder {
                return BindingHolder(LinearContentBinding.inflate(ResourceUtils.getLayoutInflater(parent), parent, false), UserProfileBinder)
            }
        },
    }

    enum class ProfileFieldType : ItemBinderFactory {
        user_profile_field {
            override fun createViewHolder(parent: ViewGroup): BaseHolder {
                return BindingHolder(ItemTextBinding.inflate(ResourceUtils.getLayoutInflater(parent), parent, false), OptionItemBinder)
            }
        },
        user_profile_field_input {
            override fun createViewHolder(parent: ViewGroup): BaseHolder {
                // This is the one holder built from a layout id rather than a generated inflate
                // call, so the binding is assembled from findViewById results.
                val view = ResourceUtils.getLayoutInflater(parent).inflate(R.layout.item_user_profile_field_input, parent, false)
                // Binds the views by hand; the id of the first missing view is reported
                var missingId = R.id.et_content
                val editText = view.findViewById<AppCompatEditText?>(R.id.et_content)
                if (editText != null) {
                    missingId = R.id.tv_text
                    val justTextView = view.findViewById<JustTextView?>(R.id.tv_text)
                    if (justTextView != null) {
                        missingId = R.id.tv_hint
                        val textView = view.findViewById<AppCompatTextView?>(R.id.tv_hint)
                        if (textView != null) {
                            // The cast assumes the layout root is a ConstraintLayout; any other
                            // root type throws ClassCastException here.
                            return BindingHolder(InputItemBinding(view as ConstraintLayout, editText, justTextView, textView),InputTextBinder)
                        }
                    }
                }
                // missingId moves ahead before each lookup, so if et_content and tv_text are found
                // but tv_hint is not, the message names tv_hint.
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
            }
        },
        user_avatar {
            override fun createViewHolder(parent: ViewGroup): BaseHolder {
                return BindingHolder(DoubleImageItemBinding.inflate(ResourceUtils.getLayoutInflater(parent), parent, false), ProfileImageBinder)
            }
        },
        user_profile_field_city {
            override fun createViewHolder(parent: ViewGroup): BaseHolder {
                // Uses the same ItemTextBinding layout as user_profile_field but binds it with
                // TextItemBinder instead of OptionItemBinder.
                return BindingHolder(ItemTextBinding.inflate(ResourceUtils.getLayoutInflater(parent), parent, false), TextItemBinder)

            }
        },
        user_profile_field_text {
            override fun createViewHolder(parent: ViewGroup): BaseHolder {
                // Text fields use InputLabelBinding with InputLimitBinder, which pairs with the
                // max value on Items.
                return BindingHolder(InputLabelBinding.inflate(ResourceUtils.getLayoutInflater(parent), parent, false), InputLimitBinder)
            }
        }
    }

    class PopHelp(context: Context, url: String?) : BasePopupWindow(context, 0, 0) {
        private fun onCreateContentView(): View {
            return createPopupById(R.layout.pop_yicun_avatar_help)
        }

        companion object {
            const val DEFAULT_OFFSET = 0
        }

        init {
            // The content view must be set first, because the findViewById calls below search
            // inside it.
            setContentView(onCreateContentView())
            setPopupGravity(Gravity.CENTER)
            // Because outside taps do not dismiss the popup, the lbl_close listener is the only
            // way this code closes it.
            setOutSideDismiss(false)
            // The url is passed through unchanged, including when it is null.
            ResourceUtils.loadImage(findViewById<ImageView>(R.id.ivDetails), url, null)
            findViewById<View>(R.id.lbl_close).setOnClickListener(PopHelpDismissListener(this))
        }
    }
}
