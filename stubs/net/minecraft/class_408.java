// Stand-in for Minecraft's ChatScreen: a screen with the chat's text field.
package net.minecraft;

public class class_408 extends class_437 {
    public class_408(String originalChatText) {
        super(class_2561.method_30163("Chat"));
    }
}
