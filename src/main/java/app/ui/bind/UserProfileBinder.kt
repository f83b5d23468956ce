/*
 * Rebuilds a profile card's container on each bind. Old rows are cleared. Then each item whose
 * style names a ProfileFieldType constant gets that constant's view holder, which binds the item
 * and appends its view in list order. Items with any other style are skipped, with no row added.
 */
package app.ui.bind

import app.ui.BindingHolder
import app.ui.binding.LinearContentBinding
import app.util.createGradientDrawable
import com.meldano.xianshangkao.adp.AdpUserInfo
import com.meldano.xianshangkao.adp.AdpUserInfo.ProfileFieldType

internal object UserProfileBinder : (BindingHolder, LinearContentBinding, AdpUserInfo.Entity.Profile) -> Unit {
    override fun invoke(holder: BindingHolder, binding: LinearContentBinding, profile: AdpUserInfo.Entity.Profile) {
        val layout = binding.lyContainer
        // Gives the card a white fill with 10dp rounding on the bottom corners only.
        layout.background = createGradientDrawable(block = BottomRoundedBackgroundAlt)
        binding.lyContainer.removeAllViews()
        // All constant names are gathered first, so valueOf below is reached only for a known name
        // and cannot throw IllegalArgumentException.
        val styles = mutableListOf<String>()
        ProfileFieldType.values().forEach { style ->
            styles.add(style.name)
        }
        profile.items?.forEach { data ->
            if (styles.contains(data.style.toString())) {
                // The branches differ only in which constant builds the holder. A constant with no
                // branch here would pass the name check yet add no row.
                when (ProfileFieldType.valueOf(data.style.toString())) {
                    ProfileFieldType.user_profile_field -> {
                        val viewHolder = ProfileFieldType.user_profile_field.createViewHolder(layout)
                        // bind runs before addView, so each row is filled before it enters the
                        // container.
                        viewHolder.bind(data)
                        layout.addView(viewHolder.itemView)
                    }
                    ProfileFieldType.user_profile_field_input -> {
                        val viewHolder = ProfileFieldType.user_profile_field_input.createViewHolder(layout)
                        viewHolder.bind(data)
                        layout.addView(viewHolder.itemView)
                    }
                    ProfileFieldType.user_avatar -> {
                        val viewHolder = ProfileFieldType.user_avatar.createViewHolder(layout)
                        viewHolder.bind(data)
                        layout.addView(viewHolder.itemView)
                    }
                    ProfileFieldType.user_profile_field_city -> {
                        val viewHolder = ProfileFieldType.user_profile_field_city.createViewHolder(layout)
                        viewHolder.bind(data)
                        layout.addView(viewHolder.itemView)
                    }
                    ProfileFieldType.user_profile_field_text -> {
                        val viewHolder = ProfileFieldType.user_profile_field_text.createViewHolder(layout)
                        viewHolder.bind(data)
                        layout.addView(viewHolder.itemView)
                    }
                }
            }
        }
    }
}
