// Stand-in for ShowMoreTextView (com.skyhope, not served): com.skyhope.showmoretextview.ShowMoreTextView.
// Shows the text cut to showingChar characters and showingLine lines, followed by the "show more"
// text; a click shows the whole text followed by the "show less" text, and back.
package com.skyhope.showmoretextview;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

public class ShowMoreTextView extends TextView {
    /** The text as last set from outside; no initializer, so a value set by the super constructor stays. */
    private CharSequence fullText;
    private boolean applying;
    private boolean expanded;
    private int showingChar = Integer.MAX_VALUE;
    private int showingLine = Integer.MAX_VALUE;
    private String showMoreText = "Show more";
    private String showLessText = "Show less";
    private int showMoreColor = Color.BLUE;
    private int showLessColor = Color.BLUE;

    public ShowMoreTextView(Context context) {
        super(context);
        init();
    }

    public ShowMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShowMoreTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOnClickListener(v -> {
            expanded = !expanded;
            apply();
        });
        addOnLayoutChangeListener((v, l, t, r, b, oldL, oldT, oldR, oldB) -> {
            if (r - l != oldR - oldL) {
                post(this::apply);
            }
        });
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!applying) {
            fullText = text;
            expanded = false;
        }
        super.setText(text, type);
    }

    public void setShowingChar(int count) {
        showingChar = count;
        post(this::apply);
    }

    public void setShowingLine(int count) {
        showingLine = count;
        post(this::apply);
    }

    public void addShowMoreText(String text) {
        showMoreText = text;
        post(this::apply);
    }

    public void addShowLessText(String text) {
        showLessText = text;
        post(this::apply);
    }

    public void setShowMoreColor(int color) {
        showMoreColor = color;
        post(this::apply);
    }

    public void setShowLessTextColor(int color) {
        showLessColor = color;
        post(this::apply);
    }

    private void apply() {
        if (fullText == null) {
            return;
        }
        int cut = Math.min(fullText.length(), Math.max(0, showingChar));
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (showingLine > 0 && showingLine != Integer.MAX_VALUE && width > 0) {
            StaticLayout layout = StaticLayout.Builder.obtain(fullText, 0, fullText.length(), getPaint(), width).build();
            if (layout.getLineCount() > showingLine) {
                // leave room on the last line for "... " and the show-more text
                cut = Math.min(cut, layout.getLineEnd(showingLine - 1) - showMoreText.length() - 4);
            }
        }
        SpannableStringBuilder shown = new SpannableStringBuilder();
        if (cut >= fullText.length()) {
            shown.append(fullText);
        } else if (expanded) {
            shown.append(fullText).append(' ');
            append(shown, showLessText, showLessColor);
        } else {
            shown.append(fullText.subSequence(0, Math.max(0, cut))).append("... ");
            append(shown, showMoreText, showMoreColor);
        }
        applying = true;
        try {
            setText(shown);
        } finally {
            applying = false;
        }
    }

    private static void append(SpannableStringBuilder builder, String text, int color) {
        int start = builder.length();
        builder.append(text);
        builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
