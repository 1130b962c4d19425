package com.quasanex.app.huov7.rebate.view;

import android.app.DatePickerDialog;
import android.content.Context;

/**
 * Date picker for the rebate application: only days up to today can be picked.
 */
public class MDatePikerDialog extends DatePickerDialog {

    public MDatePikerDialog(Context context, OnDateSetListener listener, int year, int month, int dayOfMonth) {
        super(context, listener, year, month, dayOfMonth);
        getDatePicker().setMaxDate(System.currentTimeMillis());
    }
}
