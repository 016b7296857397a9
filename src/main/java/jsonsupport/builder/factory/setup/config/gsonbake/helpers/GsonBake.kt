package jsonsupport.builder.factory.setup.config.gsonbake.helpers

import app.json.duration.DurationAdapter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import serialization.json.gson.adapter.time.InstantTypeAdapter
import kotlin.time.Duration
import kotlin.time.Instant

/** A Gson that writes durations and instants as text, with [configure] applied to its builder. */
fun bakeGson(configure: GsonBuilder.() -> Unit): Gson = GsonBuilder()
    .registerTypeAdapter(Duration::class.java, DurationAdapter())
    .registerTypeAdapter(Instant::class.java, InstantTypeAdapter())
    .apply(configure)
    .create()
