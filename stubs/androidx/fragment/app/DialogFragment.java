/* Stand-in for the support dialog fragment under its plain name (androidx.fragment.app.DialogFragment); the logic is in b.m.a.d_2. */
package androidx.fragment.app;

public class DialogFragment extends b.m.a.d_2 {
}
