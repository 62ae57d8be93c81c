package db;

// Stand-in (see package-info).
public class a_2 {
}
