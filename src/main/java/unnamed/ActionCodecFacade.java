/*
 * Static facade that forwards six lifecycle calls to static methods of ActionCodec. Its static
 * initializer sets instances to an empty array and shared to an ActionCodec built with 1, and this
 * runs before any forwarding method can be called.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ActionCodecFacade {

    public static volatile ActionCodec[] instances;
    public static final ActionCodec shared;

    static {
        ActionCodec[] codecs = new ActionCodec[0];
        new ArrayList<>();
        instances = codecs;
        ActionCodec codec = new ActionCodec(1);
        new ThreadLocal<>();
        shared = codec;
    }

    public static void reset() {
        // getClass on shared acts only as a null check; the forwarded call is static and does not
        // use shared.
        shared.getClass();
        ActionCodec.reset();
    }

    public static void flush() {
        shared.getClass();
        ActionCodec.flush();
    }

    public static void stop() {
        shared.getClass();
        ActionCodec.stop();
    }

    public static void pause() {
        shared.getClass();
        ActionCodec.pause();
    }

    public static void resume() {
        shared.getClass();
        ActionCodec.resume();
    }

    public static void release() {
        shared.getClass();
        ActionCodec.release();
    }
}
