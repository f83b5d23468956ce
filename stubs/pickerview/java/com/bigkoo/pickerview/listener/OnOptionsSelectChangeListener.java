// Stand-in for Android-PickerView / WheelView (com.bigkoo.pickerview, com.contrarywind), which no registry serves.
package com.bigkoo.pickerview.listener;

/** Told the indices of all three wheels whenever the user settles one of them on an item. */
public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
