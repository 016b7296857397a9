package ru.dargen.lorrinia.util.transform

/** Marks a class that is read and written as JSON by field name, so its fields keep their names. */
annotation class KeepJson
