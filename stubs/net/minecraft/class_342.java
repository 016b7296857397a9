// Stand-in for Minecraft's TextFieldWidget: the text it holds, written to at its end.
package net.minecraft;

public class class_342 {
    private String text;

    public class_342(String text) {
        this.text = text;
    }

    /** write: inserts text at the cursor, here the end */
    public void method_1867(String text) {
        // Appends with no length limit or filter, where Minecraft caps the text at the field's
        // maximum length.
        this.text += text;
    }

    /** getText */
    public String method_1882() {
        return text;
    }
}
