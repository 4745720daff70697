package c.x.z.t.t;

/**
 * Declares no methods, so implementing it adds no obligations; b_2 implements it.
 */
public interface a {
}
