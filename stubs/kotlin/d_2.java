// Stand-in name for a shrunk library marker type: values held as one field type across modes.
package kotlin;

public interface d_2 {
}
