/*
 * Each effect carries a label and an optional 4x5 colour matrix. getColorFilter builds a fresh
 * filter from the matrix on each call, or returns null for NONE, which clears the filter on an
 * ImageView.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

/**
 * The colour filters that can be laid on the photo.
 */
public enum FilterEffect {
    NONE("None", null),
    /**
     * The three rows are equal, so red, green and blue come out as the same value.
     */
    GRAYSCALE("Gray", new float[] {
            0.299f, 0.587f, 0.114f, 0, 0,
            0.299f, 0.587f, 0.114f, 0, 0,
            0.299f, 0.587f, 0.114f, 0, 0,
            0, 0, 0, 1, 0}),
    SEPIA("Sepia", new float[] {
            0.393f, 0.769f, 0.189f, 0, 0,
            0.349f, 0.686f, 0.168f, 0, 0,
            0.272f, 0.534f, 0.131f, 0, 0,
            0, 0, 0, 1, 0}),
    /**
     * Each colour channel becomes 255 minus itself, so red 200 becomes 55; alpha is kept.
     */
    NEGATIVE("Negative", new float[] {
            -1, 0, 0, 0, 255,
            0, -1, 0, 0, 255,
            0, 0, -1, 0, 255,
            0, 0, 0, 1, 0});

    public final String label;
    private final float[] matrix;

    FilterEffect(String label, float[] matrix) {
        this.label = label;
        this.matrix = matrix;
    }

    /** The filter to draw the photo with; null for none. */
    public ColorFilter getColorFilter() {
        return matrix == null ? null : new ColorMatrixColorFilter(new ColorMatrix(matrix));
    }
}
