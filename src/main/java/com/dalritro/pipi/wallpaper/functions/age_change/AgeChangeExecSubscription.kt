/*
 * Adapts a plain callback to Subscription, running it only when onSuccess fires.
 */
package com.dalritro.pipi.wallpaper.functions.age_change

import unnamed.Subscription

class AgeChangeExecSubscription(private val callback: () -> Unit) : Subscription {
    override fun onSuccess() {
        callback()
    }

}
