package t3;

// Stand-in (see package-info).
public class e_2 {
    public a_2 i() {
        return new a_2();
    }

    /** A builder of events. */
    public static class a_2 {
        public a_2 a(String name, String value) {
            return this;
        }

        public e_2 b() {
            return new e_2();
        }
    }
}
