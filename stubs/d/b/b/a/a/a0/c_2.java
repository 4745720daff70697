// Stand-in for the mobile ads SDK's initialization listener (not served here; no ad network).
package d.b.b.a.a.a0;

public interface c_2 {
    void a(b_2 initializationStatus);
}
