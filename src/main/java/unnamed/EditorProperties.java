package unnamed;

import java.util.EnumMap;
import java.util.Map;

/**
 * The style to give a text on the photo: typeface, colour and size, each only when set.
 */
public class EditorProperties {
    /**
     * EnumMap applies entries in declaration order. FONT_FAMILY must hold a Typeface, COLOR an
     * Integer, SIZE a Float.
     */
    public final Map<Attribute, Object> values = new EnumMap<>(Attribute.class);

    public void setTextSize(float size) {
        values.put(Attribute.SIZE, size);
    }

    public enum Attribute {
        FONT_FAMILY, COLOR, SIZE
    }
}
