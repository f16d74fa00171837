/*
 * Lets the user pick a from-to date range on a calendar and returns it to the calling screen. The
 * intent may carry a range in "yyyy-MM-dd" form, a day count, a member id and a source screen
 * name. With a range, the calendar opens with it preselected; without one, the from label shows
 * today. Taps on the calendar alternate between setting the from date and the to date, and the
 * on-screen labels hold the chosen dates as "MMM dd, yyyy" text. The OK button checks the range
 * against rules that depend on the member id and the source screen. When the range passes, it
 * returns startDate, endDate and totalDays with result code -1 (RESULT_OK).
 */
package com.ixnoria.fitket.views.choresdatepicker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixnoria.fitket.R;
import com.squareup.timessquare.CalendarPickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateRangeActivity extends AppCompatActivity implements View.OnClickListener {

    private CalendarPickerView datePicker;
    private Button okBtn;
    /**
     * Inclusive day count of the chosen range; it is sent back as totalDays.
     */
    private long differenceDates;
    private TextView fromDateTxt, countOfDaysTxt, toDateTxt;
    /**
     * fromDateFlag true means the next tap sets the from date. validationFlag true means a
     * complete range is shown and OK may proceed.
     */
    private boolean fromDateFlag = true, validationFlag = false;
    private ArrayList<Date> setDates = new ArrayList<>();

    /**
     * These are static, so all instances share them and they keep their values after the screen
     * closes; each onCreate overwrites them from the intent.
     */
    private static String fromDateSet = "", toDateSet = "", dayDifference = "", memberId = "";
    private static String fromScreen = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_range);

        Intent intent = getIntent();
        if (intent != null){
            fromDateSet    = intent.getStringExtra("fromDate");
            toDateSet      = intent.getStringExtra("toDate");
            dayDifference  = intent.getStringExtra("dayDiff");
            memberId       = intent.getStringExtra("memberId");
            // Only "From" falls back to an empty string when the extra is absent.
            fromScreen     = intent.getStringExtra("From") == null ? "" : intent.getStringExtra("From");
        }

        // first selectable date
        Date firstDate = null;
        // date limit set for current date + 1 year
        Calendar nextYear = Calendar.getInstance();
        nextYear.add(Calendar.YEAR, 1);

        datePicker       = findViewById(R.id.calendar);
        fromDateTxt      = findViewById(R.id.from_date_txt);
        countOfDaysTxt   = findViewById(R.id.count_of_days_txt);
        toDateTxt        = findViewById(R.id.to_date_txt);
        okBtn            = findViewById(R.id.ok_btn);

        okBtn.setOnClickListener(this);


        // With no member id, the first selectable date is today. With a member id, it is the
        // passed from date, so an existing range that started in the past can still be shown and
        // kept. UPCOMING screens still start at today.
        if (memberId.equals("")){
            firstDate = new Date();
        } else {
            SimpleDateFormat fromSdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                if (fromScreen.equalsIgnoreCase("UPCOMING")){
                    firstDate = new Date();
                } else {
                    firstDate = fromSdf.parse(fromDateSet);
                }


            } catch (ParseException e) {
                e.printStackTrace();
            }
        }


        // Both dates empty means a fresh pick: nothing is preselected and validationFlag stays
        // false until a to date is tapped.
        if (fromDateSet.isEmpty() && toDateSet.isEmpty()) {
            datePicker.init(firstDate, nextYear.getTime())
                    .inMode(CalendarPickerView.SelectionMode.RANGE);
            SimpleDateFormat df = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
            String formattedDate = df.format(new Date());
            fromDateTxt.setText(formattedDate);
        } else {
            validationFlag = true;
            Date date1 = null,
                    date2 = null;
            SimpleDateFormat fromSdf = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat toSdf = new SimpleDateFormat("MMM dd, yyyy");

            try {
                // date2 holds the from date and date1 the to date.
                date2 = fromSdf.parse(fromDateSet);
                date1 = fromSdf.parse(toDateSet);
                String formattedFrom = toSdf.format(date2);
                String formattedTo = toSdf.format(date1);
                fromDateTxt.setText(formattedFrom);
                toDateTxt.setText(formattedTo);
                // The millisecond gap is divided into days, rounded, and increased by one so both
                // ends count. Dates two days apart give 2.0, then 3. A 47-hour gap across a clock
                // change gives 1.96, which rounds to 2, then 3.
                differenceDates = Math.round(Math.abs(date1.getTime() - date2.getTime()) / (60 * 60 * 1000 * 24.0)) + 1;
            } catch (ParseException e) {
                e.printStackTrace();
            }

            setDates.add(date2);
            setDates.add(date1);

            // Preselecting the range does not reset fromDateFlag, so the user's first tap starts a
            // new range from scratch.
            datePicker.init(firstDate, nextYear.getTime())
                    .inMode(CalendarPickerView.SelectionMode.RANGE)
                    .withSelectedDates(setDates);

            // This label uses the day count passed in the intent, not the differenceDates value
            // computed above.
            if(dayDifference.equals("1")){
                countOfDaysTxt.setText("-- " + dayDifference + "Day --");
            } else {
                countOfDaysTxt.setText("-- " + dayDifference + "Days --");
            }
        }
        datePicker.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                Calendar calendarInstanceSave = Calendar.getInstance();
                calendarInstanceSave.setTime(date);
                // Rebuilding the date from its day, month and year and parsing it again gives a
                // Date at midnight in the device time zone, with any time of day dropped.
                String dateInFormat = String.valueOf(calendarInstanceSave.get(Calendar.DATE))
                        +" "+(String.valueOf(calendarInstanceSave.get(Calendar.MONTH)+1))
                        +" "+ calendarInstanceSave.get(Calendar.YEAR);

                SimpleDateFormat oldDateFormat = new SimpleDateFormat("dd MM yyyy");
                SimpleDateFormat newDateFormat = new SimpleDateFormat("MMM dd, yyyy");

                Date newDate = null;

                try {
                    newDate = oldDateFormat.parse(dateInFormat);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // First tap of a pair: it becomes the from date, the to label is blanked, and OK
                // is blocked until a second tap.
                if (fromDateFlag){
                    validationFlag = false;
                    fromDateFlag = false;
                    String dateStr = newDateFormat.format(newDate);
                    fromDateTxt.setText(dateStr);
                    countOfDaysTxt.setText("0 Day");
                    toDateTxt.setText("--- --, ----");
                } else {
                    try {
                        // Both sides are parsed back from "MMM dd, yyyy" text, so the comparison
                        // works at day level only.
                        Date fromDate = new SimpleDateFormat("MMM dd, yyyy").parse(fromDateTxt.getText().toString().trim());
                        Date earlierDate = new SimpleDateFormat("MMM dd, yyyy").parse(newDateFormat.format(newDate));

                        // A second tap earlier than the from date replaces it and keeps waiting
                        // for a to date. A tap on the same day is not "after", so it falls through
                        // and gives a one-day range.
                        if (fromDate.after(earlierDate)){
                            //from date is after selected date
                            String dateStr = newDateFormat.format(newDate);
                            fromDateTxt.setText(dateStr);
                            countOfDaysTxt.setText("0 Day");
                            toDateTxt.setText("--- --, ----");
                            validationFlag = false;
                        } else {
                            // from date is before selected date
                            validationFlag = true;
                            // The range is complete, so the next tap starts a new one.
                            fromDateFlag = true;
                            String dateStr = newDateFormat.format(newDate);
                            toDateTxt.setText(dateStr);

                            try {
                                Date date1 = newDateFormat.parse(fromDateTxt.getText().toString().trim());
                                Date date2 = newDateFormat.parse(toDateTxt.getText().toString().trim());
                                long diff = Math.abs(date1.getTime() - date2.getTime());
                                // Same inclusive count as the preselected case: from and to five
                                // days apart give 5.0 + 1 = 6 days.
                                differenceDates = Math.round(diff / (60 * 60 * 1000 * 24.0)) + 1;

                                if (differenceDates == 1) {
                                    countOfDaysTxt.setText(differenceDates + " Day");
                                } else {
                                    countOfDaysTxt.setText(differenceDates + " Days");
                                }

                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onDateUnselected(Date date) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ok_btn:

                // Blocked while only a from date is chosen.
                if(validationFlag) {
                    // Without a member id, any complete range is returned as it is.
                    if (memberId.equals("")) {
                        Intent intent = new Intent();
                        intent.putExtra("startDate", fromDateTxt.getText().toString().trim());
                        intent.putExtra("endDate",toDateTxt.getText().toString().trim());
                        intent.putExtra("totalDays", differenceDates);
                        // -1 is Activity.RESULT_OK; dates go back as "MMM dd, yyyy" text and
                        // totalDays as a long.
                        setResult(-1,intent);
                        DateRangeActivity.this.finish();
                    } else{
                        // For UPCOMING, the from date is free but the to date must be today or
                        // later.
                        if (fromScreen.equalsIgnoreCase("UPCOMING")){
                            SimpleDateFormat fromSdf = new SimpleDateFormat("yyyy-MM-dd");
                            SimpleDateFormat toSdf = new SimpleDateFormat("MMM dd, yyyy");
                            String formatFrom = "";

                            try {
                                formatFrom = toSdf.format(fromSdf.parse(fromDateSet));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            SimpleDateFormat df = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
                            String formattedDate = df.format(new Date());

                            try {
                                // Equality with today's label is tested as text, because "after"
                                // alone would reject today.
                                if (toDateTxt.getText().toString().trim().equals(formattedDate) ||
                                        new SimpleDateFormat("MMM dd, yyyy").parse(toDateTxt.getText().toString().trim()).after(new SimpleDateFormat("MMM dd, yyyy").parse(formattedDate))){
                                    //success
                                    Intent intent = new Intent();
                                    intent.putExtra("startDate", fromDateTxt.getText().toString().trim());
                                    intent.putExtra("endDate",toDateTxt.getText().toString().trim());
                                    intent.putExtra("totalDays", differenceDates);
                                    setResult(-1,intent);
                                    DateRangeActivity.this.finish();
                                } else {
                                    //failed
                                    Toast.makeText(getApplicationContext(), "Please select minimum to date " + formattedDate,Toast.LENGTH_SHORT).show();
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                        } else {
                            // In every other member case, the from date must stay equal to the
                            // passed from date, reformatted to the label style, and the to date
                            // must be today or later.
                            SimpleDateFormat fromSdf = new SimpleDateFormat("yyyy-MM-dd");
                            SimpleDateFormat toSdf = new SimpleDateFormat("MMM dd, yyyy");
                            String formatFrom = "";

                            try {
                                formatFrom = toSdf.format(fromSdf.parse(fromDateSet));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            SimpleDateFormat df = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
                            String formattedDate = df.format(new Date());

                            // A changed from date is rejected with a toast naming the date it must
                            // be.
                            if (fromDateTxt.getText().toString().trim().equals(formatFrom)){
                                try {
                                    if (toDateTxt.getText().toString().trim().equals(formattedDate) ||
                                            new SimpleDateFormat("MMM dd, yyyy").parse(toDateTxt.getText().toString().trim()).after(new SimpleDateFormat("MMM dd, yyyy").parse(formattedDate))){
                                        //success
                                        Intent intent = new Intent();
                                        intent.putExtra("startDate", fromDateTxt.getText().toString().trim());
                                        intent.putExtra("endDate",toDateTxt.getText().toString().trim());
                                        intent.putExtra("totalDays", differenceDates);
                                        setResult(-1,intent);
                                        DateRangeActivity.this.finish();

                                    } else {
                                        //failed
                                        Toast.makeText(getApplicationContext(), "Please select minimum to date " + formattedDate,Toast.LENGTH_SHORT).show();
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), "Please must select from date " + formatFrom,Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } else {
                    // Reached when no complete range has been chosen yet.
                    Toast.makeText(getApplicationContext(), "Please select the dates",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
