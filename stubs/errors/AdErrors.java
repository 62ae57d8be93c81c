package errors;

// Stand-in (see package-info).
public class AdErrors {
    public static Object create(int code, String message, Object cause) {
        return null;
    }
}
