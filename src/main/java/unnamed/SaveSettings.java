package unnamed;

/**
 * How SaveTask saves: whether the texts and stickers are taken off the photo afterwards, and
 * whether transparent parts stay as they are (else they are laid on white).
 */
public class SaveSettings {
    public final boolean clearViewsEnabled;
    public final boolean transparencyEnabled;

    /**
     * The second argument is ignored; only the builder's two flags are copied.
     */
    public SaveSettings(Builder builder, Object unused) {
        clearViewsEnabled = builder.clearViewsEnabled;
        transparencyEnabled = builder.transparencyEnabled;
    }

    public static class Builder {
        /**
         * Both default to true: clear the views afterwards and keep transparency.
         */
        public boolean clearViewsEnabled = true;
        public boolean transparencyEnabled = true;
    }
}
