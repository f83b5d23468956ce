/*
 * Handles a practice button tap for a FormField subject by opening a PopVideoExam popup or routing
 * to a preview URL. Kind 1 first builds a key from the subject id and the current user id, reads
 * it from the app's preferences DataStore while blocking the calling thread, and lets whether a
 * value came back pick the path. The result travels through a Ref.ObjectRef handed to
 * DataStoreGetJob, so it is only checked after runBlocking returns.
 */
package unnamed;

import android.net.Uri;

import app.model.form.FormField;

import com.google.android.material.button.MaterialButton;
import com.meldano.xianshangkao.App;
import com.meldano.xianshangkao.ui.pop.PopVideoExam;

import java.util.Arrays;

import app.shell.SessionHelper;
import app.page.model.UserProfile;
import app.ui.DataStoreProvider;
import app.exam.subject.DataStoreGetJob;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Practice button click; kind 0 always opens the video exam popup in normal mode, 1 chooses
 * between the simulation popup and the preview page.
 */
public final class PracticeButtonAction extends Lambda<Unit> implements Function1<Object, Unit> {
    public final int kind;
    public final Object item;

    public PracticeButtonAction(int kind, Object item) {
        super(1);
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final Unit invoke(Object view) {
        switch (this.kind) {
            case 0:
                MaterialButton button = (MaterialButton) view;
                FormField formField = (FormField) this.item;
                // Kind 0 does no stored-state lookup; id, title and duration come straight from
                // the field.
                new PopVideoExam(button.getContext(), formField.getId(), formField.getTitle(), formField.getDuration(), false).showPopupWindow();
                break;
            case 1:
                MaterialButton practiceButton = (MaterialButton) view;
                Object[] keyParts = new Object[2];
                keyParts[0] = ((FormField) this.item).getId();
                UserProfile userProfile = App.userInfo;
                // With no logged-in user String.valueOf gives the text "null", so the key still
                // forms: subject 42 and user 7 give simulate_42_7, subject 42 alone gives
                // simulate_42_null.
                keyParts[1] = String.valueOf(userProfile == null ? null : userProfile.getId());
                String key = String.format("simulate_%s_%s", Arrays.copyOf(keyParts, 2));
                androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences> dataStore = DataStoreProvider.getDataStore(practiceButton.getContext());
                Ref.ObjectRef storedValue = new Ref.ObjectRef();
                // Reads the saved simulation state for this subject and user synchronously
                try {
                    // runBlocking holds the thread that invoked this callback until the DataStore
                    // read completes.
                    kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, continuation) -> new DataStoreGetJob(dataStore, androidx.datastore.preferences.core.PreferencesKeys.stringKey(key), storedValue).run(continuation));
                } catch (Throwable thrown) {
                    // Any throwable from the blocking read, checked or not, propagates unchanged.
                    throw rethrow(thrown);
                }
                // Only a missing value opens the popup with the last argument true; any stored
                // value, even an empty string, sends the user to the preview page instead.
                if (storedValue.element == null) {
                    FormField formField2 = (FormField) this.item;
                    new PopVideoExam(practiceButton.getContext(), formField2.getId(), formField2.getTitle(), formField2.getDuration(), true).showPopupWindow();
                    break;
                } else {
                    FormField formField3 = (FormField) this.item;
                    // Uri.encode escapes the title so spaces or ampersands in it cannot split the
                    // query string; the id is appended as is.
                    SessionHelper.openUrl("xianshangkao://test/preview-subject?id=" + formField3.getId() + "&title=" + Uri.encode(formField3.getTitle())
                            + "&localMode=1&simulate=1");
                    break;
                }
            default:
                // Any other kind throws NullPointerException.
                throw null;
        }
        return Unit.INSTANCE;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
