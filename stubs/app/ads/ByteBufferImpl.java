package app.ads;

// Stand-in (see package-info).
public class ByteBufferImpl extends ByteBufferHolder {
    public ByteBufferImpl(byte[] bytes) {
    }
}
