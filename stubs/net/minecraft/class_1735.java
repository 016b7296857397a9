// Stand-in for a screen handler's slot: the stack it holds.
package net.minecraft;

public class class_1735 {
    private class_1799 stack;

    public class_1735(class_1799 stack) {
        this.stack = stack;
    }

    /** getStack */
    public class_1799 method_7677() {
        return stack;
    }

    /** setStackNoCallbacks */
    public void method_53512(class_1799 stack) {
        this.stack = stack;
    }
}
