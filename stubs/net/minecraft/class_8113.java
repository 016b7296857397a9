// Stand-in for Minecraft's DisplayEntity, and its item display, which shows an item stack.
package net.minecraft;

public class class_8113 extends class_1297 {
    /** ItemDisplayEntity */
    public static class class_8122 extends class_8113 {
        private class_1799 stack;

        /** getItemStack: null while the server has sent no item */
        public class_1799 method_48900() {
            return stack;
        }

        public void setItemStack(class_1799 stack) {
            this.stack = stack;
        }
    }
}
