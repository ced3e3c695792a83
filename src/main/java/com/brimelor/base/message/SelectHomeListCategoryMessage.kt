/*
 * Message carrying a mutable category code string; @Keep stops code shrinking from removing or
 * renaming it.
 */
package com.brimelor.base.message

import androidx.annotation.Keep

@Keep
data class SelectHomeListCategoryMessage(var categoryCode: String)
