/*
 * Reacts to a changed message id by clearing the circle flag on each matching MessageItem in the
 * activity's SurLy list and asking the adapter to redraw that row. It walks the adapter data in
 * order with a running index. It returns quietly if the SurLy view, its adapter or the data is
 * missing.
 */
package app.ui.listener.callback;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.model.feed.MessagePage.MessageItem;

import com.meldano.xianshangkao.R;
import com.meldano.xianshangkao.ui.cus.sur.SurLy;
import com.meldano.xianshangkao.ui.system.AcNotifyMsg;

public final class NotifyChangeObserver implements Observer {
    public final AcNotifyMsg activity;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        AcNotifyMsg acNotifyMsg = this.activity;
        // The value must be a String or null; a null id matches items whose message id is also
        // null.
        String changedId = (String) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(acNotifyMsg, "this$0");
        SurLy surLy = acNotifyMsg.findViewById(R.id.surly);
        if (surLy != null) {
            SurLy.SurAdapter adapter = surLy.getAdapter();
            if (adapter != null) {
                Iterable iterable = adapter.getData();
                if (iterable != null) {
                    int i = 0;
                    for (Object element : iterable) {
                        int next = i + 1;
                        // The index only goes negative after int overflow, which
                        // throwIndexOverflow reports instead of notifying a wrong row.
                        if (i >= 0) {
                            // Every element is cast to SurItem, so any other type throws; beans
                            // that are not MessageItem are skipped.
                            SurLy.ItemBean bean = ((SurLy.SurItem) element).getBean();
                            if (bean instanceof MessageItem) {
                                MessageItem messageItem = (MessageItem) bean;
                                // The loop never breaks, so every item with a duplicate id is
                                // updated.
                                if (kotlin.jvm.internal.Intrinsics.areEqual(messageItem.getMessageId(), changedId)) {
                                    messageItem.setCircle(false);
                                    int surlyId = R.id.surly;
                                    SurLy surLy2 = acNotifyMsg.findViewById(surlyId);
                                    if (surLy2 != null) {
                                        RecyclerView.Adapter adapter2 = surLy2.getAdapter();
                                        if (adapter2 != null) {
                                            SurLy surLy3 = acNotifyMsg.findViewById(surlyId);
                                            // Example: a match at data index 2 notifies row 3 when
                                            // there is a header layout, and row 2 without one.
                                            SurLy.SurAdapter adapter3;
                                            // shift the position by one when the list shows a header row
                                            adapter2.notifyItemChanged(i + ((surLy3 == null || (adapter3 = surLy3.getAdapter()) == null) ? 0 : adapter3.hasHeaderLayout() ? 1 : 0));
                                        }
                                    }
                                }
                            }
                            // The index advances for every element, matched or not, so it stays
                            // equal to the data position.
                            i = next;
                        } else {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                    }
                    return;
                }
                return;
            }
            return;
        }
    }

    public NotifyChangeObserver(AcNotifyMsg acNotifyMsg) {
        this.activity = acNotifyMsg;
    }
}
