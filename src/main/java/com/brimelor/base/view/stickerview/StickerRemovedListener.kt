/*
 * Calls onRemoved with its sticker element on the given item; a null item is skipped.
 */
package com.brimelor.base.view.stickerview

import unnamed.StickerElement

class StickerRemovedListener(private val element: StickerElement) :
    ElementContainerView.ElementListener<ElementContainerView.ElementItem> {
    override fun accept(elementItem: ElementContainerView.ElementItem?) {
        elementItem?.onRemoved(element)
    }
}
