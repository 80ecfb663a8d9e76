/* Stand-in for the chart library (com.github.mikephil.charting), which is not served: only what the app calls. */
package com.github.mikephil.charting.components;

public class LimitLine {
    private final float limit;
    private String label;
    private int lineColor;
    private int textColor;
    private float[] dash;

    public LimitLine(float limit) {
        this.limit = limit;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        dash = new float[]{lineLength, spaceLength, phase};
    }
}
