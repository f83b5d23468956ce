// Stand-in for Android-PickerView / WheelView (com.bigkoo.pickerview, com.contrarywind), which no registry serves.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Up to three linked wheels: the second shows the children of the first wheel's item, the third
 * those of the second's. Shown by adding its view to PickerOptions.decorView.
 */
public class OptionsPickerView<T> {
    private final PickerOptions options;
    private final ViewGroup rootView;
    private final WheelView[] wheels = new WheelView[3];
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private boolean showing;

    public OptionsPickerView(PickerOptions pickerOptions) {
        options = pickerOptions;
        if (options.decorView == null) {
            options.decorView = ((Activity) options.context).findViewById(android.R.id.content);
        }
        rootView = new FrameLayout(options.context);
        rootView.setBackgroundColor(options.outSideColor);
        FrameLayout content = new FrameLayout(options.context);
        content.setBackgroundColor(options.bgColorWheel);
        rootView.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        List<WheelView> found = new ArrayList<>();
        if (options.layoutRes != 0) {
            LayoutInflater.from(options.context).inflate(options.layoutRes, content, true);
            // Wheels are taken in layout order, whatever their ids; the library looks them up by
            // the ids options1, options2 and options3.
            findWheels(content, found);
            if (options.customListener != null) options.customListener.customLayout(content.getChildAt(0));
        }
        if (found.size() < 3) {
            LinearLayout row = new LinearLayout(options.context);
            for (int i = found.size(); i < 3; i++) {
                WheelView wheel = new WheelView(options.context);
                row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                found.add(wheel);
            }
            content.addView(row, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        for (int i = 0; i < 3; i++) {
            WheelView wheel = wheels[i] = found.get(i);
            wheel.setTextSize(options.textSizeContent);
            wheel.setTextColorOut(options.textColorOut);
            wheel.setTextColorCenter(options.textColorCenter);
            wheel.setDividerColor(options.dividerColor);
            wheel.setItemsVisibleCount(options.itemsVisibleCount);
        }
    }

    private static void findWheels(View view, List<WheelView> found) {
        if (view instanceof WheelView) {
            found.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) findWheels(group.getChildAt(i), found);
        }
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    /** Fills the wheels; a null level hides its wheel. Then selects option1..3 of the options. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items,
                          List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        wheels[0].setAdapter(new ArrayWheelAdapter<>(items1));
        wheels[0].setOnItemSelectedListener(this::onFirstSelected);
        wheels[1].setVisibility(items2 == null ? View.GONE : View.VISIBLE);
        wheels[1].setOnItemSelectedListener(this::onSecondSelected);
        wheels[2].setVisibility(items3 == null ? View.GONE : View.VISIBLE);
        wheels[2].setOnItemSelectedListener(index -> notifyChanged());
        setSelectOptions(options.option1, options.option2, options.option3);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    /** Moves the wheels to these items without telling the listeners. */
    public void setSelectOptions(int option1, int option2, int option3) {
        options.option1 = option1;
        options.option2 = option2;
        options.option3 = option3;
        if (items1 == null) return;
        wheels[0].setCurrentItem(option1);
        fillSecond(wheels[0].getCurrentItem(), option2, option3);
    }

    private void fillSecond(int index1, int option2, int option3) {
        if (items2 == null || index1 >= items2.size()) return;
        wheels[1].setAdapter(new ArrayWheelAdapter<>(items2.get(index1)));
        wheels[1].setCurrentItem(option2);
        if (items3 == null || index1 >= items3.size()) return;
        List<List<T>> thirds = items3.get(index1);
        int index2 = wheels[1].getCurrentItem();
        if (index2 >= thirds.size()) return;
        wheels[2].setAdapter(new ArrayWheelAdapter<>(thirds.get(index2)));
        wheels[2].setCurrentItem(option3);
    }

    private void onFirstSelected(int index) {
        // The second wheel keeps its index where the new item's children allow it.
        fillSecond(index, wheels[1].getCurrentItem(), wheels[2].getCurrentItem());
        notifyChanged();
    }

    private void onSecondSelected(int index) {
        fillSecond(wheels[0].getCurrentItem(), index, wheels[2].getCurrentItem());
        notifyChanged();
    }

    private void notifyChanged() {
        if (options.optionsSelectChangeListener != null) {
            options.optionsSelectChangeListener.onOptionsSelectChanged(wheels[0].getCurrentItem(),
                    items2 == null ? 0 : wheels[1].getCurrentItem(), items3 == null ? 0 : wheels[2].getCurrentItem());
        }
    }

    /** Confirms the current choice to the OnOptionsSelectListener. */
    public void returnData() {
        if (options.optionsSelectListener != null) {
            // The View argument is always null here; the library passes the view that was clicked.
            options.optionsSelectListener.onOptionsSelect(wheels[0].getCurrentItem(),
                    items2 == null ? 0 : wheels[1].getCurrentItem(), items3 == null ? 0 : wheels[2].getCurrentItem(), null);
        }
    }

    public void show() {
        if (showing) return;
        showing = true;
        // Added at once with no enter animation; the library animates the picker in from the
        // bottom.
        options.decorView.addView(rootView);
        rootView.requestFocus();
    }

    public boolean isShowing() {
        return showing;
    }

    public void dismiss() {
        showing = false;
        // Removed at once; the library plays an exit animation first and removes the view when it
        // ends.
        options.decorView.removeView(rootView);
    }
}
