package br

import com.squareup.moshi.adapters.EnumJsonAdapter

/** Moshi's enum adapter under its shrunk name: h(type) creates it. */
object a_2 {
    fun <T : Enum<T>> h(type: Class<T>): EnumJsonAdapter<T> = EnumJsonAdapter.create(type)
}
