// Stand-in for Android-PickerView / WheelView (com.bigkoo.pickerview, com.contrarywind), which no registry serves.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Told the chosen indices when OptionsPickerView.returnData() confirms the choice. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
