package app.ads;

// Stand-in (see package-info).
public interface Producer {
    ByteBufferHolder toByteBuffer();

    Task immediateFuture();
}
