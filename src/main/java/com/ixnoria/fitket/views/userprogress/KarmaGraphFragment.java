/*
 * Draws a bar chart of daily values taken from the static UserProfileNewActivity.kmsArray, one bar
 * per JSON entry, labelled by its date. onCreateView first styles the chart, legend and axes, then
 * builds a single BarDataSet only when the array has entries. Later axis calls override earlier
 * ones: the day-of-month range is replaced by 0–6, and then by a range fitted to the bar count.
 * The millisecond date formatter is likewise replaced by index labels once data exists. A null or
 * empty array leaves the chart with no data set.
 */
package com.ixnoria.fitket.views.userprogress;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.gson.JsonObject;
import com.ixnoria.fitket.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

public class KarmaGraphFragment extends Fragment {

    BarChart runChart;
    /**
     * Day-of-month strings ("dd") for seven days ago and today, plus today as yyyy-MM-dd.
     */
    private String currentDate = "", setMaxValDate = "", setMinValDate = "";
    private XAxis xAxis;
    private YAxis leftAxis;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.graph_run_fragment, container, false);
        runChart = view.findViewById(R.id.run_chart);
        String inputPattern = "yyyy-MM-dd";
        String outputPattern = "dd MMM";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("dd", Locale.US);
        Calendar calendar = Calendar.getInstance();
        // Moves the calendar back seven days, so on the 10th setMinValDate becomes "03".
        calendar.add(Calendar.DAY_OF_YEAR, -7);
        setMinValDate = simpleDateFormat1.format(calendar.getTime());
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        currentDate = sdf.format(new Date());
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd", Locale.US);
        setMaxValDate = simpleDateFormat.format(new Date());

        runChart.setTouchEnabled(true);
        runChart.setDragDecelerationFrictionCoef(0.9f);
        runChart.setDrawGridBackground(false);

        runChart.setHighlightPerDragEnabled(true);
        // Bars grow along the x direction over 1500 ms when first drawn.
        runChart.animateX(1500);
        runChart.setPinchZoom(false);
        runChart.getAxisRight().setDrawAxisLine(false);
        runChart.getAxisRight().setDrawGridLines(false);
        runChart.getXAxis().setDrawAxisLine(false);
        runChart.getXAxis().setDrawGridLines(false);
        runChart.setDescription(null);
        runChart.setFitBars(true);
        Legend mLegend = runChart.getLegend();
        mLegend.setForm(Legend.LegendForm.LINE);
        mLegend.setTextSize(11f);
        mLegend.setTextColor(Color.BLACK);
        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        mLegend.setDrawInside(false);
        // The legend is styled but then hidden, so none of the settings above show.
        mLegend.setEnabled(false);

        xAxis = runChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularityEnabled(true);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(Color.BLACK);
        // Parses the two-digit day strings to floats, e.g. 10.0 and 3.0. Both bounds are
        // overwritten by the next two calls.
        xAxis.setAxisMaximum(Float.parseFloat(setMaxValDate));
        xAxis.setAxisMinimum(Float.parseFloat(setMinValDate));

        // Fixed range for seven positions, 0 to 6; kept only when there is no data.
        xAxis.setAxisMaximum(6);
        xAxis.setAxisMinimum(0);
        xAxis.setAxisLineWidth(1);
        xAxis.setAvoidFirstLastClipping(false);
        // Reads the axis value as epoch milliseconds and formats it as "dd MMM". It stays in use
        // only when the array is empty, because it is replaced below.
        xAxis.setValueFormatter(new ValueFormatter() {
            private final SimpleDateFormat mFormat = new SimpleDateFormat("dd MMM", Locale.ENGLISH);

            @Override
            public String getFormattedValue(float value) {
                long millis = (long) value;
                return mFormat.format(new Date(millis));
            }
        });
        leftAxis = runChart.getAxisLeft();
        leftAxis.setTextColor(Color.BLACK);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisLineWidth(0);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);
        YAxis rightAxis = runChart.getAxisRight();
        rightAxis.setEnabled(false);

        // Reads static state owned by UserProfileNewActivity, which must be filled before this
        // view is created.
        if (UserProfileNewActivity.kmsArray != null && UserProfileNewActivity.kmsArray.size() > 0) {
            ArrayList<BarEntry> yVals1 = new ArrayList<>();
            ArrayList<Float> valuesArray = new ArrayList<>();

            ArrayList<String> xVals = new ArrayList<>();
            ArrayList<BarEntry> entries = new ArrayList<>();

            for (int i = 0; i < UserProfileNewActivity.kmsArray.size(); i++) {
                JsonObject object = UserProfileNewActivity.kmsArray.get(i).getAsJsonObject();
                // Commas are stripped before parsing, so "1,250.5" becomes 1250.5. Text that is
                // still not numeric throws NumberFormatException.
                float v = Float.parseFloat(object.get("value").getAsString().trim().replaceAll(",", ""));
                String dateTime = object.get("date").getAsString();
                SimpleDateFormat inputFormat1 = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat outputFormat1 = new SimpleDateFormat("dd MMM");
                String date1 = "";
                long temp = 0;
                // On a ParseException the label stays "" but the bar is still added, so labels and
                // bars keep the same indexes.
                try {
                    Date date = inputFormat1.parse(dateTime);
                    date1 = outputFormat1.format(date);
                    temp = date.getTime();

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Label i belongs to the bar at x = i, which is what IndexAxisValueFormatter
                // relies on.
                xVals.add(date1);
                String valStr = v + "";
                valuesArray.add(Float.parseFloat(valStr));
                entries.add(new BarEntry(i, Float.parseFloat(valStr)));


            }
            xAxis.setValueFormatter(new IndexAxisValueFormatter(xVals));
            // The largest value becomes the top of the y axis, so the tallest bar reaches the top.
            // For example, values 2, 5 and 3 give a maximum of 5.
            float kpih = Collections.max(valuesArray);
            leftAxis.setAxisMaximum(kpih);

            BarDataSet set1 = new BarDataSet(entries, "");
            set1.setHighLightAlpha(110);
            set1.setDrawValues(false);
            set1.setBarShadowColor(Color.WHITE);
            set1.setBarBorderColor(getResources().getColor(R.color.blue_bar));
            // Overridden by the second setColor below, so bars are drawn in blue_bar.
            set1.setColor(Color.WHITE);
            set1.setValueTextSize(8.0f);
            set1.setColor(getResources().getColor(R.color.blue_bar));
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            // Each bar takes 0.8 of its one-unit slot.
            data.setBarWidth(0.8f);
            // Half a bar width on each side keeps the outer bars inside the axis. With 7 entries
            // the range runs from -0.4 to 6.6.
            runChart.getXAxis().setAxisMinimum(-data.getBarWidth() / 2f);
            runChart.getXAxis().setAxisMaximum(UserProfileNewActivity.kmsArray.size() - (data.getBarWidth() / 2f));
            // Shows a popup for the highlighted bar using the bar_context layout.
            MarkerCustomView mv = new MarkerCustomView(getActivity(), R.layout.bar_context);
            runChart.setMarker(mv);
            runChart.setData(data);
        }

        return view;
    }


}
