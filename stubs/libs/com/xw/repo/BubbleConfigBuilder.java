// Stand-in for BubbleSeekBar (com.xw.repo, not served): com.xw.repo.BubbleConfigBuilder,
// which collects a new range for its seek bar and applies it on build().
package com.xw.repo;

public class BubbleConfigBuilder {
    private final BubbleSeekBar seekBar;
    float min;
    float max;
    int sectionCount;

    BubbleConfigBuilder(BubbleSeekBar seekBar, float min, float max, int sectionCount) {
        this.seekBar = seekBar;
        this.min = min;
        this.max = max;
        this.sectionCount = sectionCount;
    }

    public BubbleConfigBuilder min(float min) {
        this.min = min;
        return this;
    }

    public BubbleConfigBuilder max(float max) {
        this.max = max;
        return this;
    }

    public BubbleConfigBuilder sectionCount(int count) {
        sectionCount = count;
        return this;
    }

    public void build() {
        seekBar.config(this);
    }
}
