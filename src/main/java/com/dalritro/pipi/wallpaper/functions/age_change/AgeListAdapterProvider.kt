/*
 * Supplies adapters as a function value. Each invoke builds a new AgeListAdapter, so callers never
 * share one instance.
 */
package com.dalritro.pipi.wallpaper.functions.age_change

object AgeListAdapterProvider: (() -> AgeListAdapter) {
    override fun invoke(): AgeListAdapter {
        return AgeListAdapter()
    }
}
