package t3;

// Stand-in (see package-info).
public class h_2 {
}
