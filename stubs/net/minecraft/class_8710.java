// Stand-in for Minecraft's CustomPayload: a payload that names its id.
package net.minecraft;

public interface class_8710 {
    /** getId */
    class_9154<? extends class_8710> method_56479();

    /** CustomPayload.Id: the identifier of a payload type. */
    record class_9154<T extends class_8710>(class_2960 comp_2242) {
        /** id */
        public class_2960 method_56839() {
            return comp_2242;
        }
    }
}
