/*
 * Plays a GIF on the main thread one frame at a time by chaining Glide bitmap loads over a
 * GifDecoder. loadNextFrame advances the decoder and starts a load into a new FrameTarget. When
 * the bitmap arrives, the target posts a message timed for that frame's deadline, and
 * FrameHandlerCallback hands it to onFrameAvailable. That method swaps the frame in as
 * currentFrame, notifies the listeners, queues the replaced target for clearing and calls
 * loadNextFrame again. The isStarted, isLoading and isCleared flags gate this loop: one load runs
 * at a time, a frame finished while stopped is parked in pendingFrame, and frames arriving after
 * clearing are released unshown.
 */
package app.gif;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;

import java.util.ArrayList;

public final class GifFrameLoader {
    /**
     * Listeners told after currentFrame changes, always on the main looper because the handler
     * posts there.
     */
    public final ArrayList<FrameReadyListener> callbacks;
    public final BitmapPool bitmapPool;
    public final Handler handler;
    public final RequestManager requestManager;
    public Transformation<Bitmap> transformation;
    public Bitmap firstFrame;
    /**
     * True from the moment a load starts until its frame reaches onFrameAvailable, so
     * loadNextFrame never starts a second load in parallel.
     */
    public boolean isLoading;
    public final GifDecoder frameReader;
    public FrameTarget pendingTarget;
    /**
     * The frame now on display; it is replaced only when a new target with a non-null resource
     * arrives, and the old one is then cleared.
     */
    public FrameTarget currentFrame;
    public boolean isStarted;
    public boolean isCleared;
    /**
     * A finished frame that arrived while not started; the next loadNextFrame delivers it instead
     * of decoding a new one.
     */
    public FrameTarget pendingFrame;
    public RequestBuilder<Bitmap> requestBuilder;
    public int frameWidth;
    public int frameHeight;
    public int bitmapSize;

