// Stand-in for the mobile ads SDK's ad request and its builder (not served here; no ad network).
package d.b.b.a.a;

public class f_2 {

    public f_2(a builder) {
    }

    public static class a {
    }
}
