package v8;

// Stand-in (see package-info).
public class g0_2 {
}
