package j6;

// Stand-in (see package-info).
public class c_2 {
}
