/* Stand-in for ButterKnife's binding handle (butterknife.Unbinder). */
package butterknife;

public interface Unbinder {
    void unbind();
}
