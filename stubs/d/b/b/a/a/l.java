// Stand-in for the mobile ads SDK's load error (not served here; no ad network).
package d.b.b.a.a;

public class l {
}
