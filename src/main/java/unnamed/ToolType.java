/*
 * Kinds of text tool that ToolAdapter lists and reports when one is tapped.
 */
package unnamed;

public enum ToolType {
    TEXT, ADD_TEXT, FONT, FONT_SIZE, FONT_COLOR, OPACITY
}
