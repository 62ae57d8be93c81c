package q3;

// Stand-in (see package-info).
public class a_2 {
}
