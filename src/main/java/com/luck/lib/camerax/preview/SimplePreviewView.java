/*
 * Hosts a TextureView inside this FrameLayout and hands its SurfaceTexture to CameraX as the
 * preview output. When a SurfaceRequest arrives through surfaceProvider, its resolution is
 * recorded, a new TextureView is built and any earlier request is abandoned. The Surface is handed
 * over only once a request, a resolution and a texture all exist, so whichever of
 * onSurfaceRequested or onSurfaceTextureAvailable runs last does the hand-off. The result future
 * links the lifetimes: when it completes, the Surface is released and the matching request and
 * future fields are cleared, and a texture destroyed meanwhile is released only after that.
 */
package com.luck.lib.camerax.preview;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import unnamed.StringDecoder;

public class SimplePreviewView extends FrameLayout {
    /**
     * Taken from the latest request and used as the texture's default buffer size.
     */
    private Size resolution;
    private SurfaceRequest currentRequest;
    /**
     * Non-null from the hand-off until the result arrives or the request is cancelled;
     * onSurfaceTextureAvailable checks it so a surface is not provided twice.
     */
    private ListenableFuture<SurfaceRequest.Result> resultFuture;
    private SurfaceTexture surfaceTexture;
    private SurfaceTexture spareSurfaceTexture;
    private TextureView textureView;
    /**
     * Single background thread on which the camera reports the SurfaceRequest.Result into
     * completer::set.
     */
    private Executor executor = Executors.newSingleThreadExecutor();

    public SimplePreviewView(@NonNull Context context) {
        this(context, null);
    }

    public SimplePreviewView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimplePreviewView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SimplePreviewView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
                             int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Returns the provider that feeds camera preview frames into this view's {@link TextureView}.
     */
    @NonNull
    @UiThread
    public Preview.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    /**
     * Called from both the request callback and the texture-available callback; the null checks
     * turn the earlier of the two calls into a no-op.
     */
    private void provideSurface() {
        // The surface can only be provided once the resolution, the texture and a pending
        // request are all available.
        if (resolution == null || surfaceTexture == null || currentRequest == null) {
            return;
        }
        // Size the buffer to the requested resolution before handing the surface to the camera.
        surfaceTexture.setDefaultBufferSize(resolution.getWidth(), resolution.getHeight());

        Surface surface = new Surface(surfaceTexture);
        // Local copies are captured so the completion listener later clears exactly this request
        // and future, even if the fields have since moved on.
        SurfaceRequest currentRequest = this.currentRequest;
        ListenableFuture<SurfaceRequest.Result> resultFuture =
                CallbackToFutureAdapter.getFuture(completer -> requestSurface(surface, completer));
        this.resultFuture = resultFuture;

        // Runs on the main thread for any result, whether success or failure, and frees the
        // Surface created above.
        resultFuture.addListener(() -> releaseSurfaceRequest(surface, resultFuture,
                currentRequest), ContextCompat.getMainExecutor(textureView.getContext()));
    }


    private void releaseSurfaceRequest(Surface surface,
                                       ListenableFuture<SurfaceRequest.Result> resultFuture,
                                       SurfaceRequest surfaceRequest) {
        surface.release();
        // Identity checks clear a field only if nothing newer replaced it. For example, if request
        // B arrived before A's future completed, A's completion leaves B's fields intact.
        if (this.resultFuture == resultFuture) {
            this.resultFuture = null;
        }
        if (currentRequest == surfaceRequest) {
            currentRequest = null;
        }
    }

    /**
     * Each surface request gets a fresh TextureView, and removeAllViews drops the previous one, so
     * this view holds only one child.
     */
    private void createTextureView() {
        textureView = new TextureView(getContext());
        textureView.setLayoutParams(new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture texture, int width,
                                                  int height) {
                surfaceTexture = texture;
                // A new texture triggers a hand-off only when no surface is still outstanding.
                if (resultFuture == null) {
                    provideSurface();
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surfaceTexture,
                                                    int width, int height) {
                // No-op
            }

            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture texture) {
                surfaceTexture = null;
                // While the camera still renders into the provided surface, the texture is
                // released only once the camera is done with it.
                if (resultFuture != null) {
                    resultFuture.addListener(texture::release,
                            ContextCompat.getMainExecutor(textureView.getContext()));
                    // Returning false keeps TextureView from releasing the texture itself; the
                    // listener above releases it once the camera's result arrives.
                    return false;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surfaceTexture) {
                // No-op
            }
        });
        removeAllViews();
        addView(textureView);
    }


    /**
     * Body of the CallbackToFutureAdapter completer; the returned object only serves as the
     * future's debug label.
     */
    private Object requestSurface(Surface surface,
                                  CallbackToFutureAdapter.Completer<SurfaceRequest.Result> completer)
            throws Exception {
        // The camera later calls completer::set with its Result, which completes resultFuture and
        // triggers releaseSurfaceRequest.
        currentRequest.provideSurface(surface, executor, completer::set);
        return StringDecoder.decode("") + currentRequest
                + StringDecoder.decode("") + surface + StringDecoder.decode("");
    }

    public final Preview.SurfaceProvider surfaceProvider = new Preview.SurfaceProvider() {
        private void handleRequestCancelled(SurfaceRequest request) {
            // Drop the pending request and its future if this request is the one being cancelled.
            if (currentRequest != null && currentRequest == request) {
                currentRequest = null;
                resultFuture = null;
            }
        }

        @Override
        public void onSurfaceRequested(@NonNull SurfaceRequest request) {
            resolution = request.getResolution();
            // Create a fresh TextureView for this request.
            createTextureView();

            // If there is an existing request, inform it will not be fulfilled any more.
            if (currentRequest != null) {
                // Tells CameraX the superseded request will never receive a surface.
                currentRequest.willNotProvideSurface();
            }
            // The effectively final copy lets the cancellation lambda compare against this
            // specific request.
            SurfaceRequest finalCurrentSurfaceRequest = currentRequest = request;
            request.addRequestCancellationListener(
                    ContextCompat.getMainExecutor(getContext()),
                    () -> handleRequestCancelled(finalCurrentSurfaceRequest));

            provideSurface();
        }
    };
}
