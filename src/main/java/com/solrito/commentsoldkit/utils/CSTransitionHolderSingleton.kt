/*
 * Keeps one eagerly created instance whose mutable product is set by one screen and read by the
 * next, so it must be set first.
 */
package com.solrito.commentsoldkit.utils

import com.solrito.commentsoldkit.entities.Product

class CSTransitionHolderSingleton private constructor() {
    var product: Product? = null

    companion object {
        private val instance = CSTransitionHolderSingleton()

        fun getInstance(): CSTransitionHolderSingleton = instance
    }
}
