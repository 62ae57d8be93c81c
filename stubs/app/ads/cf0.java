package app.ads;

import java.util.List;

// Stand-in (see package-info).
public class cf0 {
    public List a;
}
