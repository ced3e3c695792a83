/*
 * Selects its border element on the given item when that item is a MattingItem; null or other
 * items are ignored.
 */
package com.brimelor.base.view.stickerview

import unnamed.BorderElement

class MattingSelectListener(private val element: BorderElement) :
    ElementContainerView.ElementListener<ElementContainerView.ElementItem> {
    override fun accept(elementItem: ElementContainerView.ElementItem?) {
        (elementItem as? ImageMattingView.MattingItem)?.selectElement(element)
    }
}
