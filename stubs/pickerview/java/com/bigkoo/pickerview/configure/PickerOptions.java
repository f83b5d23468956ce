// Stand-in for Android-PickerView / WheelView (com.bigkoo.pickerview, com.contrarywind), which no registry serves.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/** Settings of an OptionsPickerView, set field by field before it is built. */
public class PickerOptions {
    public static final int TYPE_PICKER_OPTIONS = 1;

    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    public CustomListener customListener;
    /** Initially selected index of each wheel. */
    public int option1, option2, option3;
    /** Layout holding the wheels (its WheelViews, in order); 0 builds a plain row of three. */
    public int layoutRes;
    /** Where the picker is added when shown; null means the activity's content view. */
    public ViewGroup decorView;
    public Context context;
    public int bgColorWheel = Color.WHITE;
    /** Background behind the wheels' panel, filling decorView. */
    public int outSideColor = Color.TRANSPARENT;
    /** Wheel text size (sp). */
    public int textSizeContent = 18;
    public int textColorOut = 0xFFA8A8A8;
    public int textColorCenter = 0xFF2A2A2A;
    public int dividerColor = 0xFFD5D5D5;
    public int itemsVisibleCount = 7;

    /**
     * buildType is ignored and layoutRes stays 0; the library's constructor sets layoutRes to its
     * built-in options or time layout.
     */
    public PickerOptions(int buildType) {
    }
}
