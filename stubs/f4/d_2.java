package f4;

// Stand-in (see package-info).
public class d_2 {
}
