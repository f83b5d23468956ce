/*
 * Switches the submit button and email input of an AcSchoolData.PopExport popup between an
 * exporting state and an idle state. Kind 0 turns off back-press dismissal, disables the input and
 * button, relabels the button and shows a spinning progress icon tinted to the button's text
 * color; kind 1 turns back press, input and button back on and removes the icon. Outside-touch
 * dismissal stays off in both states, and kind 1 clears the icon to null rather than restoring
 * whatever icon was there before kind 0.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import com.google.android.material.button.MaterialButton;
import com.meldano.xianshangkao.ui.enroll.AcSchoolData.PopExport;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Switches the export popup between exporting (kind 0) and idle (kind 1); each case reverses
 * the other's button state and icon.
 */
public final class SchoolExportButtonAction extends Lambda<Unit> implements Function1<Object, Unit> {
    public final int kind;
    public final Object owner;

    public SchoolExportButtonAction(int kind, Object owner) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Unit invoke(Object receiver) {
        // Boxed so the tint step can be skipped when the button or its text colors are missing.
        Number defaultColor;
        switch (this.kind) {
            case 0:
                ((PopExport) this.owner).setBackPressEnable(false);
                ((PopExport) this.owner).setOutSideDismiss(false);
                ((PopExport) this.owner).getSubmitButton().setText("正在导出...");
                ((PopExport) this.owner).getEmailInput().setEnabled(false);
                MaterialButton submitButton = ((PopExport) this.owner).getSubmitButton();
                ColorStateList textColors = submitButton == null ? null : submitButton.getTextColors();
                if (textColors == null) {
                    defaultColor = null;
                } else {
                    // The state list's default color, used below to tint the spinner.
                    defaultColor = Integer.valueOf(textColors.getDefaultColor());
                }
                if (submitButton != null) {
                    submitButton.setEnabled(false);
                    // Puts the icon at the start of the text so the spinner sits beside the label.
                    submitButton.setIconGravity(MaterialButton.ICON_GRAVITY_TEXT_START);
                    Drawable icon = submitButton.getIcon();
                    // Use the theme's indeterminate progress drawable as a spinner icon
                    if (!(icon instanceof Animatable)) {
                        TypedValue typedValue = new TypedValue();
                        // With resolveRefs false the style reference is left unresolved, so
                        // typedValue.data holds the style resource id that obtainStyledAttributes
                        // reads next.
                        submitButton.getContext().getTheme().resolveAttribute(android.R.attr.progressBarStyleSmall, typedValue, false);
                        TypedArray styledAttributes = submitButton.getContext().obtainStyledAttributes(typedValue.data, new int[]{android.R.attr.indeterminateDrawable});
                        icon = styledAttributes.getDrawable(0);
                        // The TypedArray is recycled once the drawable has been pulled out of it;
                        // the drawable itself stays in use.
                        styledAttributes.recycle();
                        submitButton.setIcon(icon);
                    }
                    // Tints only when both a color and an icon exist, since getDrawable may return
                    // null.
                    if (!(defaultColor == null || icon == null)) {
                        icon.setTint(defaultColor.intValue());
                    }
                    // Starting the animation makes the icon spin; an icon that is not Animatable
                    // is left shown as a still image.
                    if (icon instanceof Animatable) {
                        ((Animatable) icon).start();
                        break;
                    }
                }
                break;
            case 1:
                ((PopExport) this.owner).setBackPressEnable(true);
                ((PopExport) this.owner).setOutSideDismiss(false);
                ((PopExport) this.owner).getSubmitButton().setText("确定");
                ((PopExport) this.owner).getEmailInput().setEnabled(true);
                // Read again after the label change and null-checked before the button state is
                // restored.
                MaterialButton submitButtonToRestore = ((PopExport) this.owner).getSubmitButton();
                if (submitButtonToRestore != null) {
                    submitButtonToRestore.setEnabled(true);
                    // Setting the icon to null removes the spinner added by kind 0.
                    submitButtonToRestore.setIcon(null);
                    break;
                }
                break;
            default:
                // Any other kind throws NullPointerException.
                throw null;
        }
        return Unit.INSTANCE;
    }
}
