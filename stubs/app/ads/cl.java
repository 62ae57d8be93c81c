package app.ads;

// Stand-in (see package-info).
public class cl {
    public static final cl d = new cl();
    public final Reader c = new Reader();

    /** Reads a flag: the stand-in answers the flag's own default value. */
    public static class Reader {
        public Object a(Object flag) {
            return flag;
        }
    }
}
