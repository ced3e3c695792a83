/*
 * Hosts a CameraX PreviewView that fills a frame whose height is recomputed on every measure pass
 * from the width and height the parent offers. Callers bind a Preview to the view through
 * getSurfaceProvider.
 */
package com.luck.lib.camerax.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.camera.core.Preview
import androidx.camera.view.PreviewView
import unnamed.AspectRatioUtils

/**
 * 相机预览容器，根据宽高比自动适配
 */
class CameraPreviewContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    // 初始化一个PreviewView
    private val previewView = PreviewView(context).apply {
        // MATCH_PARENT makes the preview take whatever height onMeasure fixes for the container.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
    }

    init {
        // 将PreviewView添加到容器中
        addView(previewView)
    }

    /**
     * 获取内部的PreviewView的SurfaceProvider来设置Preview
     */
    fun getSurfaceProvider(): Preview.SurfaceProvider {
        return previewView.surfaceProvider
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val parentWidth = MeasureSpec.getSize(widthMeasureSpec)
        val parentHeight = MeasureSpec.getSize(heightMeasureSpec)
        // Both sizes are read whatever the spec mode is. The width spec passes through unchanged,
        // while the height is forced EXACTLY to calculateHeight of the two sizes.
        val targetHeight = AspectRatioUtils.calculateHeight(parentWidth, parentHeight)
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(targetHeight, MeasureSpec.EXACTLY)
        )
    }
}
