/*
 * Onboarding screen that reveals its sections on a timer and animates a counter up to 100. A
 * 10-second timer fades in the second section, third section and goal button one per second, while
 * a separate 2-second timer fills a circular progress view and three digit views from 0 to 100.
 * The goal button records GOAL_SET_DONE in shared preferences, opens HomeActivity and finishes
 * this screen.
 */
package com.ixnoria.fitket.views.onboarding;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;

import com.ixnoria.fitket.R;
import com.ixnoria.fitket.common.CommonMobileActivity;
import com.ixnoria.fitket.databinding.ActivityGoalSetBinding;
import com.ixnoria.fitket.views.home.HomeActivity;

public class GoalSetActivity extends CommonMobileActivity {

    private ActivityGoalSetBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_goal_set);

        initialize();
    }

    private void initialize() {
        // Ticks once a second; only the tick branches reveal anything, so the content is fully
        // shown after the third reveal.
        new CountDownTimer(10000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so secondsLeft is 8 for anything from 8000 to 8999
                // ms left, about one to two seconds after start.
                long secondsLeft = millisUntilFinished / 1000;
                if (secondsLeft == 8) {
                    binding.secondSectionLinear.setVisibility(View.VISIBLE);
                    binding.secondSectionLinear.startAnimation(AnimationUtils.loadAnimation(
                            getApplicationContext(), R.anim.fade_in_animation));
                } else if (secondsLeft == 7) {
                    binding.thirdSectionLinear.setVisibility(View.VISIBLE);
                    binding.thirdSectionLinear.startAnimation(AnimationUtils.loadAnimation(
                            getApplicationContext(), R.anim.fade_in_animation));
                } else if (secondsLeft == 6) {
                    binding.btnSetGoal.setVisibility(View.VISIBLE);
                    binding.btnSetGoal.startAnimation(AnimationUtils.loadAnimation(
                            getApplicationContext(), R.anim.fade_in_animation));
                }
            }

            @Override
            public void onFinish() {

            }
        }.start();

        // The listener is set at once, though the button stays hidden until the secondsLeft 6
        // tick.
        binding.btnSetGoal.setOnClickListener(view -> moveToInfo());

        binding.circularProgress.setProgress(0, 100);
        // 100 ticks of 20 ms each span 2 s, one count per tick.
        new CountDownTimer(2000, 20) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Counts up as time runs out: with 1000 ms left, 1000 / 20 = 50 gives 100 − 50 =
                // 50.
                int progressCount = (int) (100 - (millisUntilFinished / 20));
                // Under 100 ms left (count 96–99) the ring snaps to full, while the digits still
                // show the exact count.
                if(progressCount > 95) {
                    binding.circularProgress.setCurrentProgress(100);
                } else {
                    binding.circularProgress.setCurrentProgress(progressCount);
                }
                // Splits the count into digits, e.g. 57 gives 0, 5, 7; the hundreds digit stays 0
                // until onFinish shows 1, 0, 0.
                updateRemainingTime(0, progressCount % 100 / 10, progressCount % 10);
            }

            @Override
            public void onFinish() {
                updateRemainingTime(1, 0, 0);
            }
        }.start();
    }

    private void updateRemainingTime(int hundreds, int tenth, int ones) {
        binding.tvRunsHundreds.setText(hundreds + "");
        binding.tvRunsTens.setText(tenth + "");
        binding.tvRunsOnes.setText(ones + "");
    }

    private SpannableString getSpannableText(String text, int boldTextLength) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, boldTextLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.rgb(23, 32, 49)), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Finishing after starting Home keeps this screen off the back stack.
     */
    private void moveToInfo() {
        storeBooleanToSharedPref("GOAL_SET_DONE", true);
        Intent infoActivity = new Intent(this, HomeActivity.class);
        startActivity(infoActivity);
        finish();
    }
}
