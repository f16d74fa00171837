/*
 * Builds one AlertDialog around two DatePickers in the constructor. setStartDate, setStartDateMin
 * and setEndDate adjust the pickers' minimum and selected dates, and OK passes both dates,
 * formatted, to the listener. Choosing a start date raises the end picker's minimum to that day.
 * timeOf and select convert between picker fields and epoch milliseconds in the default time zone.
 */
package com.ixnoria.fitket.common;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

// Dialog with a start and an end date picker; the chosen range is returned as "dd-MM-yyyy" strings.
public class DateRangePicker {

    public interface OnCalenderClickListener {
        void onDateSelected(String newStartDate, String newEndDate);
    }

    /**
     * One formatter serves both parsing in setStartDate and formatting in the OK handler.
     * SimpleDateFormat is not thread-safe, so all its calls must stay on one thread.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
    private final AlertDialog dialog;
    private final DatePicker startPicker;
    private final DatePicker endPicker;

    public DateRangePicker(Context context, final OnCalenderClickListener listener) {
        startPicker = new DatePicker(context);
        endPicker = new DatePicker(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(label(context, "Start date"));
        layout.addView(startPicker);
        layout.addView(label(context, "End date"));
        layout.addView(endPicker);
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(layout);
        // The end date may not come before the start date.
        Calendar today = Calendar.getInstance();
        // Only the start picker has a change listener, so moving the end date never changes the
        // start picker.
        startPicker.init(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH),
                (view, year, month, day) -> endPicker.setMinDate(timeOf(startPicker)));
        // Both pickers are read only when OK is tapped; Cancel just closes the dialog.
        dialog = new AlertDialog.Builder(context)
                .setView(scrollView)
                .setPositiveButton("OK", (d, which) -> listener.onDateSelected(
                        format.format(timeOf(startPicker)), format.format(timeOf(endPicker))))
                .setNegativeButton("Cancel", null)
                .create();
        // Builds the buttons now so their texts can be changed before or after show().
        dialog.create();
    }

    private static TextView label(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        // 16 dp as pixels, e.g. 48 at density 3. The bottom padding is zero, so the label sits
        // against its picker.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(pad, pad, pad, 0);
        return textView;
    }

    private static long timeOf(DatePicker picker) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the time fields, so the result is local midnight of the picked day and
        // the same day always gives the same value.
        calendar.clear();
        calendar.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        return calendar.getTimeInMillis();
    }

    private static void select(DatePicker picker, long time) {
        Calendar calendar = Calendar.getInstance();
        // Reads the date in the default time zone, the same one timeOf uses, so select followed by
        // timeOf returns midnight of the same day.
        calendar.setTimeInMillis(time);
        picker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    public void show() {
        dialog.show();
    }

    public void setBtnPositiveText(String text) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setText(text);
    }

    public void setBtnNegativeText(String text) {
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setText(text);
    }

    // minDate: earliest selectable start; startDate: selected start as "dd-MM-yyyy" (ignored if unparsable).
    public void setStartDate(long minDate, String startDate) {
        startPicker.setMinDate(minDate);
        try {
            // The format is lenient by default, so an out-of-range day such as 32 rolls into the
            // next month instead of failing.
            select(startPicker, format.parse(startDate).getTime());
        } catch (ParseException ignored) {
        }
    }

    public void setStartDateMin(long minDate, long startDate, String startDateText) {
        startPicker.setMinDate(minDate);
        select(startPicker, startDate);
    }

    public void setEndDate(long minDate, long endDate, String endDateText) {
        endPicker.setMinDate(minDate);
        select(endPicker, endDate);
    }
}
