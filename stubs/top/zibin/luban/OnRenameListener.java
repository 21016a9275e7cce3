/* Stand-in for Luban's OnRenameListener (top.zibin.luban 1.1.x, not served here): the output file's name. */
package top.zibin.luban;

public interface OnRenameListener {
    String rename(String filePath);
}
