/* Stand-in for Luban's OnCompressListener (top.zibin.luban 1.1.x, not served here), as ImageZipActivity implements it. */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
