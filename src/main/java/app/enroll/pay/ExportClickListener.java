/*
 * Handles the send button of the school data export popup. It takes focus off the email field and
 * hides the soft keyboard, then posts the typed email to the "data/export" endpoint. The request
 * is tied to the popup's lifecycle owner and carries success, failure and two extra popup
 * callbacks.
 */
package app.enroll.pay;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.net.api.ApiClient;

import unnamed.SchoolExportButtonAction;

import com.meldano.xianshangkao.ui.enroll.AcSchoolData;

public final class ExportClickListener implements View.OnClickListener {
    public final AcSchoolData.PopExport popExport;

    @Override
    public final void onClick(View view) {
        // move focus away from the input and close the soft keyboard before exporting
        View contentView = popExport.getContentView();
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        contentView.requestFocus();
        try {
            // Any failure while hiding the keyboard is only logged, so the export request below is
            // still sent.
            InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The email is read from the input when the button is clicked. The two
        // SchoolExportButtonAction callbacks differ only in their first argument, 0 or 1.
        ApiClient.Requester.request(popExport.getLifecycleOwner(), "data/export", new ExportEmailParams(popExport, popExport.getEmailInput().getText().toString()), new ExportSuccess(popExport), ExportFailure.INSTANCE, new SchoolExportButtonAction(0, popExport), new SchoolExportButtonAction(1, popExport));
    }

    public ExportClickListener(AcSchoolData.PopExport popExport) {
        this.popExport = popExport;
    }
}
