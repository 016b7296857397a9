// Stand-in for Minecraft's ResourcePackProfile: a pack the client lists, with the factory that opens it.
package net.minecraft;

import java.util.List;

public record class_3288(class_9224 info, class_7680 factory, class_7679 metadata, class_9225 position) {
    /** Metadata */
    public record class_7679(class_2561 description, class_3281 compatibility, class_7701 requestedFeatures, List<String> overlays) {
    }

    /** PackFactory */
    public interface class_7680 {
        /** open(info) */
        class_3262 method_52424(class_9224 info);

        /** openWithOverlays(info, metadata) */
        class_3262 method_52425(class_9224 info, class_7679 metadata);
    }

    /** InsertionPosition */
    public enum class_3289 {
        /** TOP */
        field_14280,
        /** BOTTOM */
        field_14281
    }
}
