package bb;

// Stand-in (see package-info).
public class f0_2 {
}
