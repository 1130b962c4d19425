/*
 * Dialog fragment offering three sort orders as a single-choice list, with the current one
 * checked. Tapping a row sends its index and label to the listener, then dismisses. The current
 * sort is read from the fragment arguments that newInstance sets.
 */
package com.quasanex.app.huov8.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * Sort choice for the latest-listings list. The chosen index (0 最新上架, 1 综合排序, 2 价格最低)
 * and its label go to the listener.
 */
public class ChangeSortDialog extends DialogFragment {
    private static final String[] SORT_NAMES = new String[]{"最新上架", "综合排序", "价格最低"};

    private IChangeSortListener changeSortListener;

    /**
     * The current sort goes through the arguments, so it survives recreation of the fragment.
     */
    public static ChangeSortDialog newInstance(int sortType) {
        Bundle args = new Bundle();
        args.putInt("SORT_TYPE", sortType);
        ChangeSortDialog dialog = new ChangeSortDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public void setChangeSortListener(IChangeSortListener changeSortListener) {
        this.changeSortListener = changeSortListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without arguments, or without the key, the first row (index 0) is checked.
        int sortType = getArguments() != null ? getArguments().getInt("SORT_TYPE", 0) : 0;
        return new AlertDialog.Builder(getActivity())
                .setTitle("排序方式")
                .setSingleChoiceItems(SORT_NAMES, sortType, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener is a plain field and is not kept in the arguments, so when
                        // it is not set a tap only closes the dialog.
                        if (changeSortListener != null) {
                            // which is the tapped row, always within SORT_NAMES because the list
                            // is built from that array.
                            changeSortListener.onSortChanged(which, SORT_NAMES[which]);
                        }
                        dismiss();
                    }
                })
                .create();
    }

    public interface IChangeSortListener {
        void onSortChanged(int sort, String showTxt);
    }
}
