/*
 * An immutable holder for the text of one indentation level.
 */
package text.format.indent;

/** Text written for one level of indentation. */
public class Indent {
    public final String text;

    public Indent(String text) {
        this.text = text;
    }
}