    public GifFrameLoader(Glide glide, GifDecoder gifDecoder, int width, int height, Transformation<Bitmap> transformation, Bitmap firstFrame) {
        BitmapPool bitmapPool = glide.getBitmapPool();
        Context context = glide.getContext();
        if (context == null) {
            throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        }
        RequestManager requestManager = Glide.with(context);
        Context builderContext = glide.getContext();
        if (builderContext == null) {
            throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        }
        RequestManager builderManager = Glide.with(builderContext);
        RequestBuilder<Bitmap> requestBuilder = builderManager.asBitmap();
        // Each frame is a fresh decode of the decoder's current state, so disk and memory caching
        // are turned off and the output size is fixed to the GIF's width and height.
        requestBuilder = requestBuilder.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).useAnimationPool(true).skipMemoryCache(true).override(width, height));
        this.callbacks = new ArrayList<>();
        this.requestManager = requestManager;
        this.bitmapPool = bitmapPool;
        // Handler messages run on the main thread, so onFrameAvailable, listener calls and clears
        // all happen there regardless of which thread finishes a load.
        this.handler = new Handler(Looper.getMainLooper(), new FrameHandlerCallback());
        this.requestBuilder = requestBuilder;
        this.frameReader = gifDecoder;
        // Must follow the requestBuilder assignment, because setFrame applies the transformation
        // onto this.requestBuilder.
        setFrame(transformation, firstFrame);
    }

    public final void loadNextFrame() {
        // Does nothing while stopped or while a load is in flight; the in-flight load calls back
        // into here through onFrameAvailable when it completes.
        if (isStarted && !isLoading) {
            if (pendingFrame != null) {
                FrameTarget next = pendingFrame;
                this.pendingFrame = null;
                onFrameAvailable(next);
            } else {
                this.isLoading = true;

                // Read before advance(), so the delay comes from the decoder's position before
                // this step.
                int delay = frameReader.getNextDelay();
                // Absolute uptime deadline for showing the next frame. For example, now 1000 plus
                // delay 100 gives 1100, and FrameTarget.onResourceReady posts its message for that time.
                long targetTimeMs = SystemClock.uptimeMillis() + delay;
                // After advancing, getCurrentFrameIndex names the frame this request will produce.
                this.frameReader.advance();
                FrameTarget nextTarget = new FrameTarget(frameReader.getCurrentFrameIndex(), targetTimeMs, handler);
                this.pendingTarget = nextTarget;
                // The model is the same decoder object every time, so a random signature gives
                // each request a distinct key and keeps Glide from matching it with an earlier
                // frame's request.
                RequestBuilder<Bitmap> request = requestBuilder.apply(new RequestOptions().signature(new ObjectKey(Math.random()))).load(frameReader);
                request.into(nextTarget);
            }
        }
    }

    @VisibleForTesting
    public final void onFrameAvailable(FrameTarget target) {
        // Cleared first so the loadNextFrame call at the end of the started branch is not blocked
        // by the load that just finished.
        this.isLoading = false;

        if (isCleared) {
            // After clearing, the frame is never shown; posting what=2 hands it to
            // requestManager.clear on a later handler turn.
            handler.obtainMessage(2, target).sendToTarget();
        } else if (!isStarted) {
            // Overwrites any earlier parked frame; only the latest one is kept for restart.
            this.pendingFrame = target;
        } else {
            // A null resource (after FrameTarget.onLoadCleared) skips display, but loading still continues
            // below.
            if(target.resource != null) {
                // The initial frame is passed to bitmapPool.put and dropped once the first decoded
                // frame is shown.
                if (firstFrame != null) {
                    bitmapPool.put(firstFrame);
                    firstFrame = null;
                }

                FrameTarget previous = currentFrame;
                currentFrame = target;

                // Iterating from the end lets a listener remove itself during onFrameReady without
                // shifting entries that have not yet been visited.
                for (int i = callbacks.size() - 1; i >= 0; i--) {
                    callbacks.get(i).onFrameReady();
                }

                // The previous frame is cleared only after every listener has been moved to the
                // new one.
                if (previous != null) {
                    handler.obtainMessage(2, previous).sendToTarget();
                }
            }

            // Chains the next load, which keeps the animation running as long as isStarted stays
            // true.
            loadNextFrame();
        }
    }

    /**
     * Both arguments go through Preconditions.checkNotNull before use. Size and dimensions are cached from
     * firstFrame, so it must not be null.
     */
    public final void setFrame(Transformation<Bitmap> transformation, Bitmap firstFrame) {
        Preconditions.checkNotNull(transformation);
        this.transformation = transformation;
        Preconditions.checkNotNull(firstFrame);
        this.firstFrame = firstFrame;
        // The transformation is added to the shared builder, so every later frame load applies it.
        requestBuilder = requestBuilder.apply(new RequestOptions().transform(transformation));
        // Size in bytes of the first frame; for example a 100 by 100 ARGB_8888 bitmap gives 100 ×
        // 100 × 4 = 40,000.
        this.bitmapSize = Util.getBitmapByteSize(firstFrame);
        frameWidth = firstFrame.getWidth();
        frameHeight = firstFrame.getHeight();
    }

    /**
     * Holds one decoded frame. onResourceReady posts what=1 at targetTime, so a frame that decodes early is
     * still not shown before its deadline.
     */
    @VisibleForTesting
    public static final class FrameTarget extends CustomTarget<Bitmap> {
        public final Handler handler;
        public Bitmap resource;
        public final long targetTime;
        public final int index;

        public FrameTarget(int index, long targetTime, Handler handler) {
            this.handler = handler;
            this.index = index;
            this.targetTime = targetTime;
        }

        @Override
        public final void onLoadCleared(@Nullable Drawable placeholder) {
            // Drops the bitmap reference once Glide clears the target, so a later delivery of this
            // target carries a null resource.
            this.resource = null;
        }

        @Override
        public final void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            this.resource = resource;
            Message msg = handler.obtainMessage(1, this);
            // targetTime was built from SystemClock.uptimeMillis, the same clock sendMessageAtTime
            // uses; a deadline already in the past is delivered as soon as the queue reaches it.
            handler.sendMessageAtTime(msg, targetTime);
        }
    }

    /**
     * what=1 delivers a ready frame. what=2 passes the target to requestManager.clear. Only what=1
     * reports the message as handled.
     */
    public final class FrameHandlerCallback implements Handler.Callback {
        @Override
        public final boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                FrameTarget frame = (FrameTarget) msg.obj;
                onFrameAvailable(frame);
                return true;
            } else if (msg.what == 2) {
                FrameTarget frame = (FrameTarget) msg.obj;
                // Clearing the request through requestManager triggers onLoadCleared on the
                // target, which nulls its resource.
                requestManager.clear(frame);
            }

            return false;
        }
    }

    /**
     * Invoked on the main thread each time a new frame becomes currentFrame.
     */
    public interface FrameReadyListener {
        void onFrameReady();
    }
}
