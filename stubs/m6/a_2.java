package m6;

// Stand-in (see package-info).
public interface a_2 {
}
