package y8;

// Stand-in (see package-info).
public class g_2 {
}
