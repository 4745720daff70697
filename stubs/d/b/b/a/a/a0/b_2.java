// Stand-in for the mobile ads SDK's initialization status (not served here; no ad network).
package d.b.b.a.a.a0;

public class b_2 {
}
