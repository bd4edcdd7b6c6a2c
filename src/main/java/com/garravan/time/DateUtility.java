/*
 * Lets an EditText pick a date through a DatePickerDialog, showing it as "dd MMM, yyyy" while
 * keeping a "yyyy-MM-dd" copy in the view's tag. The tag is the shared state: setMyDate writes
 * text and tag, and showSelectDateDialog reads the tag to preset the picker, then rewrites both
 * when a date is chosen before calling the optional listener.
 */
package com.garravan.time;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.EditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

public abstract class DateUtility {
    public static void showSelectDateDialog(EditText txt, View.OnClickListener onClickListener) {
        // Passes null bounds, so the picker gets neither a max nor a min date.
        showSelectDateDialog(txt, onClickListener, null, null);
    }

    public static void showSelectDateDialog(EditText txt, View.OnClickListener onClickListener, Long max, Long min) {
        Calendar myCalendar = Calendar.getInstance();

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM, yyyy", Locale.US);
        SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        // The tag holds the previously chosen date as yyyy-MM-dd
        if (txt.getTag() != null) {
            // Expects the tag to split on "-" into at least three numeric parts.
            String[] s = txt.getTag().toString().split("-");
            myCalendar.set(Calendar.YEAR, Integer.parseInt(s[0]));
            // Calendar months are zero-based, so a stored month of 03 becomes 2 here.
            myCalendar.set(Calendar.MONTH, (Integer.parseInt(s[1]) - 1));
            myCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(s[2]));
        }


        DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // Text and tag come from the same calendar, so they describe the same day, and the
            // listener runs only after both are set.
            txt.setText(dateFormat.format(myCalendar.getTime()));
            txt.setTag(dateFormat2.format(myCalendar.getTime()));
            if (onClickListener != null)
                onClickListener.onClick(txt);
        };
        DatePickerDialog datePickerDialog = new DatePickerDialog(txt.getContext(), date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        try {
            // Bounds are epoch milliseconds as DatePicker takes them; any exception from setting
            // them or showing the dialog is caught and ignored, so the dialog may not appear.
            if (max != null)
                datePickerDialog.getDatePicker().setMaxDate(max);
            if (min != null)
                datePickerDialog.getDatePicker().setMinDate(min);
            datePickerDialog.show();
        } catch (Exception ignored) {
        }


    }

    public static void setMyDate(EditText txt, String my_date) {
        Calendar myCalendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM, yyyy", Locale.US);
        SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // With a null date the calendar keeps the current time, so today is written; text that
        // does not parse as yyyy-MM-dd raises a RuntimeException before the view is touched.
        if (my_date != null) {
            try {
                myCalendar.setTime(Objects.requireNonNull(dateFormat2.parse(my_date)));
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
        }
        txt.setText(dateFormat.format(myCalendar.getTime()));
        txt.setTag(dateFormat2.format(myCalendar.getTime()));

    }
}
