/*
 * Handles the end-date picker result for ApplyRebateActivity by writing straight into its fields:
 * a valid end date is shown and reloads roles info, while one before the start clears the whole
 * range.
 */
package com.quasanex.app.huov7.rebate.ui;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import com.liang530.log.T;

import java.text.SimpleDateFormat;
import java.util.Date;

class EndDateSetListener implements DatePickerDialog.OnDateSetListener {
    ApplyRebateActivity activity;

    public void onDateSet(DatePicker datePicker, int y, int m, int d) {
        activity.endDate = new Date();
        activity.endDate.setYear(y - 1900);
        activity.endDate.setMonth(m);
        activity.endDate.setDate(d);
        // Compares full timestamps, time of day included; on failure both date texts are emptied
        // and the end and split views hidden, so the order button then asks for a date.
        if (activity.endDate.getTime() < activity.startDate.getTime()){
            T.showNotice(activity.mContext,"结束时间不能在开始时间前");
            activity.tvTime.setText("");
            activity.tvTimeEnd.setText("");
            activity.tvTimeEnd.setVisibility(View.GONE);
            activity.tvTimeSplit.setVisibility(View.GONE);
            return;
        }
        String str = new SimpleDateFormat("yyyy-MM-dd").format(activity.endDate);
        activity.tvTimeEnd.setText(str);
        activity.tvTimeSplit.setVisibility(View.VISIBLE);
        activity.tvTimeEnd.setVisibility(View.VISIBLE);
        activity.loadRoleInfo(activity.tvTime.getText().toString(),activity.tvTimeEnd.getText().toString());
        activity.serverNames = null;
        activity.pendingServerNames = null;
        activity.roleIds = null;
        activity.roleNames = null;
    }
}
