/*
 * Carries a consumer that receives pack profiles. Listeners either pass ready profiles to
 * addProfile or let registerPack build one from an id, name, description and provider function.
 * Every profile built here uses the shared companion packSource, and the private Provider adapts
 * the function to the profile's provider interface.
 */
package soldatro.packs.register.client

import eventbus.core.api.types.base.events.Event
import java.util.Optional
import java.util.function.Consumer
import net.minecraft.class_3262
import net.minecraft.class_3288
import unnamed.Marker

data class ResourcePackRegisterEvent @Marker constructor(@Marker val acceptor: Consumer<class_3288>) :
    Event {
    @Marker
    fun addProfile(profile: class_3288) {
        acceptor.accept(profile)
    }

    @Marker
    fun registerPack(
        id: String,
        name: String,
        description: String,
        provider: (net.minecraft.class_9224) -> class_3262
    ) {
        // The description goes only into the metadata part. The name and packSource go into the
        // info part, which gets no optional extra value, and the metadata gets an empty list.
        addProfile(
            class_3288(
                net.minecraft.class_9224(id, net.minecraft.class_2561.method_30163(name), packSource, Optional.empty()),
                Provider(provider),
                net.minecraft.class_3288.class_7679(
                    net.minecraft.class_2561.method_30163(description),
                    net.minecraft.class_3281.field_14224,
                    net.minecraft.class_7701.field_40183,
                    emptyList()
                ),
                net.minecraft.class_9225(
                    true,
                    net.minecraft.class_3288.class_3289.field_14280,
                    true
                )
            )
        )
    }

    /**
     * Both overrides pass only the info argument on, so the metadata given to method_52425 never
     * changes which pack the delegate returns.
     */
    private class Provider(@Marker val delegate: (net.minecraft.class_9224) -> class_3262) :
        class_3288.class_7680 {
        @Marker
        override fun method_52424(info: net.minecraft.class_9224): class_3262 = delegate(info)

        @Marker
        override fun method_52425(
            info: net.minecraft.class_9224,
            metadata: net.minecraft.class_3288.class_7679
        ): class_3262 = delegate(info)
    }

    companion object {
        /**
         * This single instance gives every pack built by registerPack the same name formatting.
         */
        @Marker
        val packSource = net.minecraft.class_5352.method_45281(
            ::formatPackName,
            true
        )

        /**
         * Puts the pack name into the pack.nameAndSource translation together with a fixed source
         * string, then applies one class_124 formatting constant to the result.
         */
        @Marker
        fun formatPackName(text: net.minecraft.class_2561): net.minecraft.class_2561 =
            net.minecraft.class_2561.method_43469(
                "pack.nameAndSource",
                text,
                "evo-plus"
            ).method_27692(net.minecraft.class_124.field_1080)
    }
}
