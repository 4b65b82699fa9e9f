/*
 * Declares an empty class that callers only construct and pass along.
 */
package com.solrito.commentsoldkit.modules.events

class CSLogger
