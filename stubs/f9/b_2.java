package f9;

import y8.g_2;

// Stand-in (see package-info).
public class b_2 {
    public static g_2 b;
}
