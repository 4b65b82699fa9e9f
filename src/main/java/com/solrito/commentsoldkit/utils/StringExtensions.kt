/*
 * Lowercases each space-separated word, then title-cases its first character, so "12 MAIN st"
 * becomes "12 Main St".
 */
package com.solrito.commentsoldkit.utils

import java.util.Locale

fun String.capitalizeWords(): String =
    split(" ").joinToString(" ") { word ->
        word.lowercase(Locale.ROOT).replaceFirstChar { it.titlecase(Locale.ROOT) }
    }
