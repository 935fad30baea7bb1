// Stand-in for AndroidFilePicker's result holder (me.rosuh.filepicker.config.FilePickerManager),
// which no registry here serves: the paths that the last pick chose.
package me.rosuh.filepicker.config;

import java.util.ArrayList;
import java.util.List;

public class FilePickerManager {
  private static final List<String> picked = new ArrayList<>();

  /** Where a pick leaves its result; the picker's screens are not part of this stand-in. */
  public static void saveData(List<String> paths) {
    picked.clear();
    picked.addAll(paths);
  }

  /** The paths last picked; with release they are forgotten afterwards. */
  public static List<String> obtainData(boolean release) {
    List<String> paths = new ArrayList<>(picked);
    if (release) {
      picked.clear();
    }
    return paths;
  }
}
