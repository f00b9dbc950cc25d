package app.gif;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import b0.m_2;

import com.bumptech.glide.o_2;
import com.bumptech.glide.p_2;

import g.l_2;

import java.util.ArrayList;

/**
 * Loads GIF frames one at a time and hands them to listeners on the main thread. isLoading
 * guarantees at most one frame request is in flight.
 */
public final class GifFrameLoader {
    public final ArrayList<FrameReadyListener> callbacks;
    public final j.d_2 bitmapPool;
    public final Handler handler;
    public final com.bumptech.glide.p_2 requestManager;
    public l_2<Bitmap> transformation;
    public Bitmap firstFrame;
    public boolean isLoading;
    public final f.a_2 frameReader;
    public FrameTarget pendingTarget;
    public FrameTarget currentFrame;
    public boolean isStarted;
    public boolean isCleared;
    public FrameTarget pendingFrame;
    public o_2<Bitmap> requestBuilder;
    public int frameWidth;
    public int frameHeight;
    public int bitmapSize;

    public GifFrameLoader(com.bumptech.glide.b_2 glide, f.e_2 gifDecoder, int width, int height, o.b_2 transformation, Bitmap firstFrame) {
        j.d_2 bitmapPool = glide.a;
        ContextWrapper glideContext = glide.c;
        Context baseContext = glideContext.getBaseContext();
        if (baseContext == null) {
            throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        }
        com.bumptech.glide.p_2 manager1 = com.bumptech.glide.b_2.b(baseContext).e.b(baseContext);
        Context baseContext2 = glideContext.getBaseContext();
        if (baseContext2 == null) {
            throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        }
        com.bumptech.glide.p_2 manager2 = com.bumptech.glide.b_2.b(baseContext2).e.b(baseContext2);
        o_2<Bitmap> requestBuilder = new o_2<>(manager2.a, manager2, Bitmap.class, manager2.b).s(p_2.k);
        requestBuilder = requestBuilder.s(new x.g_2().d(i.l_2.a).q().n(true).h(width, height));
        this.callbacks = new ArrayList<>();
        this.requestManager = manager1;
        this.bitmapPool = bitmapPool;
        // The main looper runs every frame hand-off and every what=2 release, so onFrameAvailable
        // always runs on the main thread, whichever thread completes the load.
        this.handler = new Handler(Looper.getMainLooper(), new FrameHandlerCallback());
        this.requestBuilder = requestBuilder;
        this.frameReader = gifDecoder;
        setFrame(transformation, firstFrame);
    }

    /**
     * Does nothing unless started and idle. A frame that arrived while stopped is delivered first,
     * and only after that is a new request started.
     */
    public final void loadNextFrame() {
        if (isStarted && !isLoading) {
            if (pendingFrame != null) {
                FrameTarget next = pendingFrame;
                this.pendingFrame = null;
                onFrameAvailable(next);
            } else {
                this.isLoading = true;

                int delay = frameReader.d();
                // Absolute uptime deadline for showing the next frame. For example, now 1000 plus
                // delay 100 gives 1100, and FrameTarget.a posts its message for that time.
                long targetTimeMs = SystemClock.uptimeMillis() + delay;
                this.frameReader.b();
                FrameTarget nextTarget = new FrameTarget(frameReader.e(), targetTimeMs, handler);
                this.pendingTarget = nextTarget;
                o_2<Bitmap> request = requestBuilder.s(new x.g_2().m(new a0.d_2(Math.random()))).x(frameReader);
                request.w(nextTarget, request);
            }
        }
    }

    /**
     * Clears isLoading first so the loadNextFrame call at the end can start the next request. When
     * cleared, the target goes back via what=2. When stopped, the frame is held in pendingFrame
     * until loading resumes.
     */
    @VisibleForTesting
    public final void onFrameAvailable(FrameTarget target) {
        this.isLoading = false;

        if (isCleared) {
            handler.obtainMessage(2, target).sendToTarget();
        } else if (!isStarted) {
            this.pendingFrame = target;
        } else {
            // A null resource (after FrameTarget.e) skips display, but loading still continues
            // below.
            if(target.resource != null) {
                // The initial frame is passed to bitmapPool.d and dropped once the first decoded
                // frame is shown.
                if (firstFrame != null) {
                    bitmapPool.d(firstFrame);
                    firstFrame = null;
                }

                FrameTarget previous = currentFrame;
                currentFrame = target;

                // Iterating backwards means a listener removing itself inside onFrameReady does
                // not shift the listeners still to be called.
                for (int i = callbacks.size() - 1; i >= 0; i--) {
                    callbacks.get(i).onFrameReady();
                }

                // The old frame is released only after currentFrame points at the new one, so the
                // frame being shown is never the one sent with what=2.
                if (previous != null) {
                    handler.obtainMessage(2, previous).sendToTarget();
                }
            }

            loadNextFrame();
        }
    }

    /**
     * Both arguments go through b0.l_2.b before use. Size and dimensions are cached from
     * firstFrame, so it must not be null.
     */
    public final void setFrame(l_2<Bitmap> transformation, Bitmap firstFrame) {
        b0.l_2.b(transformation);
        this.transformation = transformation;
        b0.l_2.b(firstFrame);
        this.firstFrame = firstFrame;
        requestBuilder = requestBuilder.s(new x.g_2().o(transformation, true));
        this.bitmapSize = m_2.c(firstFrame);
        frameWidth = firstFrame.getWidth();
        frameHeight = firstFrame.getHeight();
    }

    /**
     * Holds one decoded frame. a posts what=1 at targetTime, so a frame that decodes early is
     * still not shown before its deadline.
     */
    @VisibleForTesting
    public static final class FrameTarget extends y.c_2<Bitmap> {
        public final Handler handler;
        public Bitmap resource;
        public final long targetTime;
        public final int index;

        public FrameTarget(int index, long targetTime, Handler handler) {
            this.handler = handler;
            this.index = index;
            this.targetTime = targetTime;
        }

        /**
         * Clearing resource here makes a later onFrameAvailable skip this target.
         */
        @Override
        public final void e(@Nullable Drawable placeholder) {
            this.resource = null;
        }

        @Override
        public final void a(@NonNull Object resource) {
            this.resource = (Bitmap) resource;
            Message msg = handler.obtainMessage(1, this);
            handler.sendMessageAtTime(msg, targetTime);
        }
    }

    /**
     * what=1 delivers a ready frame. what=2 passes the target to requestManager.i. Only what=1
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
                requestManager.i(frame);
            }

            return false;
        }
    }

    public interface FrameReadyListener {
        void onFrameReady();
    }
}
