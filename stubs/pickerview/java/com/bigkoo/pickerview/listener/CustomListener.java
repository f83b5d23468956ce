// Stand-in for Android-PickerView / WheelView (com.bigkoo.pickerview, com.contrarywind), which no registry serves.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Gets the view inflated from PickerOptions.layoutRes, to wire up its own controls. */
public interface CustomListener {
    void customLayout(View v);
}
