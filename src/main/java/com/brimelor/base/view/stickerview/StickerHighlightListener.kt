/*
 * Reports its sticker element to the given item through onSelected; a null item does nothing.
 */
package com.brimelor.base.view.stickerview

import unnamed.StickerElement

class StickerHighlightListener(private val element: StickerElement) :
    ElementContainerView.ElementListener<ElementContainerView.ElementItem> {
    override fun accept(elementItem: ElementContainerView.ElementItem?) {
        elementItem?.onSelected(element)
    }
}
