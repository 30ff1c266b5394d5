/*
 * Pairs an int color with the string form of that color used for the PDF.
 */
package com.lannetro.mkinv.repository.data.forPdf;

public class ColorModel {
    int color;
    String colorForPdf;

    public ColorModel(int color, String colorForPdf) {
        this.color = color;
        this.colorForPdf = colorForPdf;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getColorForPdf() {
        return colorForPdf;
    }

    public void setColorForPdf(String colorForPdf) {
        this.colorForPdf = colorForPdf;
    }

    /**
     * Equality looks at the int color only. Two models with the same color but different
     * colorForPdf strings are therefore equal, and a HashSet keeps just the first.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ColorModel)) return false;

        ColorModel that = (ColorModel) o;

        return getColor() == that.getColor();
    }

    @Override
    public int hashCode() {
        // Only color, as in equals.
        return getColor();
    }
}
