// Stand-in for Android-PickerView / WheelView (com.bigkoo.pickerview, com.contrarywind), which no registry serves.
package com.contrarywind.adapter;

/** The items a WheelView shows. */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
