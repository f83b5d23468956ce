// Stand-in for the old support library's android.support.v4.app.Fragment, for kapt only: its real artifact would clash with AndroidX.
package android.support.v4.app;

/**
 * Compile-time stub seen ONLY by kapt: arouter-compiler 1.5.2 looks up android.support.v4.app.Fragment
 * unconditionally (a jetified build would rename it to androidx.fragment.app.Fragment). Never packaged.
 */
public class Fragment {}
