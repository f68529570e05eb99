/* Stand-in for the AppCompat activity under its plain name (androidx.appcompat.app.AppCompatActivity); the logic is in b.a.a.m. */
package androidx.appcompat.app;

public class AppCompatActivity extends b.a.a.m {
}
